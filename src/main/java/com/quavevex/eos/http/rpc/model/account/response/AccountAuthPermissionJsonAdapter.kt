/*
 * Converts AccountAuthPermission to and from a JSON object with "actor" and "permission" string
 * members, with one shared non-null String adapter for both directions. Reading collects each
 * member into a nullable local and skips any other key. It builds the object only after the
 * closing brace, so a missing member raises JsonDataException.
 */
package com.quavevex.eos.http.rpc.model.account.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [AccountAuthPermission].
 */
class AccountAuthPermissionJsonAdapter(moshi: Moshi) : JsonAdapter<AccountAuthPermission>() {
  /**
   * Position in this list is what selectName returns: 0 for "actor", 1 for "permission", -1 for
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actor", "permission")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  override fun fromJson(reader: JsonReader): AccountAuthPermission {
    var actor: String? = null
    var permission: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier local, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> actor = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'actor' was null at ${reader.path}")
        1 -> permission = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'permission' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects or arrays included, so the next
          // hasNext sees the following name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"actor":"a"} ends the loop with permission still null and fails here as
    // missing.
    return AccountAuthPermission(
        actor = actor ?: throw JsonDataException("Required property 'actor' missing at ${reader.path}"),
        permission = permission ?: throw JsonDataException("Required property 'permission' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: AccountAuthPermission?) {
    if (value == null) {
      // Null is refused here; nullSafe() is the way to write nullable values.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actor")
    stringAdapter.toJson(writer, value.actor)
    writer.name("permission")
    // Members are written in fixed order, actor then permission, whatever order they were read in.
    stringAdapter.toJson(writer, value.permission)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AccountAuthPermission)"
}
