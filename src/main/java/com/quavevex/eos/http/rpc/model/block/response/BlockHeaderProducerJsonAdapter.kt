/*
 * Converts a BlockHeaderProducer to and from a JSON object with the keys producer_name and
 * block_signing_key. fromJson puts each known key's value into a nullable local, skips any other
 * key with its value, and builds the object only after the closing brace. So keys may come in any
 * order, and a repeated key keeps its last value. toJson writes both keys in a fixed order.
 */
package com.quavevex.eos.http.rpc.model.block.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [BlockHeaderProducer].
 */
class BlockHeaderProducerJsonAdapter(moshi: Moshi) : JsonAdapter<BlockHeaderProducer>() {
  /**
   * Index order must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("producer_name", "block_signing_key")

  /**
   * nonNull makes a JSON null for either key fail during this read, with a message such as
   * 'Unexpected null at $.producer_name'.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  override fun fromJson(reader: JsonReader): BlockHeaderProducer {
    var producer_name: String? = null
    var block_signing_key: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> producer_name = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'producer_name' was null at ${reader.path}")
        1 -> block_signing_key = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'block_signing_key' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only here, after endObject, so the message names the object's own path,
    // e.g. $ at the top level.
    return BlockHeaderProducer(
        producer_name = producer_name ?: throw JsonDataException("Required property 'producer_name' missing at ${reader.path}"),
        block_signing_key = block_signing_key ?: throw JsonDataException("Required property 'block_signing_key' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: BlockHeaderProducer?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("producer_name")
    stringAdapter.toJson(writer, value.producer_name)
    writer.name("block_signing_key")
    stringAdapter.toJson(writer, value.block_signing_key)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BlockHeaderProducer)"
}
