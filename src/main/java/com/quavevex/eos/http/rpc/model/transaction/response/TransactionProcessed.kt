package com.quavevex.eos.http.rpc.model.transaction.response

import com.squareup.moshi.JsonClass

/**
 * A pushed transaction's result; only except and block_num may be null or missing.
 */
@JsonClass(generateAdapter = true)
data class TransactionProcessed(
    val id: String,
    val receipt: TransactionParentReceipt,
    val elapsed: Int,
    val net_usage: Int,
    val scheduled: Boolean,
    val action_traces: List<TransactionActionTrace>,
    val except: Any?,
    val block_num: Int?
)
