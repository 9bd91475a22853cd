/*
 * Converts BlockHeaderStateHeader to and from a JSON object with nine snake_case keys, using
 * Moshi. The constructor gets one sub-adapter per field type from the given Moshi, and both
 * directions reuse them. Reading accepts keys in any order, skips unknown ones, and builds the
 * object only after every key has been seen with a non-null value. Writing emits all nine keys in
 * a fixed order.
 */
package com.quavevex.eos.http.rpc.model.block.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

class BlockHeaderStateHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<BlockHeaderStateHeader>() {


    /**
     * The position of each name sets the index that selectName returns, and the when branches in
     * fromJson depend on it: "producer" is index 1, so it goes to branch 1. Changing this order
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "producer", "confirmed", "previous", "transaction_mroot", "action_mroot", "schedule_version", "header_extensions", "producer_signature")

    /**
     * The Date lookup happens in this constructor, so the given Moshi must be able to supply a
     * Date adapter. nonNull makes these adapters reject a JSON null for the field.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java).nonNull()

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java).nonNull()

    /**
     * Elements are read through Moshi's adapter for Object, so they come back as maps, lists,
     * strings, booleans or doubles, not typed objects.
     */
    private val listOfAnyAdapter: JsonAdapter<List<Any>> = moshi.adapter<List<Any>>(Types.newParameterizedType(List::class.java, Any::class.java)).nonNull()
    /**
     * Nullable locals record which keys have appeared. If a key repeats, the last value read wins.
     */
    override fun fromJson(reader: JsonReader): BlockHeaderStateHeader {
        var timestamp: Date? = null
        var producer: String? = null
        var confirmed: Int? = null
        var previous: String? = null
        var transaction_mroot: String? = null
        var action_mroot: String? = null
        var schedule_version: Int? = null
        var header_extensions: List<Any>? = null
        var producer_signature: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options and leaves that name unread.
            when (reader.selectName(options)) {
                0 -> timestamp = dateAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'timestamp' was null at ${reader.path}")
                1 -> producer = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'producer' was null at ${reader.path}")
                2 -> confirmed = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'confirmed' was null at ${reader.path}")
                3 -> previous = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'previous' was null at ${reader.path}")
                4 -> transaction_mroot = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'transaction_mroot' was null at ${reader.path}")
                5 -> action_mroot = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'action_mroot' was null at ${reader.path}")
                6 -> schedule_version = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'schedule_version' was null at ${reader.path}")
                7 -> header_extensions = listOfAnyAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'header_extensions' was null at ${reader.path}")
                8 -> producer_signature = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'producer_signature' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the loop restarts at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after the object closes, so the path in these messages points
        // at the enclosing object rather than at a field. The first missing property stops
        // construction.
        return BlockHeaderStateHeader(
            timestamp ?: throw JsonDataException("Required property 'timestamp' missing at ${reader.path}"),
            producer ?: throw JsonDataException("Required property 'producer' missing at ${reader.path}"),
            confirmed ?: throw JsonDataException("Required property 'confirmed' missing at ${reader.path}"),
            previous ?: throw JsonDataException("Required property 'previous' missing at ${reader.path}"),
            transaction_mroot ?: throw JsonDataException("Required property 'transaction_mroot' missing at ${reader.path}"),
            action_mroot ?: throw JsonDataException("Required property 'action_mroot' missing at ${reader.path}"),
            schedule_version ?: throw JsonDataException("Required property 'schedule_version' missing at ${reader.path}"),
            header_extensions ?: throw JsonDataException("Required property 'header_extensions' missing at ${reader.path}"),
            producer_signature ?: throw JsonDataException("Required property 'producer_signature' missing at ${reader.path}")
        )
    }

    /**
     * Moshi's null handling is not applied here, so writing a null value requires wrapping this
     * adapter in nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: BlockHeaderStateHeader?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        dateAdapter.toJson(writer, value.timestamp)
        writer.name("producer")
        stringAdapter.toJson(writer, value.producer)
        writer.name("confirmed")
        intAdapter.toJson(writer, value.confirmed)
        writer.name("previous")
        stringAdapter.toJson(writer, value.previous)
        writer.name("transaction_mroot")
        stringAdapter.toJson(writer, value.transaction_mroot)
        writer.name("action_mroot")
        stringAdapter.toJson(writer, value.action_mroot)
        writer.name("schedule_version")
        intAdapter.toJson(writer, value.schedule_version)
        writer.name("header_extensions")
        listOfAnyAdapter.toJson(writer, value.header_extensions)
        writer.name("producer_signature")
        stringAdapter.toJson(writer, value.producer_signature)
        writer.endObject()
    }

    /**
     * This text appears when Moshi describes the adapter, for example in its error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BlockHeaderStateHeader)"
}
