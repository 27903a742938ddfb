/*
 * Builds bold-styled notification text for task alerts. getAlertText picks one private builder per
 * alert type. Each builder reads the originator, message and group from the alert's embedded data,
 * chooses a string resource template, and passes it with bolded arguments to
 * spannableStringFormatter. The completion and overdue builders compare the message author's eid
 * with dbHandler's active profile user to choose between author and recipient wording. The four
 * group-type helpers at the end map a group type string to a template variant, and fall back to a
 * generic group variant.
 */
package com.vallelix.feature.alerts.formatter

import android.content.Context
import android.text.SpannableString
import com.vallelix.extensions.toBold
import com.vallelix.module.data.model.api.response.alerts.AlertResponse
import com.vallelix.module.data.model.api.response.alerts.AlertResponse.AlertType
import com.vallelix.module.data.model.api.response.alerts.MessageForAlertsResponse
import com.vallelix.storage.IDBHandler
import com.vallelix.util.Logger
import com.vallelix.util.SpannableStringFormatter
import nl.vallelix.libema.R

/**
 * context supplies the string templates, and dbHandler is only read for the active profile user.
 * logger is only used when the originator name is missing.
 */
class TaskAlertFormatter(
    private val spannableStringFormatter: SpannableStringFormatter,
    private val context: Context,
    private val dbHandler: IDBHandler,
    private val logger: Logger,
) {

    companion object {
        /**
         * Equals 1440 minutes. It is compared with alert.minutesBefore to choose between the
         * 24-hour wording and the "soon" wording.
         */
        private const val TWENTY_FOUR_HOURS_IN_MINS = 60 * 24
    }

    /**
     * Any alert type not listed here yields null. The updated-by-non-author and
     * deleted-by-non-author types share one builder, which checks the type again to pick its
     * template.
     */
    fun getAlertText(alert: AlertResponse): SpannableString? {
        return when (alert.alertType) {
            AlertType.TASK_CREATED -> getTaskCreatedText(alert)
            AlertType.TASK_COMPLETED -> getTaskCompletedText(alert)
            AlertType.TASK_OVERDUE_REMINDER -> getTaskOverdueReminderText(alert)
            AlertType.TASK_OVERDUE -> getTaskOverdueText(alert)
            AlertType.TASK_UPDATED_BY_NON_AUTHOR, AlertType.TASK_DELETED_BY_NON_AUTHOR -> getTaskNonAuthorText(alert)
            else -> null
        }
    }

    private fun getTaskCreatedText(alert: AlertResponse): SpannableString? {
        // The first originator's full name is used, and an empty name is treated the same as a
        // missing one.
        val originator = alert.embedded?.originators?.firstOrNull()?.fullName?.takeIf { it.isNotEmpty() }
        if (originator == null) {
            // The builder reports and returns null, so no text is built without a name to bold.
            logger.report("Originator/full name is null or empty: originator=$originator, alertEid=${alert.eid}, alertType=${alert.alertType}")
            return null
        }
        val message = alert.embedded?.message
        val group = alert.embedded?.group

        // The elvis return leaves the whole function with null when the message or its task type
        // is missing. INDIVIDUAL and SPLIT share one assignment template that takes only the
        // originator. SHARED adds the group name, which can be null when there is no group.
        return when (val taskType = message?.taskType ?: return null) {
            MessageForAlertsResponse.TaskType.INDIVIDUAL, MessageForAlertsResponse.TaskType.SPLIT -> {
                spannableStringFormatter.formatSpannableString(context.resources.getString(R.string.NOTIFICATION_TASK_ASSIGN_INDIVIDUAL), originator.toBold())
            }

            MessageForAlertsResponse.TaskType.SHARED -> {
                spannableStringFormatter.formatSpannableString(
                    context.resources.getString(getTaskCreatedGroupStringId(groupType = group?.groupType)),
                    originator.toBold(),
                    group?.name?.toBold()
                )
            }
        }
    }

    private fun getTaskCompletedText(alert: AlertResponse): SpannableString? {
        val originator = alert.embedded?.originators?.firstOrNull()?.fullName?.takeIf { it.isNotEmpty() }
        if (originator == null) {
            logger.report("Originator/full name is null or empty: originator=$originator, alertEid=${alert.eid}, alertType=${alert.alertType}")
            return null
        }
        // A missing message returns null here before the task type is inspected.
        val message = alert.embedded?.message ?: return null
        val group = alert.embedded?.group

        return when (val taskType = message.taskType) {
            MessageForAlertsResponse.TaskType.INDIVIDUAL -> {
                // The check uses Kotlin ==, so a null author eid and a null active-user eid also
                // count as a match and select the "by you" wording.
                val stringId = if (message.embedded?.author?.eid == dbHandler.activeProfileUser?.eid) {
                    R.string.NOTIFICATION_TASK_COMPLETE_INDIVIDUAL_BY_YOU
                } else {
                    R.string.NOTIFICATION_TASK_COMPLETE_INDIVIDUAL_TO_YOU
                }

                spannableStringFormatter.formatSpannableString(context.resources.getString(stringId), originator.toBold())
            }

            // Example: numRecipients 3 gives the generic all-complete text with the task title.
            // numRecipients 1 with group type "team" gives the team all-complete text with the
            // group name.
            MessageForAlertsResponse.TaskType.SPLIT -> {
                // Group shares tasks, one task per user, but needs to complete as a whole
                if (message.numRecipients > 1 || group == null) {
                    spannableStringFormatter.formatSpannableString(context.resources.getString(R.string.NOTIFICATION_TASK_ALL_COMPLETE), message.title?.toBold())
                } else {
                    // In this branch group is non-null, because the condition above already
                    // handled a null group, so its name and type are used directly.
                    spannableStringFormatter.formatSpannableString(
                        context.resources.getString(getSplitTaskCompletedByAllGroupStringId(group.groupType)),
                        group.name.toBold()
                    )
                }
            }

            // One task for all users
            MessageForAlertsResponse.TaskType.SHARED -> {
                // The template depends on whether the active user wrote the task. Both variants
                // receive the originator and the group name, and a null group type selects the
                // generic group template.
                val stringId = if (message.embedded?.author?.eid == dbHandler.activeProfileUser?.eid) {
                    getSharedTaskCompletedGroupStringId(groupType = group?.groupType)
                } else {
                    getSharedTaskCompletedByOtherMemberGroupStringId(groupType = group?.groupType)
                }
                spannableStringFormatter.formatSpannableString(context.resources.getString(stringId), originator.toBold(), group?.name?.toBold())
            }

            // A null task type yields null without reporting to the logger.
            null -> null
        }
    }

    /**
     * Both the message and its task type are required. The author gets assignee-focused wording,
     * and everyone else gets the assignee template with only the title.
     */
    private fun getTaskOverdueText(alert: AlertResponse): SpannableString? {
        val message = alert.embedded?.message
        val taskType = message?.taskType
        val isAuthor = message?.embedded?.author?.eid == dbHandler.activeProfileUser?.eid
        // This counts the embedded recipients list rather than numRecipients, and a null list
        // counts as 0. Example: 3 recipients makes this true, and "3" is passed as the bolded
        // second argument.
        val hasMultipleAssignees = (message?.embedded?.recipients?.size ?: 0) > 1
        return if (message != null && taskType != null) {
            if (isAuthor) {
                if (hasMultipleAssignees) {
                    spannableStringFormatter.formatSpannableString(
                        context.getString(R.string.NOTIFICATION_TASK_OVERDUE_WITH_MULTIPLE_ASSIGNEE_NOW_AUTHOR),
                        message.title?.toBold(),
                        (message.embedded?.recipients?.size ?: 0).toString().toBold()
                    )
                } else {
                    // With one assignee or none, an INDIVIDUAL task names the first recipient's
                    // full name. Other types use the group name, then the first recipient's
                    // safeName. The argument is null if none of these exists.
                    spannableStringFormatter.formatSpannableString(
                        context.getString(R.string.NOTIFICATION_TASK_OVERDUE_NOW_AUTHOR),
                        message.title?.toBold(),
                        if (taskType == MessageForAlertsResponse.TaskType.INDIVIDUAL) {
                            // When assigned task, assignee is single user
                            message.embedded?.recipients?.firstOrNull()?.fullName?.toBold()
                        } else {
                            // When shared tasks or assigned group, group name
                            // Fallback on the first recipient's safe name
                            alert.embedded?.group?.name?.toBold()
                                ?: message.embedded?.recipients?.firstOrNull()?.safeName?.toBold()
                        }
                    )
                }
            } else {
                // This branch is used whenever the active user is not the author, including when
                // the recipient list is empty.
                spannableStringFormatter.formatSpannableString(context.getString(R.string.NOTIFICATION_TASK_OVERDUE_NOW_ASSIGNEE), message.title?.toBold())
            }
        } else {
            null
        }
    }

    /**
     * Unlike the other builders, this one has no early null return of its own. A missing message
     * only makes the title argument null. Example: minutesBefore 1440 selects the 24-hour text,
     * and 60 selects the "soon" text.
     */
    private fun getTaskOverdueReminderText(alert: AlertResponse): SpannableString? {
        val message = alert.embedded?.message
        return spannableStringFormatter.formatSpannableString(
            if (alert.minutesBefore == TWENTY_FOUR_HOURS_IN_MINS) {
                context.getString(R.string.NOTIFICATION_TASK_OVERDUE_IN_24H)
            } else {
                context.getString(R.string.NOTIFICATION_TASK_OVERDUE_SOON)
            },
            message?.title?.toBold()
        )
    }

    private fun getTaskNonAuthorText(alert: AlertResponse): SpannableString? {
        // The task title falls back to the alert body. If both are missing, the builder returns
        // null before the originator check, so nothing is logged.
        val message = alert.embedded?.message?.title ?: alert.body ?: return null
        val originator = alert.embedded?.originators?.firstOrNull()?.fullName?.takeIf { it.isNotEmpty() }
        if (originator == null) {
            logger.report("Originator/full name is null or empty: originator=$originator, alertEid=${alert.eid}, alertType=${alert.alertType}")
            return null
        }
        // Through getAlertText only the two non-author types reach this builder. The else branch
        // returns null from the whole function for any other type. The title is the first argument
        // and the originator is the second.
        return spannableStringFormatter.formatSpannableString(
            when (alert.alertType) {
                AlertType.TASK_UPDATED_BY_NON_AUTHOR -> context.getString(R.string.NOTIFICATION_TASK_EDITED_BY_NON_AUTHOR)
                AlertType.TASK_DELETED_BY_NON_AUTHOR -> context.getString(R.string.NOTIFICATION_TASK_DELETED_BY_NON_AUTHOR)
                else -> return null
            },
            message.toBold(),
            originator.toBold()
        )
    }

    /**
     * The group type must match one of twelve lowercase keys exactly. A null or unrecognised type
     * falls back to the generic _group template, for example "Team" with a capital letter.
     */
    private fun getTaskCreatedGroupStringId(groupType: String?): Int =
        when (groupType) {
            "public" -> R.string.NOTIFICATION_TASK_ASSIGN_public
            "private" -> R.string.NOTIFICATION_TASK_ASSIGN_private
            "secret" -> R.string.NOTIFICATION_TASK_ASSIGN_secret
            "restricted" -> R.string.NOTIFICATION_TASK_ASSIGN_restricted
            "store" -> R.string.NOTIFICATION_TASK_ASSIGN_store
            "location" -> R.string.NOTIFICATION_TASK_ASSIGN_location
            "region" -> R.string.NOTIFICATION_TASK_ASSIGN_region
            "department" -> R.string.NOTIFICATION_TASK_ASSIGN_department
            "local_department" -> R.string.NOTIFICATION_TASK_ASSIGN_local_department
            "division" -> R.string.NOTIFICATION_TASK_ASSIGN_division
            "business_unit" -> R.string.NOTIFICATION_TASK_ASSIGN_business_unit
            "team" -> R.string.NOTIFICATION_TASK_ASSIGN_team
            else -> R.string.NOTIFICATION_TASK_ASSIGN_group
        }

    /**
     * This helper uses the same keys and fallback as the assignment mapping. It is used only when
     * a SPLIT task has a group and at most one recipient.
     */
    private fun getSplitTaskCompletedByAllGroupStringId(groupType: String?): Int =
        when (groupType) {
            "public" -> R.string.NOTIFICATION_TASK_ALL_COMPLETE_public
            "private" -> R.string.NOTIFICATION_TASK_ALL_COMPLETE_private
            "secret" -> R.string.NOTIFICATION_TASK_ALL_COMPLETE_secret
            "restricted" -> R.string.NOTIFICATION_TASK_ALL_COMPLETE_restricted
            "store" -> R.string.NOTIFICATION_TASK_ALL_COMPLETE_store
            "location" -> R.string.NOTIFICATION_TASK_ALL_COMPLETE_location
            "region" -> R.string.NOTIFICATION_TASK_ALL_COMPLETE_region
            "department" -> R.string.NOTIFICATION_TASK_ALL_COMPLETE_department
            "local_department" -> R.string.NOTIFICATION_TASK_ALL_COMPLETE_local_department
            "division" -> R.string.NOTIFICATION_TASK_ALL_COMPLETE_division
            "business_unit" -> R.string.NOTIFICATION_TASK_ALL_COMPLETE_business_unit
            "team" -> R.string.NOTIFICATION_TASK_ALL_COMPLETE_team
            else -> R.string.NOTIFICATION_TASK_ALL_COMPLETE_group
        }

    /**
     * This helper uses the same keys and fallback. It is used for SHARED completions when the
     * active user authored the task.
     */
    private fun getSharedTaskCompletedGroupStringId(groupType: String?): Int =
        when (groupType) {
            "public" -> R.string.NOTIFICATION_TASK_SHARED_COMPLETE_public
            "private" -> R.string.NOTIFICATION_TASK_SHARED_COMPLETE_private
            "secret" -> R.string.NOTIFICATION_TASK_SHARED_COMPLETE_secret
            "restricted" -> R.string.NOTIFICATION_TASK_SHARED_COMPLETE_restricted
            "store" -> R.string.NOTIFICATION_TASK_SHARED_COMPLETE_store
            "location" -> R.string.NOTIFICATION_TASK_SHARED_COMPLETE_location
            "region" -> R.string.NOTIFICATION_TASK_SHARED_COMPLETE_region
            "department" -> R.string.NOTIFICATION_TASK_SHARED_COMPLETE_department
            "local_department" -> R.string.NOTIFICATION_TASK_SHARED_COMPLETE_local_department
            "division" -> R.string.NOTIFICATION_TASK_SHARED_COMPLETE_division
            "business_unit" -> R.string.NOTIFICATION_TASK_SHARED_COMPLETE_business_unit
            "team" -> R.string.NOTIFICATION_TASK_SHARED_COMPLETE_team
            else -> R.string.NOTIFICATION_TASK_SHARED_COMPLETE_group
        }

    /**
     * This helper uses the same keys and fallback. It is used for SHARED completions when the
     * author is someone other than the active user.
     */
    private fun getSharedTaskCompletedByOtherMemberGroupStringId(groupType: String?): Int =
        when (groupType) {
            "public" -> R.string.NOTIFICATION_TASK_COMPLETE_public
            "private" -> R.string.NOTIFICATION_TASK_COMPLETE_private
            "secret" -> R.string.NOTIFICATION_TASK_COMPLETE_secret
            "restricted" -> R.string.NOTIFICATION_TASK_COMPLETE_restricted
            "store" -> R.string.NOTIFICATION_TASK_COMPLETE_store
            "location" -> R.string.NOTIFICATION_TASK_COMPLETE_location
            "region" -> R.string.NOTIFICATION_TASK_COMPLETE_region
            "department" -> R.string.NOTIFICATION_TASK_COMPLETE_department
            "local_department" -> R.string.NOTIFICATION_TASK_COMPLETE_local_department
            "division" -> R.string.NOTIFICATION_TASK_COMPLETE_division
            "business_unit" -> R.string.NOTIFICATION_TASK_COMPLETE_business_unit
            "team" -> R.string.NOTIFICATION_TASK_COMPLETE_team
            else -> R.string.NOTIFICATION_TASK_COMPLETE_group
        }
}
