/*
 * Converts AccountAuthWait to and from a JSON object with "wait_sec" and "weight" members, with a
 * Long adapter and an Int adapter held for both directions. Reading stores each member in a
 * nullable local, skips unknown keys, and checks both are present only after the object closes.
 * Writing refuses a null value and emits both members in fixed order.
 */
package com.quavevex.eos.http.rpc.model.account.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [AccountAuthWait].
 */
class AccountAuthWaitJsonAdapter(moshi: Moshi) : JsonAdapter<AccountAuthWait>() {
  /**
   * selectName maps "wait_sec" to 0 and "weight" to 1; anything else yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("wait_sec", "weight")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java).nonNull()

  /**
   * The Int adapter rejects numbers outside Int range, so "weight":3000000000 fails even though
   * wait_sec would accept it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java).nonNull()

  override fun fromJson(reader: JsonReader): AccountAuthWait {
    var wait_sec: Long? = null
    var weight: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> wait_sec = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'wait_sec' was null at ${reader.path}")
        1 -> weight = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'weight' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps the reader positioned on the next member.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"wait_sec":5} leaves weight null and fails with 'weight' missing.
    return AccountAuthWait(
        wait_sec = wait_sec ?: throw JsonDataException("Required property 'wait_sec' missing at ${reader.path}"),
        weight = weight ?: throw JsonDataException("Required property 'weight' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: AccountAuthWait?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("wait_sec")
    longAdapter.toJson(writer, value.wait_sec)
    writer.name("weight")
    // Both members are always written, so a round trip keeps the two required keys.
    intAdapter.toJson(writer, value.weight)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AccountAuthWait)"
}
