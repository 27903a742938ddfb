/*
 * Loads a further page of drill-down search results for the action's type. It forwards every value
 * of the delegate's search flow, starting at the action's offset.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import com.vallelix.feature.search.global.toDomainModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<GlobalSearchTypeResult>.loadMoreSearchResults(
    delegate: GlobalSearchTypeInteractorDelegate,
    action: GlobalSearchTypeAction.LoadMore,
    query: String
) {
    // emitAll suspends until the search flow completes, and nothing here catches its errors, so
    // any failure reaches the caller.
    emitAll(
        delegate.getSearchFlow(
            eid = delegate.networkEid,
            query = query,
            type = action.type.toDomainModel(),
            offset = action.offset
        )
    )
}
