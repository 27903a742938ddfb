/*
 * Exposes app settings as Boolean flows. Low data mode is read from a stored preference, and each
 * other switch is one field taken from the feature toggle repository's combined toggles flow, so
 * each flow emits once per upstream emission.
 */
package com.vallelix.util.compositionlocal

import com.vallelix.storage.repository.SharedPreferenceRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AppConfigImpl(
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val featureToggleRepository: FeatureToggleRepositoryCo
) : AppConfig {

    /**
     * The key is looked up with a default of false, and the map turns any null emission into
     * false, so collectors never receive null.
     */
    override fun isLowDataModeEnabled(): Flow<Boolean> = sharedPreferenceRepository.getFlow<Boolean>(
        "low_data_mode_enable",
        false
    ).map { it ?: false }

    /**
     * Without distinctUntilChanged, a change to any other field in the combined toggles repeats
     * this same value to collectors.
     */
    override fun isStreamChatEnabled(): Flow<Boolean> = featureToggleRepository.combinedTogglesFlow.map {
        it.isStreamChatEnabled
    }

    override fun isProfileRedesignEnabled(): Flow<Boolean> = featureToggleRepository.combinedTogglesFlow.map {
        it.userProfileRedesign
    }

    override fun isGroupProfileRedesignEnabled(): Flow<Boolean> = featureToggleRepository.combinedTogglesFlow.map {
        it.groupProfileRedesign
    }

    override fun isStreamChatChannelPinEnabled(): Flow<Boolean> = featureToggleRepository.combinedTogglesFlow.map {
        it.isStreamChatChannelPinEnabled
    }

    override fun isKnowledgeBaseNewNavigatorEnabled(): Flow<Boolean> =
        featureToggleRepository.combinedTogglesFlow.map { it.knowledgeBaseNewNavigator }

    override fun isStreamChatUserPrivacyEnabled(): Flow<Boolean> =
        featureToggleRepository.combinedTogglesFlow.map { it.isStreamChatUserPrivacyEnabled }

    override fun isUserOnlineStatusEnabled(): Flow<Boolean> =
        featureToggleRepository.combinedTogglesFlow.map { it.userOnlineStatus }
}
