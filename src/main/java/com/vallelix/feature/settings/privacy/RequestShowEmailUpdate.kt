/*
 * Turns the show-email choice into a privacy option for the primary email and sends it as a user
 * settings update for the given network.
 */
package com.vallelix.feature.settings.privacy

import com.vallelix.module.data.model.api.response.UserSettingsResponse
import com.vallelix.viewmodel.privacy.PrivacySettingsAction

/**
 * Execute the network request to update the user settings
 */
internal suspend fun PrivacySettingsInteractor.requestShowEmailUpdate(action: PrivacySettingsAction.UpdateShowEmail) {
    // true maps to NETWORK and false maps to ONLY_ME.
    val privacyOption = if (action.isShow) UserSettingsResponse.PrivacyOption.NETWORK else UserSettingsResponse.PrivacyOption.ONLY_ME

    // Only the primary email entry is set in the privacy map.
    val settings = UserSettingsResponse(
        privacy = mapOf(UserSettingsResponse.PrivacyType.PRIMARY_EMAIL to privacyOption)
    )

    updateUserSettingsUseCase.executeCo(action.networkEid, settings)
}
