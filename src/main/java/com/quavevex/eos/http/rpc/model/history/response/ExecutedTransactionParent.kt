package com.quavevex.eos.http.rpc.model.history.response

import com.quavevex.eos.http.rpc.model.transaction.response.TransactionParentReceipt
import com.squareup.moshi.JsonClass

/**
 * trx is left untyped, as Moshi's generic values; both properties are required.
 */
@JsonClass(generateAdapter = true)
data class ExecutedTransactionParent(
    val receipt: TransactionParentReceipt,
    val trx: Any
)
