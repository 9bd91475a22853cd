/*
 * Converts a TransactionParentReceipt to and from a JSON object with the keys status, cpu_usage_us
 * and net_usage_words. fromJson keeps each matched value in a nullable local, skips unknown keys
 * with their values, and requires all three keys after the closing brace; toJson writes them in
 * options order. One string adapter and one Int adapter serve the three keys.
 */
package com.quavevex.eos.http.rpc.model.transaction.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [TransactionParentReceipt].
 */
class TransactionParentReceiptJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionParentReceipt>() {
  /**
   * Index order must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "cpu_usage_us", "net_usage_words")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  /**
   * Moshi's Int reading accepts only whole numbers within Int's range, so a net_usage_words of 2.5
   * or 2147483648 fails with a JsonDataException; nonNull also rejects null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java).nonNull()

  override fun fromJson(reader: JsonReader): TransactionParentReceipt {
    var status: String? = null
    var cpu_usage_us: Int? = null
    var net_usage_words: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'status' was null at ${reader.path}")
        1 -> cpu_usage_us = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'cpu_usage_us' was null at ${reader.path}")
        2 -> net_usage_words = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'net_usage_words' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With cpu_usage_us present and net_usage_words absent, as in AdapterRulesTest, this step
    // throws 'Required property 'net_usage_words' missing at $'.
    return TransactionParentReceipt(
        status = status ?: throw JsonDataException("Required property 'status' missing at ${reader.path}"),
        cpu_usage_us = cpu_usage_us ?: throw JsonDataException("Required property 'cpu_usage_us' missing at ${reader.path}"),
        net_usage_words = net_usage_words ?: throw JsonDataException("Required property 'net_usage_words' missing at ${reader.path}")
    )
  }

  /**
   * The value must be non-null; the three keys are written as literals in the order the options
   * list them.
   */
  override fun toJson(writer: JsonWriter, value: TransactionParentReceipt?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("cpu_usage_us")
    intAdapter.toJson(writer, value.cpu_usage_us)
    writer.name("net_usage_words")
    intAdapter.toJson(writer, value.net_usage_words)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TransactionParentReceipt)"
}
