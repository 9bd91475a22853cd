/*
 * Models a block header's producer schedule as a version number and a list of producers.
 */
package com.quavevex.eos.http.rpc.model.block.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlockHeaderSchedule(
    val version: Int,
    val producers: List<BlockHeaderProducer>
)
