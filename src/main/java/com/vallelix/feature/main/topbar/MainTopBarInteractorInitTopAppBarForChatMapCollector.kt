/*
 * Chooses which compose options the top bar offers from the chat feature toggle and the chat
 * initialization state.
 */
package com.vallelix.feature.main.topbar

import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.usecase.ComposeOption
import io.getstream.chat.android.models.InitializationState

// Private messages are offered unless Stream chat is enabled but not yet initialized.
internal fun Pair<FeatureToggleModel, InitializationState>.toComposeOptionsLoaded(): MainTopBarResult.ComposeOptionsLoaded {
    val (featureToggles, initializationState) = this
    val options =
        when {
            featureToggles.isStreamChatEnabled && initializationState == InitializationState.COMPLETE -> listOf(ComposeOption.ComposePrivateMessage)
            !featureToggles.isStreamChatEnabled -> listOf(ComposeOption.ComposePrivateMessage)
            else -> emptyList()
        }
    // An empty list is still wrapped and returned, so downstream code receives a result even when
    // no compose option is offered.
    return MainTopBarResult.ComposeOptionsLoaded(options)
}
