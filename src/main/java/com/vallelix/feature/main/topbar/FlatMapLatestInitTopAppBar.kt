/*
 * Switches each Init action to the flow from initTopAppBar; a newer action cancels the flow
 * started for the previous one.
 */
package com.vallelix.feature.main.topbar

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

@OptIn(ExperimentalCoroutinesApi::class)
internal fun Flow<MainTopBarAction.Init>.flatMapLatestInitTopAppBar(interactor: MainTopBarInteractor) =
    flatMapLatest { interactor.initTopAppBar(it) }
