package com.quavevex.eos.http.rpc.model.transaction.response

import com.squareup.moshi.JsonClass

/**
 * A transaction's receipt; all three properties are required.
 */
@JsonClass(generateAdapter = true)
data class TransactionParentReceipt(
    val status: String,
    val cpu_usage_us: Int,
    val net_usage_words: Int
)
