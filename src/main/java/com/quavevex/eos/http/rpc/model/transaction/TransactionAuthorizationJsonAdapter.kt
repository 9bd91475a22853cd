package com.quavevex.eos.http.rpc.model.transaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [TransactionAuthorization].
 */
class TransactionAuthorizationJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionAuthorization>() {
  /**
   * Index order must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actor", "permission")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  override fun fromJson(reader: JsonReader): TransactionAuthorization {
    var actor: String? = null
    var permission: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> actor = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'actor' was null at ${reader.path}")
        1 -> permission = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'permission' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TransactionAuthorization(
        actor = actor ?: throw JsonDataException("Required property 'actor' missing at ${reader.path}"),
        permission = permission ?: throw JsonDataException("Required property 'permission' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: TransactionAuthorization?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actor")
    stringAdapter.toJson(writer, value.actor)
    writer.name("permission")
    stringAdapter.toJson(writer, value.permission)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TransactionAuthorization)"
}
