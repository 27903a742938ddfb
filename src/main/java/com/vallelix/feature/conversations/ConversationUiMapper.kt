/*
 * Turns domain conversation and message models into the UI models for the conversation list and
 * the message thread. The first mapToUiModel serves the list. It picks the title, avatar, preview
 * text, presence text and colour, and a last-updated label. The second serves the thread. It
 * decides the day separator, grouping with neighbouring messages by the same author, the body text
 * and the attachment lists. Both take localized text from StringProvider and the 12/24-hour
 * setting from DateUtil, and keep no state between calls.
 */
package com.vallelix.feature.conversations

import android.content.Context
import android.text.format.DateFormat
import com.vallelix.extensions.DATE_FORMATTER_MONTH_DAY
import com.vallelix.extensions.DATE_FORMATTER_MONTH_DAY_YEAR
import com.vallelix.extensions.DATE_FORMATTER_WEEK_DAY
import com.vallelix.extensions.formatHourMinute
import com.vallelix.extensions.isToday
import com.vallelix.extensions.toZonedDateTime
import com.vallelix.feature.conversations.list.ConversationUiModel
import com.vallelix.feature.conversations.thread.ConversationMessageUiModel
import com.vallelix.module.data.model.domain.ConversationMessageModel
import com.vallelix.module.data.model.domain.ConversationModel
import com.vallelix.module.data.model.domain.ConversationModel.ConversationDetail
import com.vallelix.module.data.model.domain.FileModel
import com.vallelix.module.data.model.domain.HasAnnouncementTypeModel
import com.vallelix.module.data.model.domain.ImageModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.service.Status
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.usecase.FilesStringProvider
import com.vallelix.usecase.StringProvider
import com.vallelix.util.DateUtil
import com.vallelix.util.FileUtils
import com.vallelix.util.Logger
import com.vallelix.util.file.FileIconUtils
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Date
import nl.vallelix.libema.R

