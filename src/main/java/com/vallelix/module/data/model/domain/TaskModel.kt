/*
 * Assembles a task from fifteen capability interfaces, each implemented by its own delegate
 * object, so the task's properties are answered by whichever component backs that interface. The
 * companion factory builds every delegate from the same legacy message response, so the whole task
 * reflects one response. Three identity properties are copied into fields at construction, while
 * the rest are read through the delegates on each access. Two derived flags classify tasks that
 * involve a parent or several recipients. Equality and hashing compare the delegated values, not
 * the delegate objects, so two tasks built from separate but equal responses count as equal.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

class TaskModel(
    messageModel: MessageModel,
    hasTitleModel: HasTitleModel,
    hasTaskModel: HasTaskModel,
    hasAuthorModel: HasAuthorModel,
    hasRecipientsModel: HasRecipientsModel,
    hasNumAttachmentsModel: HasNumAttachmentsModel,
    hasAttachmentsModel: HasAttachmentsModel,
    restrictableModel: RestrictableModel,
    dateModel: HasDateModel,
    hasBodyModel: HasBodyModel,
    hasMarkDownBodyModel: HasMarkDownBodyModel,
    hasTagsModel: HasTagsModel,
    hasParentModel: HasParentModel,
    hasParentNumRecipientsModel: HasParentNumRecipientsModel,
    commentableModel: CommentableModel,
) : MessageModel by messageModel,
    HasTitleModel by hasTitleModel,
    HasTaskModel by hasTaskModel,
    HasAuthorModel by hasAuthorModel,
    HasRecipientsModel by hasRecipientsModel,
    HasNumAttachmentsModel by hasNumAttachmentsModel,
    HasAttachmentsModel by hasAttachmentsModel,
    RestrictableModel by restrictableModel,
    HasDateModel by dateModel,
    HasBodyModel by hasBodyModel,
    HasMarkDownBodyModel by hasMarkDownBodyModel,
    HasTagsModel by hasTagsModel,
    HasParentModel by hasParentModel,
    HasParentNumRecipientsModel by hasParentNumRecipientsModel,
    CommentableModel by commentableModel {

    // Captured once at construction instead of being delegated on every access
    override val eid: String = messageModel.eid
    override val type: MessageModel.Type = messageModel.type
    override val permissions: String = messageModel.permissions

    /**
     * True when a SHARED task has more than one recipient, or whenever the task has a parent,
     * regardless of type or count. Example: SHARED with numRecipients 3 gives true; SHARED with 1
     * recipient and no parent gives false; any type with a parentEid set gives true.
     */
    val isMultipleRecipientsForGroupTask: Boolean
        get() = (this.numRecipients > 1 && taskType == HasTaskModel.Type.SHARED) || isAssociatedTask

    /**
     * Any non-null parentEid marks the task as associated, whatever its value.
     */
    val isAssociatedTask: Boolean
        get() = parentEid != null

    companion object {
        /**
         * Each adapter receives the same message instance. Swapping in a different source means
         * supplying all fifteen delegates, because the constructor has no defaults.
         */
        fun fromLegacyMessage(message: MessageResponse): TaskModel {
            return TaskModel(
                messageModel = LegacyMessageModel(message),
                hasTitleModel = LegacyHasTitleModel(message),
                hasTaskModel = LegacyHasTaskModel(message),
                hasAuthorModel = LegacyHasAuthorModel(message),
                hasRecipientsModel = LegacyHasRecipientsModel(message),
                hasNumAttachmentsModel = LegacyHasNumAttachmentsModel(message),
                hasAttachmentsModel = LegacyHasAttachmentsModel(message),
                restrictableModel = LegacyRestrictableModel(message),
                dateModel = LegacyHasDateModel(message),
                hasBodyModel = LegacyHasBodyModel(message),
                hasMarkDownBodyModel = LegacyHasMarkDownBodyModel(message),
                hasTagsModel = LegacyHasTagsModel(message),
                hasParentModel = LegacyHasParentModel(message),
                hasParentNumRecipientsModel = LegacyHasParentNumRecipientsModel(message),
                commentableModel = LegacyCommentableModel(message)
            )
        }
    }

    /**
     * Compares thirty-one delegated or captured properties one by one, returning false at the
     * first difference. Delegates with different classes or identities still compare equal when
     * the values they expose match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and objects of any other class before the cast below, which could not
        // succeed otherwise.
        if (javaClass != other?.javaClass) return false

        other as TaskModel

        if (eid != other.eid) return false
        if (type != other.type) return false
        if (permissions != other.permissions) return false
        if (title != other.title) return false
        if (body != other.body) return false
        if (markdownBody != other.markdownBody) return false
        if (isCompleted != other.isCompleted) return false
        if (completedAt != other.completedAt) return false
        if (completedBy != other.completedBy) return false
        if (taskType != other.taskType) return false
        if (dueDate != other.dueDate) return false
        if (numCompleted != other.numCompleted) return false
        if (numAssignees != other.numAssignees) return false
        if (authorEid != other.authorEid) return false
        if (authorAvatar != other.authorAvatar) return false
        if (authorName != other.authorName) return false
        if (numRecipients != other.numRecipients) return false
        if (recipients != other.recipients) return false
        if (numAttachments != other.numAttachments) return false
        if (numFiles != other.numFiles) return false
        if (numImages != other.numImages) return false
        if (numVideos != other.numVideos) return false
        if (attachments != other.attachments) return false
        if (restrictionState != other.restrictionState) return false
        if (createdDate != other.createdDate) return false
        if (tags != other.tags) return false
        if (parentEid != other.parentEid) return false
        if (parentNumRecipients != other.parentNumRecipients) return false
        if (numComments != other.numComments) return false
        if (numReplies != other.numReplies) return false
        if (recentCommenters != other.recentCommenters) return false

        return true
    }

    /**
     * Folds the same thirty-one properties that equals compares, so equal tasks produce equal
     * hashes. Adding a property to one method without the other breaks that contract, for example
     * when tasks are used as keys in hash maps or sets. Each step multiplies the running value by
     * 31 before adding the next hash, so the order of folding affects the result.
     */
    override fun hashCode(): Int {
        var result = eid.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + permissions.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + isCompleted.hashCode()
        // Nullable properties contribute 0 when null, which keeps the fold from throwing on
        // missing values.
        result = 31 * result + (completedAt?.hashCode() ?: 0)
        result = 31 * result + (completedBy?.hashCode() ?: 0)
        result = 31 * result + taskType.hashCode()
        result = 31 * result + (dueDate?.hashCode() ?: 0)
        result = 31 * result + numCompleted.hashCode()
        result = 31 * result + numAssignees.hashCode()
        result = 31 * result + (authorEid?.hashCode() ?: 0)
        result = 31 * result + authorAvatar.hashCode()
        result = 31 * result + (authorName?.hashCode() ?: 0)
        result = 31 * result + numRecipients.hashCode()
        result = 31 * result + recipients.hashCode()
        result = 31 * result + numAttachments.hashCode()
        result = 31 * result + numFiles.hashCode()
        result = 31 * result + numImages.hashCode()
        result = 31 * result + numVideos.hashCode()
        result = 31 * result + attachments.hashCode()
        result = 31 * result + restrictionState.hashCode()
        result = 31 * result + createdDate.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + markdownBody.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + (parentEid?.hashCode() ?: 0)
        result = 31 * result + (parentNumRecipients?.hashCode() ?: 0)
        result = 31 * result + numComments.hashCode()
        result = 31 * result + numReplies.hashCode()
        result = 31 * result + recentCommenters.hashCode()
        return result
    }
}
