/*
 * Reads and writes the node info object for the RPC layer, storing each key's value in a local
 * nullable variable until the object ends and then building Info from those variables.
 */
package com.quavevex.eos.http.rpc.model.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InfoJsonAdapter(moshi: Moshi) : JsonAdapter<Info>() {
  /**
   * The numbered branches in fromJson match these positions; for example "head_block_id" is index
   * 4 and is parsed by the string delegate.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("server_version",
      "chain_id", "head_block_num", "last_irreversible_block_num", "head_block_id",
      "head_block_time", "head_block_producer")

  /**
   * One string delegate serves all five text fields, and nonNull makes it reject a JSON null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  /**
   * Both block numbers go through this delegate; a JSON null is rejected rather than turned into
   * zero.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java).nonNull()

  override fun toString(): String = "GeneratedJsonAdapter(Info)"

  /**
   * Expects the reader to be at an object start; repeated keys keep their last value.
   */
  override fun fromJson(reader: JsonReader): Info {
    var server_version: String? = null
    var chain_id: String? = null
    var head_block_num: Int? = null
    var last_irreversible_block_num: Int? = null
    var head_block_id: String? = null
    var head_block_time: String? = null
    var head_block_producer: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys not in options give -1 and are skipped together with their values, so new server
      // fields are ignored.
      when (reader.selectName(options)) {
        0 -> server_version = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'server_version' was null at ${reader.path}")
        1 -> chain_id = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'chain_id' was null at ${reader.path}")
        2 -> head_block_num = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'head_block_num' was null at ${reader.path}")
        3 -> last_irreversible_block_num = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'last_irreversible_block_num' was null at ${reader.path}")
        4 -> head_block_id = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'head_block_id' was null at ${reader.path}")
        5 -> head_block_time = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'head_block_time' was null at ${reader.path}")
        6 -> head_block_producer = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'head_block_producer' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object must be closed before the presence checks below, so the reader leaves with this
    // whole object consumed.
    reader.endObject()
    // A key that never appeared throws here; for example, an older response without
    // "head_block_producer" fails even if the other six parsed.
    return Info(
        server_version = server_version ?: throw JsonDataException("Required property 'server_version' missing at ${reader.path}"),
        chain_id = chain_id ?: throw JsonDataException("Required property 'chain_id' missing at ${reader.path}"),
        head_block_num = head_block_num ?: throw JsonDataException("Required property 'head_block_num' missing at ${reader.path}"),
        last_irreversible_block_num = last_irreversible_block_num ?: throw JsonDataException("Required property 'last_irreversible_block_num' missing at ${reader.path}"),
        head_block_id = head_block_id ?: throw JsonDataException("Required property 'head_block_id' missing at ${reader.path}"),
        head_block_time = head_block_time ?: throw JsonDataException("Required property 'head_block_time' missing at ${reader.path}"),
        head_block_producer = head_block_producer ?: throw JsonDataException("Required property 'head_block_producer' missing at ${reader.path}")
    )
  }

  /**
   * Non-null only; writing a nullable Info requires the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value: Info?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output always holds exactly seven keys in this fixed order.
    writer.beginObject()
    writer.name("server_version")
        stringAdapter.toJson(writer, value.server_version)
    writer.name("chain_id")
        stringAdapter.toJson(writer, value.chain_id)
    writer.name("head_block_num")
        intAdapter.toJson(writer, value.head_block_num)
    writer.name("last_irreversible_block_num")
        intAdapter.toJson(writer, value.last_irreversible_block_num)
    writer.name("head_block_id")
        stringAdapter.toJson(writer, value.head_block_id)
    writer.name("head_block_time")
        stringAdapter.toJson(writer, value.head_block_time)
    writer.name("head_block_producer")
        stringAdapter.toJson(writer, value.head_block_producer)
    writer.endObject()
  }
}
