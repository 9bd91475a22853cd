/*
 * Converts TransactionAct to and from JSON objects with Moshi. The constructor asks the shared
 * Moshi instance for one adapter per field type, and both directions hand each property to those
 * adapters. fromJson gathers values into nullable locals while keys arrive in any order. It builds
 * the object only after the closing brace, so every required key is checked in one place. toJson
 * writes the five keys in a fixed order, whatever order they were read in.
 */
package com.quavevex.eos.http.rpc.model.transaction.response

import com.quavevex.eos.http.rpc.model.transaction.TransactionAuthorization
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TransactionActJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionAct>() {
  /**
   * selectName matches a key against this list and returns its index, so this order must match the
   * when branches in fromJson: "hex_data" gives 4, and an unlisted key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("account",
      "name", "authorization", "data", "hex_data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  private val listOfTransactionAuthorizationAdapter:
      JsonAdapter<List<TransactionAuthorization>> =
      moshi.adapter<List<TransactionAuthorization>>(Types.newParameterizedType(List::class.java, TransactionAuthorization::class.java)).nonNull()

  /**
   * data is typed Any, so its value is whatever Moshi's standard object adapter builds: maps for
   * objects, lists for arrays, doubles for numbers.
   */
  private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java).nonNull()

  /**
   * Only hex_data uses this null-tolerant adapter, so a JSON null there becomes a Kotlin null
   * instead of an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java).nullSafe()

  override fun fromJson(reader: JsonReader): TransactionAct {
    var account: String? = null
    var name: String? = null
    var authorization: List<TransactionAuthorization>? = null
    var data: Any? = null
    var hex_data: String? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, since each branch reassigns its local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> account = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'account' was null at ${reader.path}")
        1 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
        2 -> authorization = listOfTransactionAuthorizationAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'authorization' was null at ${reader.path}")
        3 -> data = anyAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'data' was null at ${reader.path}")
        4 -> hex_data = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A required key that is absent from the object fails here, while hex_data is simply left null
    // when absent.
    return TransactionAct(
        account = account ?: throw JsonDataException("Required property 'account' missing at ${reader.path}"),
        name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
        authorization = authorization ?: throw JsonDataException("Required property 'authorization' missing at ${reader.path}"),
        data = data ?: throw JsonDataException("Required property 'data' missing at ${reader.path}"),
        hex_data = hex_data)
  }

  override fun toJson(writer: JsonWriter, value: TransactionAct?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("account")
    stringAdapter.toJson(writer, value.account)

    writer.name("name")
    stringAdapter.toJson(writer, value.name)

    writer.name("authorization")
    listOfTransactionAuthorizationAdapter.toJson(writer, value.authorization)

    writer.name("data")
    anyAdapter.toJson(writer, value.data)

    writer.name("hex_data")
    nullableStringAdapter.toJson(writer, value.hex_data)

    writer.endObject()
  }

  override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("TransactionAct").append(')') }
}
