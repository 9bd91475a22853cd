/*
 * Converts a BlockHeaderSchedule to and from a JSON object with the keys "version" and
 * "producers", delegating the values to nonNull int and list-of-BlockHeaderProducer adapters from
 * Moshi. fromJson accepts the keys in any order, skips unknown ones and then requires both. toJson
 * writes version and then producers.
 */
package com.quavevex.eos.http.rpc.model.block.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BlockHeaderScheduleJsonAdapter(moshi: Moshi) : JsonAdapter<BlockHeaderSchedule>() {
  /**
   * Each name's index is the value selectName returns, so 0 selects version and 1 selects
   * producers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("version", "producers")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java).nonNull()

  /**
   * The element adapter for BlockHeaderProducer is resolved through the given Moshi instance.
   */
  private val listOfBlockHeaderProducerAdapter:
      JsonAdapter<List<BlockHeaderProducer>> =
      moshi.adapter<List<BlockHeaderProducer>>(Types.newParameterizedType(List::class.java,
      BlockHeaderProducer::class.java)).nonNull()

  override fun toString(): String = "GeneratedJsonAdapter(BlockHeaderSchedule)"

  override fun fromJson(reader: JsonReader): BlockHeaderSchedule {
    var version: Int? = null
    var producers: List<BlockHeaderProducer>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicate key replaces the earlier value, so the last one read is kept.
      when (reader.selectName(options)) {
        0 -> version = intAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'version' was null at ${reader.path}")
        1 -> producers = listOfBlockHeaderProducerAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'producers' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here; for example, {"version": 2} fails because producers is still
    // null.
    return BlockHeaderSchedule(
        version = version ?:
            throw JsonDataException("Required property 'version' missing at ${reader.path}"),
        producers = producers ?:
            throw JsonDataException("Required property 'producers' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: BlockHeaderSchedule?) {
    // Null is refused rather than written as JSON null, so a nullable schedule needs a nullSafe
    // wrapper around this adapter.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    intAdapter.toJson(writer, value.version)
    writer.name("producers")
    listOfBlockHeaderProducerAdapter.toJson(writer, value.producers)
    writer.endObject()
  }
}
