package com.quavevex.eos.http.rpc.model.block.response

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The adapter calls this constructor by position, so the property order is binding.
 */
@JsonClass(generateAdapter = true)
data class BlockHeaderStateHeader(
    val timestamp: Date,
    val producer: String,
    val confirmed: Int,
    val previous: String,
    val transaction_mroot: String,
    val action_mroot: String,
    val schedule_version: Int,
    val header_extensions: List<Any>,
    val producer_signature: String
)
