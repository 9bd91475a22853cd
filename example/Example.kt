package com.quavevex.eos.http.rpc.example

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date

/**
 * The caller's Date adapter: RFC 3339, where a time without a zone, as a node writes its block
 * times (2018-06-01T12:00:00.500), is read as UTC.
 */
val dateAdapter: JsonAdapter<Date> = object : JsonAdapter<Date>() {
    private val rfc3339 = Rfc3339DateJsonAdapter()
    override fun fromJson(reader: JsonReader): Date? = reader.nextString().let { text ->
        rfc3339.fromJsonValue(if (text.substringAfter('T').any { it == 'Z' || it == '+' || it == '-' }) text else text + "Z")
    }
    override fun toJson(writer: JsonWriter, value: Date?) = rfc3339.toJson(writer, value)
}.nullSafe()

/**
 * Does a caller's part: builds Moshi with the Date adapter, reads the JSON on standard input as the
 * model named by the argument (e.g. info.Info), and prints the object and the JSON written back.
 */
fun main(args: Array<String>) {
    val moshi = Moshi.Builder().add(Date::class.java, dateAdapter).build()
    val adapter = moshi.adapter<Any>(Class.forName("com.quavevex.eos.http.rpc.model." + args[0]))
    val value = adapter.fromJson(System.`in`.bufferedReader().readText())
    println(value)
    println(adapter.toJson(value))
}
