package com.vallelix.feature.search.global.drilldown

import com.vallelix.feature.search.global.drilldown.delegate.GlobalSearchTypeAction
import com.vallelix.feature.search.global.drilldown.delegate.GlobalSearchTypeInteractorDelegate
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The drilldown screen searches one item type, so all its work is done by the search type delegate.
 */
class GlobalSearchDrilldownInteractor(
    private val globalSearchTypeInteractorDelegate: GlobalSearchTypeInteractorDelegate
) : CoInteractor<Action, Result> {

    override fun actionProcessor(action: Flow<Action>): Flow<Result> =
        globalSearchTypeInteractorDelegate.actionProcessor(action.filterIsInstance<GlobalSearchTypeAction>())
}
