package com.quavevex.eos.http.rpc.model.transaction

import com.quavevex.eos.http.rpc.model.account.response.AccountAuthPermission

/**
 * An action's authorization is the same actor and permission pair as an account's, read and
 * written by AccountAuthPermissionJsonAdapter.
 */
typealias TransactionAuthorization = AccountAuthPermission
