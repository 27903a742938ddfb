/*
 * Turns each network id from the source into a ComposeOptionsLoaded result that holds only
 * ComposeNews when the use case offers it, and an empty list otherwise.
 */
package com.vallelix.feature.main.topbar

import com.vallelix.usecase.ComposeOption
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalCoroutinesApi::class)
internal fun MainTopBarInteractor.newsComposeOptionsFlow(source: Flow<String>) =
    source
        .flatMapLatest { networkEid ->
            toggledGetComposeOptionsUseCase.executeCo(networkEid, null, networkEid).map {
                it.contains(ComposeOption.ComposeNews)
            }
        }
        .map {
            val result = if (it) {
                listOf(ComposeOption.ComposeNews)
            } else emptyList()
            MainTopBarResult.ComposeOptionsLoaded(result)
        }
        .catch { reportNewsComposeOptionsError(it) }
