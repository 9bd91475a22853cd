/*
 * Converts an AbiType to and from a JSON object with the string keys new_type_name and type.
 * fromJson keeps each matched value, skips unknown keys with their values, and requires both keys
 * after the closing brace; toJson writes them in the same order as options.
 */
package com.quavevex.eos.http.rpc.model.contract.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [AbiType].
 */
class AbiTypeJsonAdapter(moshi: Moshi) : JsonAdapter<AbiType>() {
  /**
   * Index order must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("new_type_name", "type")

  /**
   * Shared by both keys; nonNull makes an explicit JSON null fail with the key's path, e.g.
   * $.type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  override fun fromJson(reader: JsonReader): AbiType {
    var new_type_name: String? = null
    var type: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> new_type_name = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'new_type_name' was null at ${reader.path}")
        1 -> type = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported only after endObject, when reader.path names the enclosing object
    // rather than the key.
    return AbiType(
        new_type_name = new_type_name ?: throw JsonDataException("Required property 'new_type_name' missing at ${reader.path}"),
        type = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}")
    )
  }

  /**
   * A null AbiType is refused here; a caller that may hold null must use the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value: AbiType?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("new_type_name")
    stringAdapter.toJson(writer, value.new_type_name)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AbiType)"
}
