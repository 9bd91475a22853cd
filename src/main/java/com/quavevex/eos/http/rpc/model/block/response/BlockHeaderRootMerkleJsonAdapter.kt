/*
 * Reads and writes a BlockHeaderRootMerkle as a JSON object with the keys "_active_nodes" and
 * "_node_count", passing each value to a Moshi list-of-string or int adapter wrapped with nonNull.
 * fromJson collects the keys in any order into nullable locals and builds the object once both are
 * present. toJson writes the two keys in a fixed order.
 */
package com.quavevex.eos.http.rpc.model.block.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BlockHeaderRootMerkleJsonAdapter(moshi: Moshi) : JsonAdapter<BlockHeaderRootMerkle>() {
  /**
   * The position of each name here is the branch that selectName returns, so 0 means _active_nodes
   * and 1 means _node_count; reordering this list would swap the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_active_nodes",
      "_node_count")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java)).nonNull()

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java).nonNull()

  override fun toString(): String = "GeneratedJsonAdapter(BlockHeaderRootMerkle)"

  override fun fromJson(reader: JsonReader): BlockHeaderRootMerkle {
    var _active_nodes: List<String>? = null
    var _node_count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> _active_nodes = listOfStringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value '_active_nodes' was null at ${reader.path}")
        1 -> _node_count = intAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value '_node_count' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, so the reader sits on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null and throws here; for example,
    // {"_node_count": 3} fails on _active_nodes.
    return BlockHeaderRootMerkle(
        _active_nodes = _active_nodes ?:
            throw JsonDataException("Required property '_active_nodes' missing at ${reader.path}"),
        _node_count = _node_count ?:
            throw JsonDataException("Required property '_node_count' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: BlockHeaderRootMerkle?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_active_nodes")
    listOfStringAdapter.toJson(writer, value._active_nodes)
    writer.name("_node_count")
    intAdapter.toJson(writer, value._node_count)
    writer.endObject()
  }
}
