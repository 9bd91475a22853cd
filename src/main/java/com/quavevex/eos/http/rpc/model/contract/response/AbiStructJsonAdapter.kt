/*
 * Converts AbiStruct to and from JSON with Moshi's streaming API. fromJson reads the object's keys
 * in any order, matches each one by index through options and sends each value to a non-null
 * String or List<AbiField> adapter. The struct is built only once the whole object has been read.
 * A key that is absent or holds JSON null causes a JsonDataException, and unknown keys are
 * skipped. toJson writes name, base and fields in that fixed order and rejects a null root value.
 */
package com.quavevex.eos.http.rpc.model.contract.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AbiStructJsonAdapter(moshi: Moshi) : JsonAdapter<AbiStruct>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is name, 1 is base and 2 is
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "base", "fields")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()
    /**
     * A parameterized type is needed because List::class alone loses the AbiField element type, so
     * Moshi could not pick the element adapter.
     */
    private val listOfAbiFieldAdapter: JsonAdapter<List<AbiField>> =
            moshi.adapter<List<AbiField>>(Types.newParameterizedType(List::class.java,
                    AbiField::class.java)).nonNull()

    override fun toString(): String = "GeneratedJsonAdapter(AbiStruct)"

    override fun fromJson(reader: JsonReader): AbiStruct {
        var name: String? = null
        var base: String? = null
        var fields: List<AbiField>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'name' was null at ${reader.path}")
                1 -> base = stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'base' was null at ${reader.path}")
                // An empty JSON array is accepted as an empty list; only null or absence fails. A
                // repeated key keeps its last value.
                2 -> fields = listOfAbiFieldAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'fields' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes nested objects or arrays whole, so an unknown key never
                    // disturbs the parsing of the keys that follow.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field still null at this point was never read; for example, {"name":"a","base":""}
        // fails on fields.
        return AbiStruct(
                name = name
                        ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
                base = base
                        ?: throw JsonDataException("Required property 'base' missing at ${reader.path}"),
                fields = fields
                        ?: throw JsonDataException("Required property 'fields' missing at ${reader.path}")
        )
    }

    /**
     * A null value throws here unless the adapter is wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: AbiStruct?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("base")
        stringAdapter.toJson(writer, value.base)
        writer.name("fields")
        listOfAbiFieldAdapter.toJson(writer, value.fields)
        writer.endObject()
    }
}
