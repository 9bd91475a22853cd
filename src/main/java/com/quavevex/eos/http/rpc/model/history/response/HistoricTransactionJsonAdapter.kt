/*
 * Converts Info objects to and from JSON objects with Moshi, using two shared delegates built once
 * from the constructor's Moshi instance: one for the five string fields and one for the two block
 * numbers. fromJson accepts keys in any order, drops unknown ones, fails right away on an explicit
 * null and fails after the object closes if any of the seven keys never appeared. toJson emits all
 * seven keys in one fixed order. Unlike the date-typed field in the history adapter,
 * head_block_time stays a plain string here.
 */
package com.quavevex.eos.http.rpc.model.history.response

import com.quavevex.eos.http.rpc.model.transaction.response.TransactionActionTrace
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

class HistoricTransactionJsonAdapter(moshi: Moshi) : JsonAdapter<HistoricTransaction>() {
  /**
   * selectName returns a name's position in this list, so the numbered branches in fromJson rely
   * on this exact order; for example "block_num" comes back as 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "trx",
      "block_time", "block_num", "last_irreversible_block", "traces")

  /**
   * Every delegate is wrapped with nonNull, so a JSON null for its field is rejected instead of
   * passed through as a Kotlin null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  private val executedTransactionParentAdapter: JsonAdapter<ExecutedTransactionParent> =
      moshi.adapter(ExecutedTransactionParent::class.java).nonNull()

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java).nonNull()

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java).nonNull()

  /**
   * The element type must be spelled out with Types.newParameterizedType because List::class alone
   * carries no element type at runtime, so Moshi could not pick the trace adapter.
   */
  private val listOfTransactionActionTraceAdapter: JsonAdapter<List<TransactionActionTrace>> =
      moshi.adapter<List<TransactionActionTrace>>(Types.newParameterizedType(List::class.java,
      TransactionActionTrace::class.java)).nonNull()

  override fun toString(): String = "GeneratedJsonAdapter(HistoricTransaction)"

  /**
   * The reader must be at the start of a JSON object; if a key appears twice, the later value
   * overwrites the earlier one in its local slot.
   */
  override fun fromJson(reader: JsonReader): HistoricTransaction {
    var id: String? = null
    var trx: ExecutedTransactionParent? = null
    var block_time: Date? = null
    var block_num: Int? = null
    var last_irreversible_block: Int? = null
    var traces: List<TransactionActionTrace>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means the key is not in options.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
        1 -> trx = executedTransactionParentAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'trx' was null at ${reader.path}")
        2 -> block_time = dateAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'block_time' was null at ${reader.path}")
        3 -> block_num = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'block_num' was null at ${reader.path}")
        4 -> last_irreversible_block = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'last_irreversible_block' was null at ${reader.path}")
        5 -> traces = listOfTransactionActionTraceAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'traces' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested objects or arrays, so extra
          // server fields never break parsing.
          reader.skipValue()
        }
      }
    }
    // Required-field checks run only after the object is fully consumed, so the reported path
    // points past the object rather than at a single field.
    reader.endObject()
    // Each elvis throws only when its key never appeared; for example, a payload lacking "traces"
    // fails here even if the other five fields parsed.
    return HistoricTransaction(
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        trx = trx ?: throw JsonDataException("Required property 'trx' missing at ${reader.path}"),
        block_time = block_time ?: throw JsonDataException("Required property 'block_time' missing at ${reader.path}"),
        block_num = block_num ?: throw JsonDataException("Required property 'block_num' missing at ${reader.path}"),
        last_irreversible_block = last_irreversible_block ?: throw JsonDataException("Required property 'last_irreversible_block' missing at ${reader.path}"),
        traces = traces ?: throw JsonDataException("Required property 'traces' missing at ${reader.path}")
    )
  }

  /**
   * A null value throws instead of writing JSON null; callers that need nulls wrap this adapter
   * with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: HistoricTransaction?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this order, whatever order they had when read.
    writer.beginObject()
    writer.name("id")
        stringAdapter.toJson(writer, value.id)
    writer.name("trx")
        executedTransactionParentAdapter.toJson(writer, value.trx)
    writer.name("block_time")
        dateAdapter.toJson(writer, value.block_time)
    writer.name("block_num")
        intAdapter.toJson(writer, value.block_num)
    writer.name("last_irreversible_block")
        intAdapter.toJson(writer, value.last_irreversible_block)
    writer.name("traces")
        listOfTransactionActionTraceAdapter.toJson(writer, value.traces)
    writer.endObject()
  }
}
