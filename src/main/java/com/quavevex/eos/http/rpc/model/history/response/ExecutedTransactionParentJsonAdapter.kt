/*
 * Converts an ExecutedTransactionParent to and from a JSON object with a typed receipt and an
 * untyped trx. The receipt goes to the adapter Moshi supplies for TransactionParentReceipt. trx
 * goes to Moshi's adapter for Any, which reads a JSON object as a map, an array as a list and a
 * number as a Double. Unknown keys are skipped, and both keys must be present and non-null.
 */
package com.quavevex.eos.http.rpc.model.history.response

import com.quavevex.eos.http.rpc.model.transaction.response.TransactionParentReceipt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [ExecutedTransactionParent].
 */
class ExecutedTransactionParentJsonAdapter(moshi: Moshi) : JsonAdapter<ExecutedTransactionParent>() {
  /**
   * Index order must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("receipt", "trx")

  /**
   * Obtained from moshi when this adapter is built, so the receipt's own rules, such as its three
   * required keys, apply inside this object.
   */
  private val transactionParentReceiptAdapter: JsonAdapter<TransactionParentReceipt> =
      moshi.adapter(TransactionParentReceipt::class.java).nonNull()

  /**
   * trx takes any JSON shape but null, read as Moshi's generic values.
   */
  private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java).nonNull()

  override fun fromJson(reader: JsonReader): ExecutedTransactionParent {
    var receipt: TransactionParentReceipt? = null
    var trx: Any? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> receipt = transactionParentReceiptAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'receipt' was null at ${reader.path}")
        1 -> trx = anyAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'trx' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExecutedTransactionParent(
        receipt = receipt ?: throw JsonDataException("Required property 'receipt' missing at ${reader.path}"),
        trx = trx ?: throw JsonDataException("Required property 'trx' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: ExecutedTransactionParent?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("receipt")
    transactionParentReceiptAdapter.toJson(writer, value.receipt)
    writer.name("trx")
    // Writes whatever runtime value trx holds, so a number read as 5 is written back as 5.0.
    anyAdapter.toJson(writer, value.trx)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ExecutedTransactionParent)"
}
