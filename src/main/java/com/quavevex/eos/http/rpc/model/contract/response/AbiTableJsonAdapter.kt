/*
 * Converts an AbiTable to and from a JSON object with the keys name, index_type, key_names,
 * key_types and type. fromJson walks the object once, storing each matched value in a nullable
 * local and skipping unknown keys with their values. It then requires all five keys when it builds
 * the AbiTable. toJson writes the five keys back in options order. The two string lists share one
 * list adapter, and the three plain strings share one string adapter.
 */
package com.quavevex.eos.http.rpc.model.contract.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JsonAdapter for [AbiTable].
 */
class AbiTableJsonAdapter(moshi: Moshi) : JsonAdapter<AbiTable>() {
  /**
   * Index order must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "index_type", "key_names", "key_types", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  /**
   * Reads a JSON array of strings into a List for both key_names and key_types; nonNull rejects a
   * null array and names the key's path.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java)).nonNull()

  override fun fromJson(reader: JsonReader): AbiTable {
    var name: String? = null
    var index_type: String? = null
    var key_names: List<String>? = null
    var key_types: List<String>? = null
    var type: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice overwrites its local, so the last value wins; the error thrown by a
      // nonNull adapter ends the read at the first null.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
        1 -> index_type = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'index_type' was null at ${reader.path}")
        2 -> key_names = listOfStringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'key_names' was null at ${reader.path}")
        3 -> key_types = listOfStringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'key_types' was null at ${reader.path}")
        4 -> type = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each absent key throws in argument order, so when several are missing the message names the
    // first of name, index_type, key_names, key_types, type.
    return AbiTable(
        name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
        index_type = index_type ?: throw JsonDataException("Required property 'index_type' missing at ${reader.path}"),
        key_names = key_names ?: throw JsonDataException("Required property 'key_names' missing at ${reader.path}"),
        key_types = key_types ?: throw JsonDataException("Required property 'key_types' missing at ${reader.path}"),
        type = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: AbiTable?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("index_type")
    stringAdapter.toJson(writer, value.index_type)
    writer.name("key_names")
    listOfStringAdapter.toJson(writer, value.key_names)
    writer.name("key_types")
    listOfStringAdapter.toJson(writer, value.key_types)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AbiTable)"
}
