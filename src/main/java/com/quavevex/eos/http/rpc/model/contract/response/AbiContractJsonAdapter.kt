/*
 * Converts AbiContract values to and from a JSON object with eight keys, each of which must be
 * present and non-null. Reading walks the object once and matches each key against a fixed option
 * table. It passes each value to a string or list adapter obtained from the supplied Moshi
 * instance and holds the results in local variables. The contract is built only after the whole
 * object has been consumed. Writing emits the same eight keys in a fixed order, whatever order
 * they arrived in.
 */
package com.quavevex.eos.http.rpc.model.contract.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AbiContractJsonAdapter(moshi: Moshi) : JsonAdapter<AbiContract>() {
  /**
   * Positions here are the indexes selectName returns, so the when branches in fromJson depend on
   * this order: moving "tables" to the front would send its value into the version branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "version", "types", "structs", "actions", "tables", "ricardian_clauses",
      "error_messages", "abi_extensions")

  /**
   * nonNull() makes each adapter built here reject a JSON null with a JsonDataException.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  private val listOfAbiTypeAdapter: JsonAdapter<List<AbiType>> =
      moshi.adapter<List<AbiType>>(Types.newParameterizedType(List::class.java, AbiType::class.java)).nonNull()

  private val listOfAbiStructAdapter: JsonAdapter<List<AbiStruct>> =
      moshi.adapter<List<AbiStruct>>(Types.newParameterizedType(List::class.java, AbiStruct::class.java)).nonNull()

  private val listOfAbiActionAdapter: JsonAdapter<List<AbiAction>> =
      moshi.adapter<List<AbiAction>>(Types.newParameterizedType(List::class.java, AbiAction::class.java)).nonNull()

  private val listOfAbiTableAdapter: JsonAdapter<List<AbiTable>> =
      moshi.adapter<List<AbiTable>>(Types.newParameterizedType(List::class.java, AbiTable::class.java)).nonNull()

  /**
   * This adapter is shared by the three loosely typed properties, whose elements come back as
   * Moshi's generic types, for example a JSON number as a Double and an object as a Map.
   */
  private val listOfAnyAdapter: JsonAdapter<List<Any>> = moshi.adapter<List<Any>>(Types.newParameterizedType(
      List::class.java, Any::class.java)).nonNull()

  override fun toString(): String = "GeneratedJsonAdapter(AbiContract)"

  override fun fromJson(reader: JsonReader): AbiContract {
    var version: String? = null
    var types: List<AbiType>? = null
    var structs: List<AbiStruct>? = null
    var actions: List<AbiAction>? = null
    var tables: List<AbiTable>? = null
    var ricardian_clauses: List<Any>? = null
    var error_messages: List<Any>? = null
    var abi_extensions: List<Any>? = null
    reader.beginObject()
    // Keys may arrive in any order, and a key that appears twice keeps its later value because
    // each branch simply reassigns.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> version = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'version' was null at ${reader.path}")
        1 -> types = listOfAbiTypeAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'types' was null at ${reader.path}")
        2 -> structs = listOfAbiStructAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'structs' was null at ${reader.path}")
        3 -> actions = listOfAbiActionAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'actions' was null at ${reader.path}")
        4 -> tables = listOfAbiTableAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'tables' was null at ${reader.path}")
        5 -> ricardian_clauses = listOfAnyAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'ricardian_clauses' was null at ${reader.path}")
        6 -> error_messages = listOfAnyAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'error_messages' was null at ${reader.path}")
        7 -> abi_extensions = listOfAnyAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'abi_extensions' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value unread; skipValue consumes it so that the next
          // hasNext sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required checks run only after endObject and in the order written here, so an object lacking
    // both tables and actions fails on actions; an empty list [] counts as present.
    return AbiContract(
        version = version ?: throw JsonDataException("Required property 'version' missing at ${reader.path}"),
        types = types ?: throw JsonDataException("Required property 'types' missing at ${reader.path}"),
        structs = structs ?: throw JsonDataException("Required property 'structs' missing at ${reader.path}"),
        actions = actions ?: throw JsonDataException("Required property 'actions' missing at ${reader.path}"),
        tables = tables ?: throw JsonDataException("Required property 'tables' missing at ${reader.path}"),
        ricardian_clauses = ricardian_clauses ?: throw JsonDataException("Required property 'ricardian_clauses' missing at ${reader.path}"),
        error_messages = error_messages ?: throw JsonDataException("Required property 'error_messages' missing at ${reader.path}"),
        abi_extensions = abi_extensions ?: throw JsonDataException("Required property 'abi_extensions' missing at ${reader.path}")
    )
  }

  /**
   * Throws rather than writing a JSON null; a caller that needs null output must wrap this adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: AbiContract?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight keys are written in this order, so a contract read from reordered input is written
    // back in this order.
    writer.beginObject()
    writer.name("version")
    stringAdapter.toJson(writer, value.version)
    writer.name("types")
    listOfAbiTypeAdapter.toJson(writer, value.types)
    writer.name("structs")
    listOfAbiStructAdapter.toJson(writer, value.structs)
    writer.name("actions")
    listOfAbiActionAdapter.toJson(writer, value.actions)
    writer.name("tables")
    listOfAbiTableAdapter.toJson(writer, value.tables)
    writer.name("ricardian_clauses")
    listOfAnyAdapter.toJson(writer, value.ricardian_clauses)
    writer.name("error_messages")
    listOfAnyAdapter.toJson(writer, value.error_messages)
    writer.name("abi_extensions")
    listOfAnyAdapter.toJson(writer, value.abi_extensions)
    writer.endObject()
  }
}
