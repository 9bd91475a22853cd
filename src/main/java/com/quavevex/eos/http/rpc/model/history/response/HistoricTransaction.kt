package com.quavevex.eos.http.rpc.model.history.response

import com.quavevex.eos.http.rpc.model.transaction.response.TransactionActionTrace
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Every property is required; block_time is read through the caller's Date adapter.
 */
@JsonClass(generateAdapter = true)
data class HistoricTransaction(
    val id: String,
    val trx: ExecutedTransactionParent,
    val block_time: Date,
    val block_num: Int,
    val last_irreversible_block: Int,
    val traces: List<TransactionActionTrace>
)
