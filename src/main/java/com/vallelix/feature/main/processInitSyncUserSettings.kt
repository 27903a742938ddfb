/*
 * On Init, relays the interactor's settings-sync results to this collector; the action's contents
 * are never read.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<MainResult>.processInitSyncUserSettings(
    interactor: MainInteractor,
    @Suppress("unused") action: MainAction.Init
) = emitAll(interactor.syncUserSettingsToStream())
