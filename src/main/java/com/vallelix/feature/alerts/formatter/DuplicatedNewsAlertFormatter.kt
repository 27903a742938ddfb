/*
 * Formats news-duplication alerts by selecting the success or failure string resource from the
 * alert type and inserting the bolded message title; other types yield null.
 */
package com.vallelix.feature.alerts.formatter

import android.content.Context
import android.text.SpannableString
import com.vallelix.extensions.toBold
import com.vallelix.module.data.model.api.response.alerts.AlertResponse
import com.vallelix.util.SpannableStringFormatter
import nl.vallelix.libema.R

class DuplicatedNewsAlertFormatter(
    private val spannableStringFormatter: SpannableStringFormatter,
    private val context: Context
) {
    fun getAlertText(alert: AlertResponse): SpannableString? {
        // A missing title is substituted here, so these two types never return null.
        val title: String = alert.embedded?.message?.title ?: ""
        return when (alert.alertType) {
            AlertResponse.AlertType.DUPLICATED_NEWS_SUCCESS -> getDuplicationMessage(R.string.ALERT_NEWS_DUPLICATION_SUCCEEDED, title)
            AlertResponse.AlertType.DUPLICATED_NEWS_FAILED -> getDuplicationMessage(R.string.ALERT_NEWS_DUPLICATION_FAILED, title)
            else -> null
        }
    }

    /**
     * baseString is a string resource id, resolved through the context before formatting.
     */
    private fun getDuplicationMessage(baseString: Int, title: String): SpannableString {
        return spannableStringFormatter.formatSpannableString(context.resources.getString(baseString), title.toBold())
    }
}
