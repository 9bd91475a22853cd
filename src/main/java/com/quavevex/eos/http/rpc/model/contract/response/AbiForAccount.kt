/*
 * Moshi-mapped response pairing an account name with its ABI contract.
 */
package com.quavevex.eos.http.rpc.model.contract.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AbiForAccount (
    val account_name: String,
    val abi: AbiContract
)
