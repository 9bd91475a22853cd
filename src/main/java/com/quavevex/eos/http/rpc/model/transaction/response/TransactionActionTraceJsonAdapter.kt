/*
 * Reads and writes TransactionActionTrace JSON objects through Moshi, using nested adapters for
 * the receipt and the act. All five properties are required and non-null. fromJson gathers them
 * into nullable locals in whatever order the keys arrive, and rejects any JSON null at once. It
 * checks for missing keys only after the object closes. toJson emits the keys in a fixed order and
 * refuses a null root value.
 */
package com.quavevex.eos.http.rpc.model.transaction.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TransactionActionTraceJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransactionActionTrace>() {
  /**
   * The index positions here drive the when in fromJson: "elapsed" maps to 2 and "trx_id" to 4,
   * while anything else maps to -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("receipt", "act",
      "elapsed", "console", "trx_id")

  private val transactionReceiptAdapter: JsonAdapter<TransactionReceipt> =
      moshi.adapter(TransactionReceipt::class.java).nonNull()
  /**
   * This adapter is requested from Moshi, so act is decoded by the adapter Moshi provides for
   * TransactionAct, including its rules for required keys.
   */
  private val transactionActAdapter: JsonAdapter<TransactionAct> =
      moshi.adapter(TransactionAct::class.java).nonNull()
  /**
   * elapsed must be a JSON number that fits an Int, so a fractional value like 1.5 is rejected by
   * this adapter.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java).nonNull()
  /**
   * console and trx_id share this adapter, and both reject JSON null, so an empty console must
   * arrive as an empty string.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  override fun fromJson(reader: JsonReader): TransactionActionTrace {
    var receipt: TransactionReceipt? = null
    var act: TransactionAct? = null
    var elapsed: Int? = null
    var console: String? = null
    var trx_id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> receipt = transactionReceiptAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'receipt' was null at ${reader.path}")
        1 -> act = transactionActAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'act' was null at ${reader.path}")
        2 -> elapsed = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'elapsed' was null at ${reader.path}")
        3 -> console = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'console' was null at ${reader.path}")
        4 -> trx_id = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'trx_id' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so unknown fields of any shape are
          // dropped without disturbing later keys.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return TransactionActionTrace(
        receipt = receipt ?: throw JsonDataException("Required property 'receipt' missing at ${reader.path}"),
        act = act ?: throw JsonDataException("Required property 'act' missing at ${reader.path}"),
        elapsed = elapsed ?: throw JsonDataException("Required property 'elapsed' missing at ${reader.path}"),
        console = console ?: throw JsonDataException("Required property 'console' missing at ${reader.path}"),
        trx_id = trx_id ?: throw JsonDataException("Required property 'trx_id' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: TransactionActionTrace?) {
    // Passing null throws, so callers that need null output must wrap this adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("receipt")
    transactionReceiptAdapter.toJson(writer, value.receipt)

    writer.name("act")
    transactionActAdapter.toJson(writer, value.act)

    writer.name("elapsed")
    intAdapter.toJson(writer, value.elapsed)

    writer.name("console")
    stringAdapter.toJson(writer, value.console)

    writer.name("trx_id")
    stringAdapter.toJson(writer, value.trx_id)

    writer.endObject()
  }

  override fun toString(): String =
      buildString(49) { append("GeneratedJsonAdapter(").append("TransactionActionTrace").append(')') }
}
