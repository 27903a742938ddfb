/*
 * Holds the display values for one task detail view as a single immutable data class: labels,
 * completion counts, avatar URLs, dates and permissions. The fields marked override satisfy the
 * five interfaces it implements. Code written against the body, translation, recipient, attachment
 * or option contracts can therefore take this model directly.
 */
package com.vallelix.feature.tasks.data

import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.Body
import com.vallelix.ui.models.HasAttachments
import com.vallelix.ui.models.HasBody
import com.vallelix.ui.models.HasEmbeddedOptions
import com.vallelix.ui.models.Translatable
import com.vallelix.ui.models.Translation
import java.util.Date

/**
 * As a data class, equals, hashCode and copy() cover every constructor field, so a changed state
 * such as an active translation is made by copying with new values. dueDate is kept as a Date
 * while dateCreated is a String.
 */
data class TaskDetailUiModel(
    override val eid: String,
    val title: String,
    val isCompleted: Boolean,
    val createdByLabel: String?,
    val dateCreated: String?,
    val assignedToUserEid: String?,
    val assignedToGroupEid: String?,
    val completedByEid: String?,
    val completedByLabel: CharSequence?,
    val completedByAvatarUrl: String?,
    val completedByMultipleLabel: String?,
    val isAllowedToChangeStatus: Boolean,
    val completedByCount: Int,
    val notCompletedByCount: Int,
    val dueDate: Date?,
    val showMoreIcon: Boolean,
    val description: CharSequence?,
    val taskType: TaskType,
    val tags: String,
    val authorName: String,
    val isCreatedByActiveUser: Boolean,
    val isMultipleRecipients: Boolean,
    val shouldHideAssignee: Boolean,
    val isMultipleRecipientsForGroupTask: Boolean,
    override val assignedToLabel: String,
    override val recipients: List<TaskRecipient>,
    override val firstAvatarUrl: String?,
    override val secondAvatarUrl: String?,
    override val thirdAvatarUrl: String?,
    override val assigneeCountText: String?,
    override val type: MessageModel.Type,
    override val permissions: String,
    override val body: Body,
    override val translation: Translation?,
    override val isTranslationActive: Boolean,
    override val attachments: List<AttachmentUiModel>,
    override val options: List<OptionType>
) : HasBody,
    Translatable,
    HasTaskRecipients,
    HasAttachments,
    HasEmbeddedOptions
