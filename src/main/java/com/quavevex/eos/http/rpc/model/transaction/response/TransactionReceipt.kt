package com.quavevex.eos.http.rpc.model.transaction.response

import com.squareup.moshi.JsonClass

/**
 * An action's receipt; auth_sequence keeps Moshi's untyped values.
 */
@JsonClass(generateAdapter = true)
data class TransactionReceipt(
    val receiver: String,
    val act_digest: String,
    val global_sequence: Long,
    val recv_sequence: Long,
    val auth_sequence: List<Any>,
    val code_sequence: Long,
    val abi_sequence: Long
)
