/*
 * On Init, re-emits the interactor's stream user connection results; the action itself is never
 * read.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<MainResult>.processConnectStreamUser(
    interactor: MainInteractor,
    @Suppress("unused") action: MainAction.Init
) = emitAll(interactor.connectStreamUser())
