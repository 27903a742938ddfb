/*
 * Emits the LoadingStarted result once into whatever collector it is given, and keeps no state.
 */
package com.vallelix.feature.settings.privacy

import com.vallelix.viewmodel.privacy.PrivacySettingsResult
import kotlinx.coroutines.flow.FlowCollector

class LoadingStartedEmitter {
    suspend fun emitTo(collector: FlowCollector<Any?>) {
        collector.emit(PrivacySettingsResult.LoadingStarted)
    }
}
