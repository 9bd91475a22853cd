/*
 * Holds one action from a transaction response: account, name, authorization list, free-form data
 * and optional hex_data.
 */
package com.quavevex.eos.http.rpc.model.transaction.response

import com.quavevex.eos.http.rpc.model.transaction.TransactionAuthorization
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionAct(
    val account: String,
    val name: String,
    val authorization: List<TransactionAuthorization>,
    val data: Any,
    val hex_data: String?
)
