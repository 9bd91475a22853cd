package com.quavevex.eos.http.rpc.example

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date

/**
 * Does a caller's part: builds Moshi with the Date adapter, reads the JSON on standard input as the
 * model named by the argument (e.g. info.Info), and prints the object and the JSON written back.
 */
fun main(args: Array<String>) {
    val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).build()
    val adapter = moshi.adapter<Any>(Class.forName("com.quavevex.eos.http.rpc.model." + args[0]))
    val value = adapter.fromJson(System.`in`.bufferedReader().readText())
    println(value)
    println(adapter.toJson(value))
}
