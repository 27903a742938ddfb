/*
 * Produces the scheduled-news published text by inserting the embedded message's title, in bold,
 * into a fixed base string.
 */
package com.vallelix.feature.alerts.formatter

import android.content.Context
import android.text.SpannableString
import com.vallelix.extensions.toBold
import com.vallelix.module.data.model.api.response.alerts.AlertResponse
import com.vallelix.util.SpannableStringFormatter
import nl.vallelix.libema.R

class ScheduledNewsAlertFormatter(
    private val spannableStringFormatter: SpannableStringFormatter,
    private val context: Context
) {

    fun getAlertText(alert: AlertResponse): SpannableString {
        // There is no fallback string here: a missing embedded object, message or title becomes an
        // empty bold title.
        return spannableStringFormatter.formatSpannableString(
            base = context.resources.getString(R.string.ALERT_SCHEDULED_NEWS_PUBLISHED),
            alert.embedded?.message?.title.orEmpty().toBold()
        )
    }
}
