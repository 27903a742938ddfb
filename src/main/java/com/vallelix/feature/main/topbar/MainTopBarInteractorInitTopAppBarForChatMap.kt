/*
 * Maps each pair of feature toggles and chat initialization state to a ComposeOptionsLoaded
 * result, one result per emitted pair.
 */
package com.vallelix.feature.main.topbar

import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import io.getstream.chat.android.models.InitializationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<Pair<FeatureToggleModel, InitializationState>>.getChatComposeOptionsFlow(): Flow<MainTopBarResult.ComposeOptionsLoaded> {
    return map { it.toComposeOptionsLoaded() }
}
