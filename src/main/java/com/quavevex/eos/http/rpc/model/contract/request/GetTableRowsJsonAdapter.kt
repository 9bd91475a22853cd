/*
 * Converts GetTableRows to and from a JSON object whose eleven keys match its properties. Three
 * Moshi adapters are fetched once from the supplied Moshi and handle the String, Boolean and Int
 * values; each is wrapped with nonNull, so a JSON null is rejected. fromJson reads keys in any
 * order into nullable locals and skips unknown ones. It builds the object only once every key has
 * been seen, while toJson writes all eleven keys in one fixed order.
 */
package com.quavevex.eos.http.rpc.model.contract.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

/**
 * [JsonAdapter] for [GetTableRows]
 */
class GetTableRowsJsonAdapter(moshi: Moshi) : JsonAdapter<GetTableRows>() {

    /**
     * Key table for selectName: the position of each name here is the index the when branches in
     * fromJson match on, so adding or reordering names needs the same change there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "scope",
        "code",
        "table",
        "table_key",
        "json",
        "limit",
        "lower_bound",
        "upper_bound",
        "key_type",
        "index_position",
        "encode_type"
    )

    /**
     * Shared by the nine String properties; nonNull makes a JSON null fail instead of producing a
     * Kotlin null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java
    ).nonNull()

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType
    ).nonNull()

    /**
     * Reads limit; a number with a fraction or outside the Int range fails with JsonDataException.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType
    ).nonNull()

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetTableRows)"
    }

    @Throws(
        IOException::class
    )
    override fun fromJson(reader: JsonReader): GetTableRows {
            // Each local stays null until its key is read, which is how the end of fromJson tells
            // a missing key from a present one.
            var scope: String? = null
            var code: String? = null
            var table: String? = null
            var table_key: String? = null
            var json: Boolean? = null
            var limit: Int? = null
            var lower_bound: String? = null
            var upper_bound: String? = null
            var key_type: String? = null
            var index_position: String? = null
            var encode_type: String? = null

            reader.beginObject()
            while (reader.hasNext()) {
                // selectName returns the matching index from options, or -1 without consuming the
                // name when the key is not listed.
                when (reader.selectName(options)) {
                    -1 -> {
                        // Unknown property: skip its name and value
                        reader.skipName()
                        // skipValue also skips a whole nested object or array, so unknown keys
                        // never reach the result and are not written back by toJson.
                        reader.skipValue()
                    }
                    0 -> {
                        // A key that appears twice keeps its last value, since each branch just
                        // overwrites the local.
                        scope = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'scope' was null at "
                                + reader.path)
                    }
                    1 -> {
                        code = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'code' was null at "
                                + reader.path)
                    }
                    2 -> {
                        table = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'table' was null at "
                                + reader.path)
                    }
                    3 -> {
                        table_key = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'table_key' was null at "
                                + reader.path)
                    }
                    4 -> {
                        // json accepts only a JSON true or false; any other token fails with
                        // JsonDataException.
                        json = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'json' was null at "
                                + reader.path)
                    }
                    5 -> {
                        limit = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'limit' was null at "
                                + reader.path)
                    }
                    6 -> {
                        lower_bound = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'lower_bound' was null at "
                                + reader.path)
                    }
                    7 -> {
                        upper_bound = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'upper_bound' was null at "
                                + reader.path)
                    }
                    8 -> {
                        key_type = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'key_type' was null at "
                                + reader.path)
                    }
                    9 -> {
                        index_position = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'index_position' was null at "
                                + reader.path)
                    }
                    10 -> {
                        encode_type = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'encode_type' was null at "
                                + reader.path)
                    }
                }
            }
            // Missing keys are only detected after the whole object is consumed, so the messages
            // below report the object's path rather than a field's.
            reader.endObject()
            // The first absent key in constructor order is the one reported; an object lacking
            // both limit and key_type, for example, fails naming limit.
            return GetTableRows(
                scope = scope ?: throw JsonDataException("Required property 'scope' missing at " + reader.path),
                code = code ?: throw JsonDataException("Required property 'code' missing at " + reader.path),
                table = table ?: throw JsonDataException("Required property 'table' missing at " + reader.path),
                table_key = table_key ?: throw JsonDataException("Required property 'table_key' missing at " + reader.path),
                json = json ?: throw JsonDataException("Required property 'json' missing at " + reader.path),
                limit = limit ?: throw JsonDataException("Required property 'limit' missing at " + reader.path),
                lower_bound = lower_bound ?: throw JsonDataException("Required property 'lower_bound' missing at " + reader.path),
                upper_bound = upper_bound ?: throw JsonDataException("Required property 'upper_bound' missing at " + reader.path),
                key_type = key_type ?: throw JsonDataException("Required property 'key_type' missing at " + reader.path),
                index_position = index_position ?: throw JsonDataException("Required property 'index_position' missing at " + reader.path),
                encode_type = encode_type ?: throw JsonDataException("Required property 'encode_type' missing at " + reader.path)
            )
    }

    @Throws(
        IOException::class
    )
    override fun toJson(writer: JsonWriter, value: GetTableRows?) {
        // Null is refused here rather than written as a JSON null.
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in declaration order regardless of the order they were read in, and
        // every key is written each time, so the output passes fromJson's required-key check.
        writer.beginObject()
        writer.name("scope")
        stringAdapter.toJson(writer, value.scope)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("table")
        stringAdapter.toJson(writer, value.table)
        writer.name("table_key")
        stringAdapter.toJson(writer, value.table_key)
        writer.name("json")
        booleanAdapter.toJson(writer, value.json)
        writer.name("limit")
        intAdapter.toJson(writer, value.limit)
        writer.name("lower_bound")
        stringAdapter.toJson(writer, value.lower_bound)
        writer.name("upper_bound")
        stringAdapter.toJson(writer, value.upper_bound)
        writer.name("key_type")
        stringAdapter.toJson(writer, value.key_type)
        writer.name("index_position")
        stringAdapter.toJson(writer, value.index_position)
        writer.name("encode_type")
        stringAdapter.toJson(writer, value.encode_type)
        writer.endObject()
    }
}
