/*
 * Exercises the model types against realistic JSON, mostly by round trip: roundTrip reads a
 * string, writes the value back, demands the identical string and returns the value for further
 * checks. The top-level moshi carries only the Date adapter, so every other type uses the adapter
 * Moshi finds for it, and AdapterRulesTest reuses the same instance. TRACE and RECEIPT are shared
 * JSON pieces embedded in the history and pushed-transaction cases.
 */
package com.quavevex.eos.http.rpc.model

import com.quavevex.eos.http.rpc.example.dateAdapter
import com.quavevex.eos.http.rpc.model.account.response.AccountAuthPermission
import com.quavevex.eos.http.rpc.model.account.response.AccountAuthWait
import com.quavevex.eos.http.rpc.model.account.response.TotalResources
import com.quavevex.eos.http.rpc.model.account.response.VoterInfo
import com.quavevex.eos.http.rpc.model.block.response.BlockHeaderProducer
import com.quavevex.eos.http.rpc.model.block.response.BlockHeaderRootMerkle
import com.quavevex.eos.http.rpc.model.block.response.BlockHeaderSchedule
import com.quavevex.eos.http.rpc.model.block.response.BlockHeaderStateHeader
import com.quavevex.eos.http.rpc.model.contract.request.GetTableRows
import com.quavevex.eos.http.rpc.model.contract.response.AbiForAccount
import com.quavevex.eos.http.rpc.model.contract.response.AbiTable
import com.quavevex.eos.http.rpc.model.contract.response.AbiType
import com.quavevex.eos.http.rpc.model.history.response.HistoricTransaction
import com.quavevex.eos.http.rpc.model.info.Info
import com.quavevex.eos.http.rpc.model.transaction.TransactionAuthorization
import com.quavevex.eos.http.rpc.model.transaction.response.TransactionParentReceipt
import com.quavevex.eos.http.rpc.model.transaction.response.TransactionProcessed
import com.squareup.moshi.Moshi
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.util.Date

/** Built as the library's caller builds it: the Date adapter registered, nothing else. */
val moshi: Moshi = Moshi.Builder().add(Date::class.java, dateAdapter).build()

/** Reads [json] as [type], checks that writing it back gives the same JSON, and returns it. */
fun <T> roundTrip(type: Class<T>, json: String): T {
    val adapter = moshi.adapter(type)
    val value = adapter.fromJson(json)!!
    // The comparison is exact text, so an input round-trips only if it has no unknown keys and no
    // nulls, its keys are in the adapter's write order, and its numbers are spelled as the adapter
    // writes them.
    assertEquals(json, adapter.toJson(value))
    return value
}

/**
 * auth_sequence holds 5.0 rather than 5 because its list is untyped: the number is read as a
 * Double and written back as 5.0, so only that spelling survives roundTrip.
 */
const val TRACE = """{"receipt":{"receiver":"eosio.token","act_digest":"d1","global_sequence":100,"recv_sequence":7,""" +
    """"auth_sequence":[["alice",5.0]],"code_sequence":1,"abi_sequence":2},"act":{"account":"eosio.token","name":"transfer",""" +
    """"authorization":[{"actor":"alice","permission":"active"},{"actor":"bob","permission":"owner"}],""" +
    """"data":{"from":"alice","to":"bob"},"hex_data":"00aa"},"elapsed":12,"console":"ok","trx_id":"t1"}"""

const val RECEIPT = """{"status":"executed","cpu_usage_us":350,"net_usage_words":16}"""

class ModelJobsTest {
    @Test
    fun accountParts() {
        assertEquals(AccountAuthPermission("alice", "active"),
            roundTrip(AccountAuthPermission::class.java, """{"actor":"alice","permission":"active"}"""))
        assertEquals(AccountAuthWait(3600, 2), roundTrip(AccountAuthWait::class.java, """{"wait_sec":3600,"weight":2}"""))
        // 8589934592 is above Int's range, so the literal is a Long, a value an Int could not
        // carry.
        assertEquals(TotalResources("alice", "1.0000 EOS", "2.0000 EOS", 8589934592),
            roundTrip(TotalResources::class.java,
                """{"owner":"alice","net_weight":"1.0000 EOS","cpu_weight":"2.0000 EOS","ram_bytes":8589934592}"""))
        // The Double values keep their .0 in the JSON, e.g. 10000.0, because a Double is written
        // that way, and roundTrip needs the same text.
        assertEquals(VoterInfo("alice", "", listOf("prodone", "prodtwo"), 10000.0, 12.5, 0.0, 1),
            roundTrip(VoterInfo::class.java, """{"owner":"alice","proxy":"","producers":["prodone","prodtwo"],""" +
                """"staked":10000.0,"last_vote_weight":12.5,"proxied_vote_weight":0.0,"is_proxy":1}"""))
    }

