/*
 * Builds the content for a tracking consent prompt: a title, description and button labels from
 * string resources, and a fixed drawable icon. The strings are looked up through context on every
 * call, so they follow that context's current resources.
 */
package com.vallelix.ui.models.mappers

import android.content.Context
import com.vallelix.ui.models.TrackingConsentUiModel
import nl.vallelix.libema.R

class TrackingConsentMapper(private val context: Context) {
    fun mapTrackingConsent(): TrackingConsentUiModel =
        TrackingConsentUiModel(
            title = context.getString(R.string.TRACKING_CONSENT_TITLE),
            description = context.getString(R.string.TRACKING_CONSENT_DESCRIPTION),
            iconId = R.drawable.ic_mixpanel_consent,
            positiveButtonText = context.getString(R.string.TRACKING_CONSENT_BUTTON_POSITIVE),
            negativeButtonText = context.getString(R.string.TRACKING_CONSENT_BUTTON_NEGATIVE),
        )
}
