/*
 * Request body that carries a set of profile EIDs, so duplicates collapse.
 */
package com.vallelix.module.data.model.api.request

data class SyncStreamChatUsersRequest(
    val profileEIDs: Set<String>,
)
