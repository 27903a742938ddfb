/*
 * Loads the total task counts for both tabs in parallel for the stored network eid.
 */
package com.vallelix.feature.tasks.usecase

import com.vallelix.util.SharedStorageUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class LoadTasksTabCountUseCase(
    private val sharedStorageUtils: SharedStorageUtils,
    private val fetchAndStoreTasksUseCase: FetchAndStoreTasksUseCase,
) {
    suspend fun execute() {
        // A null or blank eid skips both loads; coroutineScope makes execute wait for both loads,
        // and if one fails the other is cancelled.
        sharedStorageUtils.getNetworkEid()?.takeIf { it.isNotBlank() }?.let { networkEid ->
            coroutineScope {
                awaitAll(
                    async { fetchAndStoreTasksUseCase.loadMyTasksTotalCount(networkEid) },
                    async { fetchAndStoreTasksUseCase.loadOtherTasksTotalCount(networkEid) }
                )
            }
        }
    }
}
