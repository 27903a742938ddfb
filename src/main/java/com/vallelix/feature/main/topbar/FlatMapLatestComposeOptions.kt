/*
 * Switches each string to the use case's result flow; a newer string cancels collection of the
 * previous inner flow.
 */
package com.vallelix.feature.main.topbar

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

@OptIn(ExperimentalCoroutinesApi::class)
internal fun Flow<String>.flatMapLatestComposeOptions(interactor: MainTopBarInteractor) =
    flatMapLatest { interactor.toggledGetComposeOptionsUseCase.executeCo(it, null, it) }