    @Test
    fun blockHeaderState() {
        // The Date adapter writes milliseconds and a Z, so the input uses that form to round-trip;
        // Date(1527854400500) is the same instant as milliseconds since the epoch.
        val json = """{"timestamp":"2018-06-01T12:00:00.500Z","producer":"eosio","confirmed":1,"previous":"p0",""" +
            """"transaction_mroot":"t0","action_mroot":"a0","schedule_version":3,"header_extensions":[],"producer_signature":"SIG_K1_x"}"""
        val header = roundTrip(BlockHeaderStateHeader::class.java, json)
        assertEquals(BlockHeaderStateHeader(Date(1527854400500), "eosio", 1, "p0", "t0", "a0", 3, listOf(), "SIG_K1_x"), header)
        // A node writes its times without a zone; they are UTC.
        assertEquals(header, moshi.adapter(BlockHeaderStateHeader::class.java).fromJson(json.replace("500Z", "500")))
        assertEquals(BlockHeaderSchedule(3, listOf(BlockHeaderProducer("prodone", "EOS6a"), BlockHeaderProducer("prodtwo", "EOS5b"))),
            roundTrip(BlockHeaderSchedule::class.java, """{"version":3,"producers":[""" +
                """{"producer_name":"prodone","block_signing_key":"EOS6a"},{"producer_name":"prodtwo","block_signing_key":"EOS5b"}]}"""))
        assertEquals(BlockHeaderRootMerkle(listOf("aa", "bb"), 12),
            roundTrip(BlockHeaderRootMerkle::class.java, """{"_active_nodes":["aa","bb"],"_node_count":12}"""))
    }

    @Test
    fun tableRowsRequestWrittenAndReadBack() {
        val request = GetTableRows("alice", "eosio.token", "accounts", "", true, 10, "a", "z", "i64", "1", "dec")
        val adapter = moshi.adapter(GetTableRows::class.java)
        // Not a roundTrip, because the starting point is an object: it is written, the text is
        // compared with the expected key order, and the text is read back to an equal request.
        val json = adapter.toJson(request)
        assertEquals("""{"scope":"alice","code":"eosio.token","table":"accounts","table_key":"","json":true,"limit":10,""" +
            """"lower_bound":"a","upper_bound":"z","key_type":"i64","index_position":"1","encode_type":"dec"}""", json)
        assertEquals(request, adapter.fromJson(json))
    }

    @Test
    fun contractAbi() {
        // The whole ABI is read and written back, then its parts are checked; fields is mapped to
        // names since only those are compared.
        val abi = roundTrip(AbiForAccount::class.java, """{"account_name":"eosio.token","abi":{"version":"eosio::abi/1.0",""" +
            """"types":[{"new_type_name":"account_name","type":"name"}],""" +
            """"structs":[{"name":"transfer","base":"","fields":[{"name":"from","type":"account_name"},{"name":"memo","type":"string"}]}],""" +
            """"actions":[{"name":"transfer","type":"transfer","ricardian_contract":"rc"}],""" +
            """"tables":[{"name":"accounts","index_type":"i64","key_names":["currency"],"key_types":["uint64"],"type":"account"}],""" +
            """"ricardian_clauses":[],"error_messages":[],"abi_extensions":[]}}""").abi
        assertEquals(listOf(AbiType("account_name", "name")), abi.types)
        assertEquals(listOf("from", "memo"), abi.structs.single().fields.map { it.name })
        assertEquals("rc", abi.actions.single().ricardian_contract)
        assertEquals(AbiTable("accounts", "i64", listOf("currency"), listOf("uint64"), "account"), abi.tables.single())
    }

    @Test
    fun historicTransaction() {
        val trx = roundTrip(HistoricTransaction::class.java, """{"id":"t1","trx":{"receipt":$RECEIPT,""" +
            """"trx":{"signatures":["SIG_K1_x"]}},"block_time":"2018-06-01T12:00:00.500Z","block_num":100,""" +
            """"last_irreversible_block":90,"traces":[$TRACE]}""")
        assertEquals(TransactionParentReceipt("executed", 350, 16), trx.trx.receipt)
        // The inner trx is untyped, so its JSON object comes back as a map holding a list of
        // strings.
        assertEquals(mapOf("signatures" to listOf("SIG_K1_x")), trx.trx.trx)
        // block_time goes through the Date adapter and equals the instant used for the block
        // header above.
        assertEquals(Date(1527854400500), trx.block_time)
        assertEquals("transfer", trx.traces.single().act.name)
    }

    @Test
    fun chainInfo() {
        // Read only, not round-tripped: virtual_block_cpu_limit is not a model key and is skipped,
        // so written JSON would lack it; head_block_time stays the node's zone-less text.
        val info = moshi.adapter(Info::class.java).fromJson("""{"server_version":"0f6695cb","chain_id":"aca3",""" +
            """"head_block_num":1234567,"last_irreversible_block_num":1234240,"head_block_id":"0012d687",""" +
            """"head_block_time":"2018-06-01T12:00:00.500","head_block_producer":"eosproducer1","virtual_block_cpu_limit":200000000}""")
        assertEquals(Info("0f6695cb", "aca3", 1234567, 1234240, "0012d687", "2018-06-01T12:00:00.500", "eosproducer1"), info)
    }

    @Test
    fun pushedTransactionResult() {
        val processed = roundTrip(TransactionProcessed::class.java, """{"id":"t1","receipt":$RECEIPT,"elapsed":400,""" +
            """"net_usage":128,"scheduled":false,"action_traces":[$TRACE],"except":{"name":"tx_cpu_usage_exceeded"},"block_num":100}""")
        // except is untyped, so its object reads as a map.
        assertEquals(mapOf("name" to "tx_cpu_usage_exceeded"), processed.except)
        assertEquals(100, processed.block_num)
        val trace = processed.action_traces.single()
        // The untyped auth_sequence yields nested lists with the number as a Double.
        assertEquals(listOf(listOf("alice", 5.0)), trace.receipt.auth_sequence)
        assertEquals(2, trace.receipt.abi_sequence)
        // TransactionAuthorization is an alias, so these are AccountAuthPermission values compared
        // by data-class equality.
        assertEquals(listOf(TransactionAuthorization("alice", "active"), TransactionAuthorization("bob", "owner")),
            trace.act.authorization)
        assertEquals("00aa", trace.act.hex_data)
    }
}
