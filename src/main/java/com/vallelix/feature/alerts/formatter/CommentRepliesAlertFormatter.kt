/*
 * Builds the text of reply alerts by picking a string resource for a reply in an update or in a
 * thread, then filling it with bolded originator names and the quoted content. The provider
 * chooses the resource id from the originator count and the content. The number of arguments
 * passed depends on how many originators are embedded. A missing resource, no originators or a
 * formatting exception all yield null, which AlertFormatter replaces with its unknown-alert text.
 */
package com.vallelix.feature.alerts.formatter

import android.content.Context
import android.text.SpannableString
import com.vallelix.extensions.toBold
import com.vallelix.module.data.model.api.response.alerts.AlertResponse
import com.vallelix.util.Logger
import com.vallelix.util.SpannableStringFormatter

class CommentRepliesAlertFormatter(
    private val spannableStringFormatter: SpannableStringFormatter,
    private val provider: AlertsStringProvider,
    private val context: Context,
    private val logger: Logger
) {
    fun getAlertText(alert: AlertResponse): SpannableString? {
        val content: String?
        val resourceString: String
        when (alert.alertType) {
            AlertResponse.AlertType.NEW_REPLY_IN_UPDATE -> {
                content = alert.embedded?.message?.body
                val messageType = alert.embedded?.message?.messageType
                val resourceId = provider.getReplyInUpdateId(
                    messageType,
                    alert.numOriginators,
                    content
                )
                // A zero id means the provider has no template for this combination, so no text is
                // produced.
                if (resourceId == 0) return null

                resourceString = context.resources.getString(resourceId)
            }

            AlertResponse.AlertType.NEW_REPLY_IN_THREAD -> {
                // For thread replies the quoted content is the parent comment's body, not the
                // reply's own.
                content = alert.embedded?.comment?.embedded?.parentComment?.body
                val resourceId = provider.getReplyInThreadId(
                    alert.numOriginators,
                    content
                )
                if (resourceId == 0) return null

                resourceString = context.resources.getString(resourceId)
            }

            else -> {
                return null
            }
        }

        val originators = alert.embedded?.originators
        val firstName = originators?.getOrNull(0)?.fullName
        val secondName = originators?.getOrNull(1)?.fullName

        return try {
            // Two originators fill both names, one fills a single name, and three or more show the
            // first name plus a count of the others; for example, four originators give the first
            // name and "3".
            when (originators?.size) {
                2 -> spannableStringFormatter.formatSpannableString(
                    resourceString,
                    firstName?.toBold(),
                    secondName?.toBold(),
                    content
                )
                1 -> spannableStringFormatter.formatSpannableString(
                    resourceString,
                    firstName?.toBold(),
                    content
                )
                0, null -> null
                else -> spannableStringFormatter.formatSpannableString(
                    resourceString,
                    firstName?.toBold(),
                    (originators.size - 1).toString(),
                    content
                )
            }
        } catch (e: Exception) {
            logger.report(
                "Failed to format alert text: first=$firstName, second=$secondName, originators count=${originators?.size} " +
                    "content=$content, alertEid=${alert.eid}, alertType=${alert.alertType}",
                throwable = e
            )
            null
        }
    }
}
