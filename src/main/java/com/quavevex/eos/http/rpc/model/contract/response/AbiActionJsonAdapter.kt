/*
 * Converts AbiAction to and from a JSON object with the keys name, type and ricardian_contract,
 * all strings. One nonNull String adapter from the given Moshi serves every field. fromJson
 * collects values in any key order and skips unknown keys. It constructs AbiAction only after the
 * object ends, while toJson writes the three keys in a fixed order.
 */
package com.quavevex.eos.http.rpc.model.contract.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class AbiActionJsonAdapter(moshi: Moshi) : JsonAdapter<AbiAction>() {

    /**
     * Indices 0, 1 and 2 here are the when branches in fromJson, so the two lists must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "type",
        "ricardian_contract"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java
    ).nonNull()

    override fun toString(): String {
        return "GeneratedJsonAdapter(AbiAction)"
    }

    @Throws(
        IOException::class
    )
    override fun fromJson(reader: JsonReader): AbiAction {
        var name: String? = null
        var type: String? = null
        // Holds the ricardian_contract value; the shorter local name does not change the JSON key
        // or the constructor argument it feeds.
        var ricardian: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unlisted keys give -1 and are skipped along with their values; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'name' was null at "
                            + reader.path)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'type' was null at "
                            + reader.path)
                }
                2 -> {
                    ricardian = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'ricardian_contract' was null at "
                            + reader.path)
                }
            }
        }
        reader.endObject()
        // A missing key fails here: an object with only name and type, for example, fails naming
        // ricardian_contract, and when several keys are missing the first in this order is named.
        return AbiAction(
            name = name ?: throw JsonDataException("Required property 'name' missing at " + reader.path),
            type = type ?: throw JsonDataException("Required property 'type' missing at " + reader.path),
            ricardian_contract = ricardian ?: throw JsonDataException("Required property 'ricardian_contract' missing at " + reader.path)
        )
    }

    @Throws(
        IOException::class
    )
    override fun toJson(writer: JsonWriter, value: AbiAction?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("ricardian_contract")
        stringAdapter.toJson(writer, value.ricardian_contract)
        writer.endObject()
    }
}
