/*
 * Holds one action trace: its receipt, the action, elapsed count, console text and transaction id.
 */
package com.quavevex.eos.http.rpc.model.transaction.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionActionTrace(
    val receipt: TransactionReceipt,
    val act: TransactionAct,
    val elapsed: Int,
    val console: String,
    val trx_id: String
)
