/*
 * Chooses the text for journey alerts by alertType. Enrolment and launch-failure alerts get a
 * message with the journey title in bold, or a fixed fallback string when the title is null or
 * blank. Any other alert type yields null.
 */
package com.vallelix.feature.alerts.formatter

import android.content.Context
import android.text.SpannableString
import com.vallelix.extensions.toBold
import com.vallelix.module.data.model.api.response.alerts.AlertResponse
import com.vallelix.util.SpannableStringFormatter
import nl.vallelix.libema.R

class JourneysAlertFormatter(
    private val spannableStringFormatter: SpannableStringFormatter,
    private val context: Context
) {
    /**
     * Only two alert types produce text here; every other type falls through to null.
     */
    fun getAlertText(alert: AlertResponse): SpannableString? {
        return when (alert.alertType) {
            AlertResponse.AlertType.JOURNEY_PARTICIPANT_ENROLLED -> {
                getAssignedNewJourneyText(alert)
            }
            AlertResponse.AlertType.JOURNEY_FAILED_TO_LAUNCH -> {
                getFailedToLaunchJourneyText(alert)
            }
            else -> {
                null
            }
        }
    }

    fun getFailedToLaunchJourneyText(alert: AlertResponse): SpannableString {
        // isNullOrBlank treats a missing embedded object, a missing journey, a null title and a
        // whitespace-only title alike. The title is therefore non-null in the else branch, where
        // !! is used.
        return if (alert.embedded?.journey?.title.isNullOrBlank()) {
            SpannableString(
                context.resources.getString(R.string.ALERT_FAILED_TO_LAUNCH_JOURNEY_FALLBACK)
            )
        } else {
            spannableStringFormatter.formatSpannableString(
                base = context.resources.getString(R.string.ALERT_FAILED_TO_LAUNCH_JOURNEY),
                alert.embedded?.journey?.title!!.toBold()
            )
        }
    }

    fun getAssignedNewJourneyText(alert: AlertResponse): SpannableString {
        // Uses the same guard as the launch-failure text, so a title of only spaces shows the
        // fallback instead of an empty bold span.
        return if (alert.embedded?.journey?.title.isNullOrBlank()) {
            SpannableString(
                context.resources.getString(R.string.ALERT_NEW_JOURNEY_FALLBACK)
            )
        } else {
            spannableStringFormatter.formatSpannableString(
                base = context.resources.getString(
                    R.string.ALERT_NEW_JOURNEY
                ),
                alert.embedded?.journey?.title!!.toBold()
            )
        }
    }
}
