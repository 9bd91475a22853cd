/*
 * Converts TotalResources to and from a JSON object with the keys owner, net_weight, cpu_weight
 * and ram_bytes. fromJson reads each key into a nullable local and builds the data class only
 * after the object closes, so keys may arrive in any order. A JSON null for a known key, or an
 * absent key, raises JsonDataException, and unknown keys are skipped. toJson writes all four keys
 * in a fixed order and rejects a null value.
 */
package com.quavevex.eos.http.rpc.model.account.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TotalResourcesJsonAdapter(moshi: Moshi) : JsonAdapter<TotalResources>() {
  /**
   * The position of each name here is the branch number that fromJson matches, so reordering this
   * list means reordering the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("owner", "net_weight",
      "cpu_weight", "ram_bytes")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java).nonNull()

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java).nonNull()

  override fun toString(): String = "GeneratedJsonAdapter(TotalResources)"

  override fun fromJson(reader: JsonReader): TotalResources {
    var owner: String? = null
    var net_weight: String? = null
    var cpu_weight: String? = null
    var ram_bytes: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not listed in options; for example, {"owner":"a","x":1}
      // sets owner and skips x.
      when (reader.selectName(options)) {
        0 -> owner = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'owner' was null at " + reader.path)
        1 -> net_weight = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'net_weight' was null at " + reader.path)
        2 -> cpu_weight = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'cpu_weight' was null at " + reader.path)
        3 -> ram_bytes = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'ram_bytes' was null at " + reader.path)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required-key checks run only after endObject, so an object lacking ram_bytes is read in
    // full before it fails.
    return TotalResources(
        owner = owner ?: throw JsonDataException("Required property 'owner' missing at ${reader.path}"),
        net_weight = net_weight ?: throw JsonDataException("Required property 'net_weight' missing at ${reader.path}"),
        cpu_weight = cpu_weight ?: throw JsonDataException("Required property 'cpu_weight' missing at ${reader.path}"),
        ram_bytes = ram_bytes ?: throw JsonDataException("Required property 'ram_bytes' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: TotalResources?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("owner")
    stringAdapter.toJson(writer, value.owner)
    writer.name("net_weight")
    stringAdapter.toJson(writer, value.net_weight)
    writer.name("cpu_weight")
    stringAdapter.toJson(writer, value.cpu_weight)
    writer.name("ram_bytes")
    longAdapter.toJson(writer, value.ram_bytes)
    writer.endObject()
  }
}
