/*
 * Converts AbiForAccount to and from JSON with Moshi's streaming reader and writer. fromJson walks
 * the object once, matches each key to an index through options and hands the value to a non-null
 * sub-adapter. The object is built only after endObject, so a missing key shows up as a
 * JsonDataException at that point. toJson writes both fields in a fixed order and refuses a null
 * root value.
 */
package com.quavevex.eos.http.rpc.model.contract.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AbiForAccountJsonAdapter(moshi: Moshi) : JsonAdapter<AbiForAccount>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is account_name and 1 is
     * abi.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account_name", "abi")
    /**
     * The nonNull wrappers make a JSON null for either field fail instead of producing a Kotlin
     * null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()
    private val abiContractAdapter: JsonAdapter<AbiContract> =
            moshi.adapter(AbiContract::class.java).nonNull()

    override fun toString(): String = "GeneratedJsonAdapter(AbiForAccount)"

    override fun fromJson(reader: JsonReader): AbiForAccount {
        var account_name: String? = null
        var abi: AbiContract? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one, so the last
                // occurrence wins.
                0 -> account_name = stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'account_name' was null at ${reader.path}")
                1 -> abi = abiContractAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'abi' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array,
                    // which keeps the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field still null here was never present; for example, an object holding only "abi"
        // fails on account_name.
        return AbiForAccount(
                account_name = account_name
                        ?: throw JsonDataException("Required property 'account_name' missing at ${reader.path}"),
                abi = abi ?: throw JsonDataException("Required property 'abi' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: AbiForAccount?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_name")
        stringAdapter.toJson(writer, value.account_name)
        writer.name("abi")
        abiContractAdapter.toJson(writer, value.abi)
        writer.endObject()
    }
}
