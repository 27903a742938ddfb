/*
 * Loads the first page of drill-down results for the action's type by forwarding every value of
 * the delegate's search flow.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import com.vallelix.feature.search.global.toDomainModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<GlobalSearchTypeResult>.loadSearchResults(
    delegate: GlobalSearchTypeInteractorDelegate,
    action: GlobalSearchTypeAction.Load,
    query: String
) {
    // The offset is fixed at 0, so a fresh load always starts from the top, unlike
    // loadMoreSearchResults.
    emitAll(
        delegate.getSearchFlow(
            eid = delegate.networkEid,
            query = query,
            type = action.type.toDomainModel(),
            offset = 0
        )
    )
}