class ConversationUiMapper(
    private val applicationContext: Context,
    private val stringProvider: StringProvider,
    private val filesStringProvider: FilesStringProvider,
    private val dateUtil: DateUtil
) {
    /**
     * Builds one conversation-list row. activeUser is needed so that the title and avatar can
     * leave out the current user. status may be null, and then no presence text or status colour
     * is produced unless DND is on.
     */
    fun mapToUiModel(
        activeUser: UserModel,
        model: ConversationModel,
        status: Status?,
        isDndEnabled: Boolean
    ): ConversationUiModel {
        // Only one-to-one conversations yield details here. For any other kind of detail it is
        // null, and the row then has no other-user eid or name and is never marked as deleted.
        val details = model.details as? ConversationDetail.Single
        // Any state other than ACTIVE counts as deleted, ANONYMIZED included.
        val isDeletedUser = details != null && details.otherUserStateModel != UserModel.UserState.ACTIVE
        val lastMessageBody = model.lastMessage?.body ?: ""
        val body = lastMessageBody
            .ifBlank {
                // A blank body falls back to the file label only when the last message has
                // attachments. For example, a body of " " with one attachment shows the label,
                // while " " with none stays " ".
                if (model.lastMessage?.attachments.isNullOrEmpty().not()) {
                    stringProvider.getStringById(R.string.LABEL_FILE_BRACES)
                } else {
                    lastMessageBody
                }
            }
        // subtitle is always empty here. authorFirstName is set only for group conversations.
        // isRead is true only when exactly zero messages are unread.
        return ConversationUiModel(
            eid = model.eid,
            isNewLocalConversation = model.isNewLocalConversation,
            isSingle = model.details is ConversationDetail.Single,
            userEidInConversation = details?.otherUserEid,
            otherUserDisplayName = details?.otherUserDisplayName,
            isOtherUserDeleted = isDeletedUser,
            avatarUrl = getAvatarUrl(model, activeUser.eid),
            title = getTitle(model, activeUser),
            subtitle = "",
            authorFirstName = if (model.details is ConversationDetail.Group) model.lastMessage?.authorName?.firstName else null,
            bodyText = body,
            isRead = model.numUnreadMessages == 0,
            statusText = getStatusText(status, isDndEnabled),
            statusColor = getStatusColor(status, isDndEnabled),
            lastUpdated = if (model.lastUpdated.isToday()) {
                // Same-day updates show the clock time in the device's 12/24-hour format.
                model.lastUpdated.formatHourMinute(dateUtil.isDevice24HourFormat())
            } else {
                // Older updates use the system locale's short date, after the zoned time is
                // converted through its Instant to a java.util.Date.
                DateFormat.getDateFormat(applicationContext).format(Date.from(model.lastUpdated.toInstant()))
            },
            isDndEnabled = isDndEnabled
        )
    }

    /**
     * Builds one thread row. previousItem and nextItem are the neighbours in the displayed list,
     * and either may be null at the ends.
     */
    fun mapToUiModel(
        activeUser: UserModel,
        model: ConversationMessageModel,
        previousItem: ConversationMessageModel?,
        nextItem: ConversationMessageModel?
    ): ConversationMessageUiModel {
        val createdAt = model.createdDate.toZonedDateTime()
        val nextItemCreatedAt = nextItem?.createdDate?.toZonedDateTime()
        // Only the message that is oldest in its day gets a separator: the neighbour in nextItem
        // is treated as older, so a separator shows when that neighbour is on an earlier calendar
        // day, or when there is no neighbour at all.
        val firstDisplayedSeparator =
            nextItemCreatedAt == null || nextItemCreatedAt.toLocalDate() != createdAt.toLocalDate()
        // Calendar days until today, so a message sent at 23:00 yesterday reads as 1 at
        // 09:00 today and shows "yesterday".
        val daysAgo = createdAt.toLocalDate().until(ZonedDateTime.now(createdAt.zone).toLocalDate(), ChronoUnit.DAYS)
        // senderName becomes empty when there is no author name. Both same-author flags are false
        // for a missing neighbour and for a neighbour that is not PRIVATE. So an announcement
        // between two messages from the same author breaks their visual grouping.
        return ConversationMessageUiModel(
            senderName = model.authorName?.fullName.orEmpty(),
            body = getBody(model, model),
            timestamp = createdAt.formatHourMinute(dateUtil.isDevice24HourFormat()),
            me = model.authorEid == activeUser.eid,
            eid = model.eid,
            type = model.type,
            announcementType = model.announcementType,
            beforeSeparator = getBeforeSeparator(
                firstDisplayedSeparator,
                daysAgo,
                createdAt
            ),
            images = getImages(model, createdAt),
            files = getFiles(model),
            isNextMessageSameAuthor = nextItem?.authorEid == model.authorEid && nextItem?.type == MessageModel.Type.PRIVATE,
            isPreviousMessageSameAuthor = previousItem?.authorEid == model.authorEid && previousItem?.type == MessageModel.Type.PRIVATE
        )
    }

    /**
     * The same message is passed as both arguments. item's type picks the branch, and unknown
     * types produce an empty body plus a logged warning instead of failing.
     */
    private fun getBody(
        item: ConversationMessageModel,
        model: ConversationMessageModel
    ) = when (item.type) {
        MessageModel.Type.ANNOUNCEMENT -> getAnnouncementBody(model)
        MessageModel.Type.PRIVATE -> item.body
        else -> "".also {
            Logger.reportWarning(message = "Unknown message type for conversation: ${item.type.type}")
        }
    }

    /**
     * Keeps only ImageModel attachments and stamps each one with the message's own time. The size
     * is turned into display text by FilesStringProvider.
     */
    private fun getImages(
        model: ConversationMessageModel,
        createdAt: ZonedDateTime
    ): List<AttachmentUiModel.Image> = model.attachments
        .filterIsInstance<ImageModel>()
        .map {
            AttachmentUiModel.Image(
                eid = it.eid,
                name = it.name,
                previewUrlAttachment = it.previewUrlAttachment,
                previewUrlBig = it.previewUrlBig,
                previewUrlSmall = it.previewUrlSmall,
                url = it.url,
                width = it.width,
                height = it.height,
                byteSize = filesStringProvider.getFileSize(it.size),
                mimeType = it.mimeType,
                timestamp = createdAt.formatHourMinute(dateUtil.isDevice24HourFormat())
            )
        }

    /**
     * Keeps only FileModel attachments, so images never appear in both lists. Two icons are
     * derived from the same mime type.
     */
    private fun getFiles(
        model: ConversationMessageModel
    ): List<AttachmentUiModel.File> = model.attachments.filterIsInstance<FileModel>().map {
        AttachmentUiModel.File(
            eid = it.eid,
            smallIconResId = FileUtils.getIconForMimeType(it.mimeType).smallIconResId,
            name = it.name,
            fileName = it.filename,
            byteSize = filesStringProvider.getFileSize(it.size),
            mimeType = it.mimeType,
            fileUrl = it.fileUrl,
            fullFileIcon = FileIconUtils.getFileIcon(it.mimeType)
        )
    }

    /**
     * Returns null unless this message starts a day. Otherwise the checks run in order. For
     * example, daysAgo 3 gives a weekday name, daysAgo 6 in the current year gives month and day,
     * and a date from an earlier year adds the year. A negative daysAgo, which means a future
     * date, also falls into the weekday branch.
     */
    private fun getBeforeSeparator(
        firstDisplayedSeparator: Boolean,
        daysAgo: Long,
        createdAt: ZonedDateTime
    ): String? =
        if (firstDisplayedSeparator) {
            when {
                daysAgo == 0L -> stringProvider.getStringById(R.string.TIME_SINCE_TODAY_ONLY)
                daysAgo == 1L -> stringProvider.getStringById(R.string.TIME_SINCE_YESTERDAY_ONLY)
                daysAgo < 6 -> DATE_FORMATTER_WEEK_DAY.format(createdAt)
                // The current year is read in the system default zone, not the message's zone.
                createdAt.year == ZonedDateTime.now().year -> DATE_FORMATTER_MONTH_DAY.format(createdAt)
                else -> DATE_FORMATTER_MONTH_DAY_YEAR.format(createdAt)
            }
        } else {
            null
        }

    private fun getAnnouncementBody(model: ConversationMessageModel): String {
        // A missing announcement type returns an empty string at once. Each listed type maps to
        // its own template, and names that are null are passed to the template as they are.
        return when (model.announcementType ?: return "") {
            HasAnnouncementTypeModel.Type.USER_DELETED -> stringProvider.getStringById(
                R.string.CONVERSATION_USER_DELETED,
                model.originator?.name?.fullName
            )

            HasAnnouncementTypeModel.Type.TITLE_CHANGED -> {
                val newTitle = model.data?.newTitle
                stringProvider.getStringById(
                    R.string.CONVERSATION_CHANGED_TITLE,
                    model.originator?.name?.fullName,
                    newTitle
                )
            }

            HasAnnouncementTypeModel.Type.PARTICIPANT_LEFT -> stringProvider.getStringById(
                R.string.CONVERSATION_USER_LEFT,
                model.originator?.name?.fullName
            )

            // Uses the first participant's name. When more than one joined, the template also gets
            // the count of the rest. For example, three participants give the first name plus 2.
            HasAnnouncementTypeModel.Type.PARTICIPANT_JOINED -> {
                val participantsCount = model.participants.size
                val secondParticipant = model.participants.firstOrNull()?.name?.fullName
                val originator = model.originator?.name?.fullName
                if (participantsCount > 1) {
                    stringProvider.getStringById(
                        R.string.CONVERSATION_USER_JOINED_MULTIPLE,
                        originator,
                        secondParticipant,
                        participantsCount - 1
                    )
                } else {
                    stringProvider.getStringById(
                        R.string.CONVERSATION_USER_JOINED,
                        originator,
                        secondParticipant
                    )
                }
            }

            HasAnnouncementTypeModel.Type.ICON_CHANGED -> stringProvider.getStringById(
                R.string.CONVERSATION_CHANGED_ICON,
                model.originator?.name?.fullName
            )
        }
    }

    /**
     * A titled group wins first, shown with the member count excluding the user. For example,
     * numParticipants 5 gives "Team (4)", and numParticipants 1 gives just "Team". Untitled
     * conversations are then named by participant count. One participant shows the user's own name
     * and two show the other person's name. These size checks come before the group fallback, so
     * an untitled group of two is named like a direct chat.
     */
    private fun getTitle(model: ConversationModel, activeUser: UserModel): String {
        val groupDetail = model.details as? ConversationDetail.Group
        val groupTitle = groupDetail?.title
        val groupNumberOfUsers = groupDetail?.let { it.numParticipants - 1 }
        val participants = model.participants
        return when {
            groupTitle != null && groupNumberOfUsers != null -> if (groupNumberOfUsers > 0) {
                "$groupTitle ($groupNumberOfUsers)"
            } else {
                groupTitle
            }

            participants.size == 1 -> activeUser.name.fullName
            participants.size == 2 -> {
                participants.firstOrNull { it.eid != activeUser.eid }?.name?.fullName ?: ""
            }

            groupNumberOfUsers != null -> {
                val participantsWithoutSelf = participants.filter { it.eid != activeUser.eid }
                // With more than two others, the first other's first name is shown with
                // groupNumberOfUsers - 1. For example, numParticipants 5 passes 3.
                if (participantsWithoutSelf.size > 2) {
                    stringProvider.getStringById(
                        R.string.CONVERSATION_GROUP_TITLE,
                        participantsWithoutSelf[0].name.firstName,
                        groupNumberOfUsers - 1
                    )
                } else if (participantsWithoutSelf.size == 2) {
                    stringProvider.getStringById(
                        R.string.CONVERSATION_GROUP_TITLE_TWO_USERS,
                        participantsWithoutSelf[0].name.firstName,
                        participantsWithoutSelf[1].name.firstName
                    )
                } else {
                    ""
                }
            }

            else -> ""
        }
    }

    /**
     * A group icon takes priority. Without one, even for groups, the first participant who is not
     * the user is checked. Anonymized users get no avatar, and otherwise their small avatar is
     * used, falling back to the last message author's avatar.
     */
    private fun getAvatarUrl(
        model: ConversationModel,
        activeUserEid: String
    ): String? = (model.details as? ConversationDetail.Group)?.iconThumbnailUrl ?: run {
        val otherUser = model.participants.firstOrNull { it.eid != activeUserEid }
        when {
            otherUser?.userState == UserModel.UserState.ANONYMIZED -> null
            otherUser?.avatarUrlSmall != null -> otherUser.avatarUrlSmall
            else -> model.lastMessage?.authorAvatar
        }
    }

    /**
     * When DND is on or the user is offline, and a last-online time is known, the elapsed time is
     * shown. Otherwise the label for the state is used, and a null status gives null.
     */
    private fun getStatusText(status: Status?, dndEnabled: Boolean): String? {
        val lastOnline = status?.lastOnline
        return if ((dndEnabled || status is Status.Offline) && lastOnline != null) {
            dateUtil.timeSince(lastOnline)
        } else {
            when (status) {
                is Status.Idle -> stringProvider.getStringById(R.string.CONVERSATION_STATE_IDLE)
                is Status.Online -> stringProvider.getStringById(R.string.CONVERSATION_STATE_ONLINE)
                is Status.Offline -> stringProvider.getStringById(R.string.CONVERSATION_STATE_OFFLINE)
                else -> null
            }
        }
    }

    /**
     * DND overrides every presence state. Offline and null status get no colour.
     */
    private fun getStatusColor(status: Status?, isDndEnabled: Boolean): Int? = when {
        isDndEnabled -> R.color.status_dnd
        status is Status.Idle -> R.color.status_idle
        status is Status.Online -> R.color.status_online
        else -> null
    }
}
