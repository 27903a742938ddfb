/*
 * Turns an alert into display text by choosing a formatter for its alert type, with a common
 * formatter for every unlisted type. Each call creates a new type-specific formatter with only the
 * dependencies it needs. When the chosen formatter gives null or blank text, the alert is reported
 * through the logger and a localized unknown-alert string is returned, so callers always receive
 * non-null text.
 */
package com.vallelix.feature.alerts.formatter

import android.content.Context
import android.text.SpannableString
import com.vallelix.module.data.model.api.response.alerts.AlertResponse
import com.vallelix.storage.IDBHandler
import com.vallelix.util.Logger
import com.vallelix.util.SpannableStringFormatter

class AlertFormatter(
    private val spannableStringFormatter: SpannableStringFormatter,
    private val applicationContext: Context,
    private val logger: Logger,
    private val alertsStringProvider: AlertsStringProvider,
    private val dbHandler: IDBHandler
) {
    fun format(alert: AlertResponse): SpannableString {
        val alertText: SpannableString? = when (alert.alertType) {
            AlertResponse.AlertType.EVENT_REMINDER_NOTIFICATION -> {
                EventReminderAlertFormatter(
                    EventReminderAlertMapper(applicationContext),
                    spannableStringFormatter
                ).getAlertText(alert)
            }

            AlertResponse.AlertType.SCHEDULED_NEWS_PUBLISHED -> {
                ScheduledNewsAlertFormatter(spannableStringFormatter, applicationContext).getAlertText(alert)
            }

            // Both duplication outcomes share one formatter, which picks the success or failure
            // string from the type.
            AlertResponse.AlertType.DUPLICATED_NEWS_SUCCESS, AlertResponse.AlertType.DUPLICATED_NEWS_FAILED -> {
                DuplicatedNewsAlertFormatter(spannableStringFormatter, applicationContext).getAlertText(alert)
            }

            AlertResponse.AlertType.TASK_CREATED, AlertResponse.AlertType.TASK_COMPLETED,
            AlertResponse.AlertType.TASK_OVERDUE_REMINDER, AlertResponse.AlertType.TASK_OVERDUE,
            AlertResponse.AlertType.TASK_UPDATED_BY_NON_AUTHOR, AlertResponse.AlertType.TASK_DELETED_BY_NON_AUTHOR -> {
                TaskAlertFormatter(spannableStringFormatter, applicationContext, dbHandler, logger).getAlertText(alert)
            }

            AlertResponse.AlertType.JOURNEY_PARTICIPANT_ENROLLED, AlertResponse.AlertType.JOURNEY_FAILED_TO_LAUNCH -> {
                JourneysAlertFormatter(spannableStringFormatter, applicationContext).getAlertText(alert)
            }

            // Reply alerts need the string provider to choose a template and the logger to report
            // formatting failures.
            AlertResponse.AlertType.NEW_REPLY_IN_UPDATE, AlertResponse.AlertType.NEW_REPLY_IN_THREAD -> {
                CommentRepliesAlertFormatter(
                    spannableStringFormatter,
                    alertsStringProvider,
                    applicationContext,
                    logger
                ).getAlertText(alert)
            }

            else -> CommonAlertsFormatter().getAlertText(applicationContext, alert)
        }
        // Null and blank are treated alike, and this check also smart-casts alertText to non-null
        // for the return below.
        if (alertText.isNullOrBlank()) {
            logUnknownAlert(alert)
            return SpannableString(applicationContext.getString(alertsStringProvider.unknownAlertId))
        }
        return alertText
    }

    /**
     * Includes the embedded message type, which may be null, to show which variant went unhandled.
     */
    private fun logUnknownAlert(alert: AlertResponse) {
        val alertType = alert.alertType.toString()
        val messageType = alert.embedded?.message?.messageType
        logger.report("Unsupported alert. EID: ${alert.eid}, type: $alertType, Emb. message type: $messageType")
    }
}
