/*
 * Reads and writes AbiField as a JSON object whose string keys, name and type, are both required
 * and non-null. fromJson collects the two values in any order and skips any other key. It builds
 * the field only once the object is closed, and toJson writes name before type.
 */
package com.quavevex.eos.http.rpc.model.contract.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AbiFieldJsonAdapter(moshi: Moshi) : JsonAdapter<AbiField>() {
  /**
   * Index 0 is name and index 1 is type, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  override fun toString(): String = "GeneratedJsonAdapter(AbiField)"

  override fun fromJson(reader: JsonReader): AbiField {
    var name: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'name' was null at ${reader.path}")
        1 -> type = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'type' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the value of an unknown key, such as "extra":[1,2], so parsing resumes at the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"name":"owner"} alone, reading finishes the object and then fails here with Required
    // property 'type' missing.
    return AbiField(
        name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
        type = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: AbiField?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
