/*
 * Converts VoterInfo to and from a JSON object with seven keys, using string, string-list, double
 * and int adapters built once from the given Moshi instance. fromJson reads keys in any order into
 * nullable locals, skips unknown keys and builds VoterInfo only after the object closes. A JSON
 * null for a known key, or the absence of any of the seven keys, raises JsonDataException, and a
 * duplicate key keeps its last value. toJson writes every field in the declared order and throws
 * NullPointerException for a null value.
 */
package com.quavevex.eos.http.rpc.model.account.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class VoterInfoJsonAdapter(moshi: Moshi) : JsonAdapter<VoterInfo>() {
  /**
   * Positions 0 to 6 in this list are the branch numbers in fromJson, so the names and the
   * branches must stay aligned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("owner", "proxy", "producers",
      "staked", "last_vote_weight", "proxied_vote_weight", "is_proxy")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java).nonNull()

  /**
   * The list adapter is built from a parameterized List<String> type, and nonNull makes a JSON
   * null list fail instead of yielding null; an empty array gives an empty list.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java)).nonNull()

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java).nonNull()

  /**
   * is_proxy is read as an Int, so a JSON true or false fails here rather than converting.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java).nonNull()

  override fun toString(): String = "GeneratedJsonAdapter(VoterInfo)"

  override fun fromJson(reader: JsonReader): VoterInfo {
    var owner: String? = null
    var proxy: String? = null
    var producers: List<String>? = null
    var staked: Double? = null
    var last_vote_weight: Double? = null
    var proxied_vote_weight: Double? = null
    var is_proxy: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> owner = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'owner' was null at " + reader.path)
        1 -> proxy = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'proxy' was null at " + reader.path)
        2 -> producers = listOfStringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'producers' was null at " + reader.path)
        3 -> staked = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'staked' was null at " + reader.path)
        4 -> last_vote_weight = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'last_vote_weight' was null at " + reader.path)
        5 -> proxied_vote_weight = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'proxied_vote_weight' was null at " + reader.path)
        6 -> is_proxy = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'is_proxy' was null at " + reader.path)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in parameter order, so when several keys are missing the error names the
    // first one; for example, with proxy and staked both absent, the message names proxy.
    return VoterInfo(
        owner = owner ?: throw JsonDataException("Required property 'owner' missing at ${reader.path}"),
        proxy = proxy ?: throw JsonDataException("Required property 'proxy' missing at ${reader.path}"),
        producers = producers ?: throw JsonDataException("Required property 'producers' missing at ${reader.path}"),
        staked = staked ?: throw JsonDataException("Required property 'staked' missing at ${reader.path}"),
        last_vote_weight = last_vote_weight ?: throw JsonDataException("Required property 'last_vote_weight' missing at ${reader.path}"),
        proxied_vote_weight = proxied_vote_weight ?: throw JsonDataException("Required property 'proxied_vote_weight' missing at ${reader.path}"),
        is_proxy = is_proxy ?: throw JsonDataException("Required property 'is_proxy' missing at ${reader.path}")
    )
  }

  /**
   * Keys are written in a fixed order whatever order they were read in, so a round trip can
   * reorder keys and drops unknown ones.
   */
  override fun toJson(writer: JsonWriter, value: VoterInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("owner")
    stringAdapter.toJson(writer, value.owner)
    writer.name("proxy")
    stringAdapter.toJson(writer, value.proxy)
    writer.name("producers")
    listOfStringAdapter.toJson(writer, value.producers)
    writer.name("staked")
    doubleAdapter.toJson(writer, value.staked)
    writer.name("last_vote_weight")
    doubleAdapter.toJson(writer, value.last_vote_weight)
    writer.name("proxied_vote_weight")
    doubleAdapter.toJson(writer, value.proxied_vote_weight)
    writer.name("is_proxy")
    intAdapter.toJson(writer, value.is_proxy)
    writer.endObject()
  }
}
