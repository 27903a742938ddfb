/*
 * Turns domain task data into the UI models for a task list row, the task detail screen and the
 * compose screen. Permissions come as one comma-separated string and become edit, delete and
 * status flags. The shared helpers getAssigneeCountText and getTaskRecipients decide the "+N"
 * badge and which avatars appear, so all three screens follow the same rules. The mapping methods
 * only read their inputs and the injected providers, so calls are independent and can come in any
 * order.
 */
package com.vallelix.feature.tasks.data

import com.vallelix.extensions.joinToStringWithLimitPostfix
import com.vallelix.feature.tasks.compose.ComposeTaskViewModel
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.domain.ComposeTaskModel
import com.vallelix.module.data.model.domain.HasTaskModel.Type
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.TagModel
import com.vallelix.module.data.model.domain.TaskModel
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.ui.models.mappers.CommonMappers
import com.vallelix.usecase.StringProvider
import com.vallelix.util.DateUtil

class TaskUiMapper(
    private val stringProvider: StringProvider,
    private val dateUtil: DateUtil,
    private val commonMappers: CommonMappers,
) {

    fun mapToUiModel(
        taskModel: TaskModel,
        translationModel: TranslationModel?,
        activeUser: UserModel,
        isMyTasks: Boolean,
        isTranslationsEnabled: Boolean,
    ): TaskUiModel {
        // The status permission is found by a substring search on the raw string, while edit and
        // delete must match whole comma-separated entries.
        val canMarkComplete = taskModel.permissions.contains("change_task_status")
        val canDelete = taskModel.permissions.split(",").contains(MessageModel.MessagePermission.DELETE.permission)
        val canEdit = taskModel.permissions.split(",").contains(MessageModel.MessagePermission.EDIT.permission)
        // An author view needs both edit and delete rights and must not be the "my tasks" list. It
        // controls the count badge and whether a second avatar appears.
        val isAuthorView = canDelete && canEdit && !isMyTasks
        val isCreatedByActiveUser = taskModel.authorEid == activeUser.eid
        // Returns a badge only for an author view with more than two recipients, e.g. 5 recipients
        // gives "+4".
        val taskAssigneesCountText = getAssigneeCountText(isAuthorView, taskModel.numRecipients)
        val taskRecipients =
            getTaskRecipients(
                taskModel.recipients,
                taskModel.taskType,
                taskModel.numRecipients,
                activeUser,
                isAuthorView,
                isMyTasks,
            )
        // first() throws on an empty list, so this branch relies on group tasks with multiple
        // recipients having at least one recipient entry.
        val firstAssigneeName = if (isMyTasks && taskModel.isMultipleRecipientsForGroupTask) {
            taskModel.recipients.first().name
        } else {
            null
        }

        // The title prefers the translated one when a translation is present. The avatar URLs are
        // read by index from taskRecipients, and an index past its end yields null.
        return TaskUiModel.TaskItemUiModel(
            eid = taskModel.eid,
            permissions = taskModel.permissions,
            title = translationModel?.title ?: taskModel.title,
            isCompleted = taskModel.isCompleted,
            isAllowedToChangeStatus = canMarkComplete,
            hasAttachments = taskModel.numAttachments > 0 || taskModel.numFiles > 0 || taskModel.numImages > 0,
            showSharedIcon = !isMyTasks && taskModel.taskType == Type.SHARED,
            firstAvatarUrl = taskRecipients.getOrNull(0)?.thumbnailUrl,
            secondAvatarUrl = taskRecipients.getOrNull(1)?.thumbnailUrl,
            thirdAvatarUrl = taskRecipients.getOrNull(2)?.thumbnailUrl,
            dueDate = taskModel.dueDate,
            dueDateText = taskModel.dueDate?.let { dateUtil.formatDateShort(it) },
            taskType = TaskType.fromDomain(taskModel.taskType),
            showMoreIcon = canEdit || canDelete || isTranslationsEnabled,
            canDuplicateTask = canEdit,
            canEditTask = canEdit,
            canDeleteTask = canDelete,
            authorName = taskModel.authorName?.fullName.orEmpty(),
            isCreatedByActiveUser = isCreatedByActiveUser,
            recipientGroupName = firstAssigneeName,
            isMultipleRecipientsForGroupTask = taskModel.isMultipleRecipientsForGroupTask,
            numComments = taskModel.numComments,
            assigneeCountText = taskAssigneesCountText,
            recipients = taskRecipients,
            translation = translationModel?.let { commonMappers.translation(it) },
            isTranslationActive = translationModel != null,
            assignedToLabel = null,
        )
    }

    fun mapToDetailUiModel(
        taskModel: TaskModel,
        translationModel: TranslationModel?,
        activeUserEid: String,
        isFromMyTasks: Boolean,
        featureToggleModel: FeatureToggleModel,
        networkResponse: NetworkResponse,
    ): TaskDetailUiModel {
        // True when any recipient's eid equals the active user's; a null recipients value counts
        // as false.
        val isAssignedToMe = taskModel.recipients?.any { it.eid == activeUserEid } ?: false
        val canMarkComplete = taskModel.permissions.contains("change_task_status")
        val canEdit = taskModel.permissions.split(",").contains("edit")
        val canDelete = taskModel.permissions.split(",").contains("delete")
        val isAuthor = taskModel.authorEid == activeUserEid
        val isCompletedByMe = taskModel.completedBy?.eid == activeUserEid
        val isShared = taskModel.taskType == Type.SHARED
        val isSplitTask = taskModel.taskType == Type.SPLIT
        // More than one recipient switches the assigned-to label to a joined list of names in
        // author view.
        val isMultipleAssignees = taskModel.numRecipients > 1
        // A split task opened from "my tasks" hides its assignee.
        val isSplitTaskFromMyTasksView = isFromMyTasks && taskModel.taskType == Type.SPLIT
        val isAuthorView = canDelete && canEdit && !isFromMyTasks

        // Uses an empty string when the first recipient has no name. Like the other first() calls,
        // it needs a non-empty recipient list.
        val firstAssigneeFullName = taskModel.recipients.first().name.orEmpty()
        val createdByLabel = generateCreatedByLabel(taskModel, isAuthor)
        val assignedToLabel = generateAssignedToLabel(
            recipientsList = taskModel.recipients,
            taskType = taskModel.taskType,
            isAuthorView = isAuthorView,
            isMultipleAssignees = isMultipleAssignees,
            isAssignedToMe = isAssignedToMe,
            firstAssigneeFullName = firstAssigneeFullName,
        )
        val taskAssigneesCountText = getAssigneeCountText(isAuthorView, taskModel.numRecipients)
        // With no active user and isMyTasksList false, the avatars come from the recipient list:
        // at most two, by the author-view rule.
        val taskRecipients =
            getTaskRecipients(
                taskModel.recipients,
                taskModel.taskType,
                taskModel.numRecipients,
                null,
                isAuthorView,
                false,
            )
        // Split tasks count against numAssignees and other types against numRecipients. The same
        // total feeds notCompletedByCount below.
        val completedByMultipleLabelText = getCompletedByMultipleLabel(
            isAuthorView,
            isMultipleAssignees,
            isSplitTask,
            taskModel.numCompleted,
            if (isSplitTask) taskModel.numAssignees else taskModel.numRecipients,
        )

        // Completion time is shown as relative time since the completion timestamp in
        // milliseconds.
        val completedAt = taskModel.completedAt?.let { dateUtil.timeSince(it.time) }
        val completedByFullName = taskModel.completedBy?.name?.fullName
        // The label is always built but is only placed in the model for shared tasks.
        val sharedCompletedByLabel = stringProvider.getSharedCompletedByLabel(
            isCompletedByMe,
            completedByFullName,
            completedAt,
        )

        return TaskDetailUiModel(
            eid = taskModel.eid,
            title = translationModel?.title ?: taskModel.title,
            isCompleted = taskModel.isCompleted,
            createdByLabel = createdByLabel,
            dateCreated = dateUtil.timeSince(taskModel.createdDate.time),
            assignedToUserEid = if (taskModel.recipients.first().type == RecipientModel.Type.USER) {
                taskModel.recipients.first().eid
            } else {
                null
            },
            assignedToGroupEid = if (taskModel.recipients.first().type == RecipientModel.Type.GROUP) {
                taskModel.recipients.first().eid
            } else {
                null
            },
            completedByEid = if (isShared) {
                taskModel.completedBy?.eid
            } else {
                null
            },
            completedByLabel = if (isShared) sharedCompletedByLabel else null,
            completedByAvatarUrl = if (isShared) {
                taskModel.completedBy?.avatarUrlSmall
            } else {
                null
            },
            completedByMultipleLabel = completedByMultipleLabelText,
            isAllowedToChangeStatus = canMarkComplete,
            completedByCount = taskModel.numCompleted,
            notCompletedByCount = (if (isSplitTask) taskModel.numAssignees else taskModel.numRecipients) - taskModel.numCompleted,
            dueDate = taskModel.dueDate,
            showMoreIcon = (canEdit || canDelete) || networkResponse.isTranslationsEnabled == true,
            description = translationModel?.body ?: taskModel.body,
            taskType = TaskType.fromDomain(taskModel.taskType),
            tags = buildTagString(taskModel.tags.map { it.recommended.name }),
            authorName = taskModel.authorName?.fullName.orEmpty(),
            isCreatedByActiveUser = isAuthor,
            isMultipleRecipients = isMultipleAssignees,
            shouldHideAssignee = isSplitTaskFromMyTasksView,
            isMultipleRecipientsForGroupTask = taskModel.isMultipleRecipientsForGroupTask,
            assignedToLabel = assignedToLabel.orEmpty(),
            recipients = taskRecipients,
            firstAvatarUrl = taskRecipients.getOrNull(0)?.thumbnailUrl,
            secondAvatarUrl = taskRecipients.getOrNull(1)?.thumbnailUrl,
            thirdAvatarUrl = taskRecipients.getOrNull(2)?.thumbnailUrl,
            assigneeCountText = taskAssigneesCountText,
            type = MessageModel.Type.TASK,
            permissions = taskModel.permissions,
            body = commonMappers.markdownBody(
                taskModel,
                translationModel,
                true,
                isFormatterEnabled = featureToggleModel.taskFormatting,
            ),
            translation = translationModel?.let { commonMappers.translation(it) },
            isTranslationActive = translationModel != null,
            attachments = commonMappers.attachments(taskModel, false),
            options = commonMappers.embeddedOptions(taskModel, networkResponse, featureToggleModel),
        )
    }

    /**
     * Compose always maps as an author view with no active user, so the badge and avatar count
     * depend only on numRecipients.
     */
    internal fun mapToComposeUiModel(composeTaskModelLoaded: ComposeTaskResult.ComposeTaskModelLoaded) =
        with(composeTaskModelLoaded.composeTaskModel) {
            val taskRecipients =
                getTaskRecipients(recipients, taskType, numRecipients, null, true, false)

            ComposeTaskUiModel(
                title = title,
                description = when {
                    // With task formatting off, the plain body is used even if a markdown body
                    // exists.
                    !composeTaskModelLoaded.isTaskFormattingEnabled -> body
                    // If user edited keep as it was
                    composeTaskModelLoaded.hasUserModifiedMarkdown -> markdownBody
                    // Not modified yet: prefer markdownBody, fall back to body when it is empty
                    else -> markdownBody.ifEmpty { body }
                },
                tagsText = buildTagsText(tags),
                showTaskTypes = shouldShowTaskTypes(composeTaskModel = this, isEditMode = composeTaskModelLoaded.isEditMode),
                recipientEid = recipients.firstOrNull()?.eid,
                assignedToLabel = recipients.joinToString { it.name.orEmpty() },
                firstAvatarUrl = taskRecipients.getOrNull(0)?.thumbnailUrl,
                secondAvatarUrl = taskRecipients.getOrNull(1)?.thumbnailUrl,
                thirdAvatarUrl = taskRecipients.getOrNull(2)?.thumbnailUrl,
                assigneeCountText = getAssigneeCountText(true, numRecipients),
                taskType = TaskType.fromDomain(taskType),
                dueDate = dueDate,
                recipients = taskRecipients,
            )
        }

    /**
     * The receiver of with is whether the task is shared. In edit mode the result is that flag
     * alone, since the first clause implies the second. Outside edit mode it is true only for
     * exactly one recipient whose type is not USER. Example: a new task with one group recipient
     * returns true, and an edited individual task returns false.
     */
    private fun shouldShowTaskTypes(composeTaskModel: ComposeTaskModel, isEditMode: Boolean): Boolean =
        with((composeTaskModel.taskType == Type.SHARED)) {
            val isSharedRecipientsMoreThanOne = this && composeTaskModel.numRecipients > 1
            // first() is only reached when numRecipients is 1, because && stops early. It assumes
            // the recipients list agrees with that count.
            val isSingleRecipientAndTypeGroup =
                composeTaskModel.numRecipients == 1 &&
                    composeTaskModel.recipients.first().type != RecipientModel.Type.USER
            (isEditMode && isSharedRecipientsMoreThanOne) || (isEditMode && this) || (!isEditMode && isSingleRecipientAndTypeGroup)
        }

    /**
     * Unlike buildTagString, these names keep their order and are cut off after
     * ComposeTaskViewModel.TAGS_DISPLAY_LIMIT using the extension's postfix.
     */
    private fun buildTagsText(tagsList: List<TagModel>) = tagsList.map { it.recommended.name }.joinToStringWithLimitPostfix(ComposeTaskViewModel.TAGS_DISPLAY_LIMIT)

    /**
     * Two or fewer recipients never get a badge, because two avatars already cover them in author
     * view.
     */
    private fun getAssigneeCountText(
        isAuthorView: Boolean,
        numRecipients: Int,
    ): String? = if (numRecipients > 2 && isAuthorView) getRecipientsBadgeCount(numRecipients) else null

    /**
     * Counts the recipients beyond the first and caps the display: 3 gives "+2", 10 gives "+9", 11
     * gives "9+".
     */
    fun getRecipientsBadgeCount(recipientsCount: Int): String {
        val diff = recipientsCount - 1
        return if (diff > 9) "9+" else "+$diff"
    }

    @Suppress("LongParameterList")
    fun getTaskRecipients(
        recipients: List<RecipientModel>,
        taskType: Type,
        numRecipients: Int,
        activeUser: UserModel?,
        isAuthorView: Boolean,
        isMyTasksList: Boolean,
    ): List<TaskRecipient> {
        // In the "my tasks" list only a single avatar is shown
        if (isMyTasksList) {
            // This branch always yields exactly one item. Shared tasks show the first recipient,
            // or null fields when the list is empty. Other types show the active user's small
            // avatar.
            return if (taskType == Type.SHARED) {
                val firstRecipient = recipients.firstOrNull()
                return listOf(
                    TaskRecipient(
                        thumbnailUrl = firstRecipient?.thumbnailUrl,
                        isDeleted = firstRecipient?.userState?.isDeleted() ?: false,
                    ),
                )
            } else {
                listOf(
                    TaskRecipient(
                        thumbnailUrl = activeUser?.avatarUrlSmall,
                        isDeleted = false,
                    ),
                )
            }
        }

        // Two avatars appear only for exactly two recipients in author view. Three or more get one
        // avatar plus the badge, e.g. 3 recipients gives one avatar and "+2".
        val recipientCount = if (numRecipients == 2 && isAuthorView) {
            2
        } else {
            1
        }

        // take tolerates a shorter list, so an empty recipient list yields an empty result. A
        // missing userState counts as not deleted.
        return recipients.take(recipientCount).map {
            TaskRecipient(
                thumbnailUrl = it.thumbnailUrl,
                isDeleted = it.userState?.isDeleted() ?: false,
            )
        }
    }

    /**
     * A label appears only in author view for tasks with several recipients or split tasks. The
     * last argument is true for every type except split.
     */
    private fun getCompletedByMultipleLabel(
        isAuthorView: Boolean,
        isMultipleRecipients: Boolean,
        isSplitTask: Boolean,
        numCompleted: Int,
        numAssignees: Int,
    ): String? = when {
        isAuthorView && (isMultipleRecipients || isSplitTask) -> stringProvider.getTaskCompletedByMultipleLabel(
            numCompleted,
            numAssignees,
            !isSplitTask,
        )

        else -> null
    }

    /**
     * The author sees a fixed "created by me" text. Others see the author's full name, or an empty
     * name when absent.
     */
    private fun generateCreatedByLabel(taskModel: TaskModel, isAuthor: Boolean): String = if (isAuthor) {
        stringProvider.createdByMeLabel
    } else {
        stringProvider.getCreatedByLabel(taskModel.authorName?.fullName.orEmpty())
    }

    private fun generateAssignedToLabel(
        recipientsList: List<RecipientModel>,
        taskType: Type,
        isAuthorView: Boolean,
        isMultipleAssignees: Boolean,
        isAssignedToMe: Boolean,
        firstAssigneeFullName: String?,
    ) = when {
        // In author view with several assignees, the label lists all names. Otherwise it depends
        // on the task type.
        isAuthorView && isMultipleAssignees -> recipientsList.joinToString { it.name.orEmpty() }
        else -> when (taskType) {
            // Shared tasks show the first assignee's name unchanged.
            Type.SHARED -> firstAssigneeFullName
            Type.SPLIT -> {
                when {
                    // For split tasks the author sees the name wrapped in the group label, and an
                    // assignee sees the "you" label.
                    isAuthorView -> stringProvider.getTaskRecipientGroupLabel(firstAssigneeFullName)
                    isAssignedToMe -> stringProvider.getTaskUserYouLabel(firstAssigneeFullName)
                    else -> firstAssigneeFullName
                }
            }
            // Individual and unknown tasks use the "you" label when the active user is a
            // recipient. The result may be null, which the detail mapping turns into an empty
            // string.
            Type.UNKNOWN, Type.INDIVIDUAL -> when {
                isAssignedToMe -> stringProvider.getTaskUserYouLabel(firstAssigneeFullName)
                else -> firstAssigneeFullName
            }
        }
    }

    companion object {
        /**
         * Sorts ignoring case, then joins with ", ", e.g. ["beta", "Alpha"] gives "Alpha, beta".
         */
        fun buildTagString(tags: List<String>) =
            tags.sortedWith(String.CASE_INSENSITIVE_ORDER).joinToString()
    }
}
