/*
 * Combines the flag and the toggles into a Pair with the flag first, the order that
 * CheckAllowedToPostFlow destructures.
 */
package com.vallelix.feature.compose.message

import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel

/**
 * Pairs the flag with the feature toggles
 */
internal class ComposeMessageInteractorCheckAllowedToPostTransform() {

    suspend operator fun invoke(
        canSelectRecipients: Boolean,
        toggles: FeatureToggleModel
    ) = canSelectRecipients to toggles

}
