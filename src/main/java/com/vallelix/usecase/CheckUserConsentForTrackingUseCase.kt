/*
 * Decides whether the active user should be asked for tracking consent, gated by the trackingUsers
 * feature toggle. It takes the first combined-toggles snapshot and the first active user, maps the
 * user's consent state to a prompt choice, and wraps it in Enabled only when tracking is toggled
 * on.
 */
package com.vallelix.usecase

import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.util.FeatureToggle
import kotlinx.coroutines.flow.first

class CheckUserConsentForTrackingUseCase(
    private val userRepository: UserRepository,
    private val featureToggleRepositoryCo: FeatureToggleRepositoryCo
) {

    suspend fun execute(): FeatureToggle<ConsentPrompt> {
        val toggles = featureToggleRepositoryCo.getCombinedTogglesFlow().first()
        // Suspends until the active-user flow emits a value that passes filterSome.
        val user = userRepository.getActiveUserFlow().filterSome().first()
        val consentPrompt = when (user.trackingConsent) {
            UserModel.TrackingConsent.UNKNOWN -> ConsentPrompt.ASK_CONSENT
            else -> ConsentPrompt.DONT_ASK_CONSENT
        }
        // With the toggle off the result is Disabled, whatever the user's consent.
        return when (toggles.trackingUsers) {
            true -> FeatureToggle.Enabled(consentPrompt)
            false -> FeatureToggle.Disabled
        }
    }
}
