/*
 * Gson model of a message and its nested parts: embedded users and related messages, the viewer's
 * own state and permissions, mentions, link embeds, file data, event times, poll answers,
 * reactions and translations. MessageResponse meets IApiObject through its eid and type. Most
 * enums map lower-case JSON strings through @SerializedName. Companion helpers convert mentions
 * and reaction types to and from MentionModel and ReactableModel, matching them by string values.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.vallelix.api.typeadapter.TimeWindowTypeAdapter
import com.vallelix.module.data.model.domain.MentionModel
import com.vallelix.module.data.model.domain.ReactableModel
import java.time.ZonedDateTime
import java.util.Date

/**
 * One message of the API (update, news, event, poll, comment, task, file, ...). Gson fills the
 * fields by reflection; the defaults apply only when Kotlin builds the object. Some fields are
 * var because the use cases patch a stored message in place before saving it again.
 */
data class MessageResponse(
    @SerializedName("EID")
    override val eid: String = "",
    override val type: String = "",
    val messageType: String = "",
    val subtype: String? = null,
    val title: String? = null,
    val body: String? = null,
    val htmlBody: String? = null,
    val markdownBody: String? = null,
    val language: String? = null,
    val mentions: List<Mention>? = null,
    val embeds: List<Embed>? = null,
    val file: File? = null,
    @SerializedName("_embedded")
    var embedded: Embedded? = null,
    @SerializedName("_user")
    var endUserMetadata: EndUserMetadata? = null,
    var reactionStats: MutableList<ReactionStat>? = null,
    var numReactions: Int = 0,
    @SerializedName("reactable")
    val isReactable: Boolean? = null,
    @SerializedName("commentable")
    var isCommentable: Boolean = true,
    @SerializedName("locked")
    var isLocked: Boolean = false,
    val status: Status? = null,
    var numComments: Int = 0,
    val numReplies: Int = 0,
    val numRecipients: Int = 0,
    val numVotes: Int = 0,
    val numVideoViews: Int = 0,
    @SerializedName("ended")
    val isEnded: Boolean = false,
    val answers: List<Answer>? = null,
    var event: Event? = null,
    val deletedBy: String? = null,
    val lastEdited: Date? = null,
    val created: Date? = null,
    val createdAt: ZonedDateTime = ZonedDateTime.now(),
    val modifiedAt: ZonedDateTime = ZonedDateTime.now(),
    val publishedAt: Date? = null,
    val translations: List<AutoTranslationResponse>? = null,
    var pinned: Pinned? = null,
    val parentEid: String? = null,
    val parentCommentEid: String? = null,
    val parentComment: ParentComment? = null,
    val headerBackgroundUrl: String? = null,
    val bubble: Bubble? = null,
    val taskType: TaskType? = null,
    val dueDate: Date? = null,
    val completedAt: Date? = null,
    @SerializedName("completed")
    val isComplete: Boolean = false,
    val participantsCount: Int = 0,
    val attachmentsCount: Int = 0,
    val imagesCount: Int = 0,
    val filesCount: Int = 0,
    val videosCount: Int = 0,
    val numCompleted: Int = 0,
    val numAssignees: Int = 0,
    val conversationData: ConversationData? = null,
    @SerializedName("acknowledgeable")
    val isAcknowledgeable: Boolean = false,
    val numAcknowledged: Int = 0,
    val numReaders: Int = 0,
    val readTime: ReadTime? = null,
    val publishDate: ZonedDateTime? = null,
    @SerializedName("duplicate")
    val isDuplicate: Boolean = false,
) : IApiObject {

    /** True while the message has a pin. */
    val isPinned: Boolean get() = pinned != null

    /**
     * Estimated reading time of a news item; unit is "second" or "minute".
     */
    data class ReadTime(
        val value: Int,
        val unit: String?,
    )

    /**
     * The placeholder messages that carry one embed give their text as "message".
     */
    constructor(eid: String, type: String, embeds: List<Embed>?, message: String?) :
        this(eid = eid, type = type, embeds = embeds, body = message)

    // Objects nested under "_embedded": the users tied to the message, its recipients and groups,
    // tags, knowledge-base categories, and related messages such as parent, replies, attachments
    // and the header image. Related messages are MessageResponse again, so they can nest further.
    // audience and pinner are var.
    data class Embedded(
        var audience: MutableList<UserResponse> = mutableListOf(),
        val author: UserResponse? = null,
        val creator: UserResponse? = null,
        val modifier: UserResponse? = null,
        val originator: UserResponse? = null,
        val originalAuthor: UserResponse? = null,
        val participants: List<UserResponse>? = null,
        var pinner: UserResponse? = null,
        val completedBy: UserResponse? = null,
        val recentCommenters: List<UserResponse>? = null,
        val recipient: Recipient? = null,
        val recipients: List<Recipient>? = null,
        val parent: MessageResponse? = null,
        val replies: List<MessageResponse>? = null,
        val attachments: List<MessageResponse>? = null,
        val files: List<MessageResponse>? = null,
        val images: List<MessageResponse>? = null,
        val videos: List<MessageResponse>? = null,
        val headerImage: MessageResponse? = null,
        val tags: List<TagResponse>? = null,
        val groups: List<Recipient>? = null,
        val knowledgeBaseCategory: KnowledgeBaseCategoriesResponse.Embedded.KnowledgeBaseCategoryResponse? = null,
        val knowledgeBaseCategoryParent: List<KnowledgeBaseCategoriesResponse.Embedded.KnowledgeBaseCategoryResponse>? = null,
    )

    // The viewing user's relation to the message, read from "_user": a comma-separated permission
    // string, their reaction, RSVP, reminders, vote, and the subscribed, read and acknowledged
    // flags.
    data class EndUserMetadata(
        var permissions: String? = null,
        var hasReacted: Boolean = false,
        var reactionType: ReactionType? = null,
        var rsvp: RsvpStatus? = null,
        var reminders: List<Reminder>? = null,
        var hasVoted: Boolean? = null,
        @SerializedName("subscribed")
        var isSubscribed: Boolean = false,
        @SerializedName("read")
        var isRead: Boolean = false,
        @SerializedName("acknowledged")
        var isAcknowledged: Boolean = false,
    ) {
        // Splits on commas and compares whole entries, so "x" does not match "xy"; a null list
        // gives false. Entries are not trimmed, so "a, b" holds " b" and not "b".
        fun hasPermission(permission: String): Boolean =
            permissions?.split(",")?.contains(permission) == true

        /**
         * Returns the permission list with [permission] added once or removed entirely.
         */
        fun addOrRemovePermission(permission: String, add: Boolean): String {
            // Blank entries are dropped: null or "" starts as an empty list, and ",a,," starts as
            // [a].
            val current = permissions?.split(",")?.filter { it.isNotBlank() }.orEmpty()
            val updated = if (add) {
                // Adding an entry already present returns the list as it was, so no second copy is
                // made. For example, "a,b" plus "c" gives "a,b,c", while "a,b" plus "a" stays
                // "a,b".
                if (permission in current) current else current + permission
            } else {
                // Removing drops every copy: "a,b,a" minus "a" gives "b".
                current.filter { it != permission }
            }
            // The permissions field is left untouched; only the joined string is returned, and an
            // emptied list gives "" rather than null.
            return updated.joinToString(",")
        }
    }

    // A recipient of a message. It carries user state through HasUserStateProps and the viewer's
    // own membership data under "_user"; safeName prefers fullName over name.
    data class Recipient(
        @SerializedName("EID")
        val eid: String,
        val type: String,
        val name: String? = null,
        val fullName: String? = null,
        val thumbnailUrl: String? = null,
        val avatar: String? = null,
        val groupType: String? = null,
        val parent: Parent? = null,
        @SerializedName("deleted")
        override val isDeleted: Boolean? = null,
        override val userState: String? = null,
        @SerializedName("_user")
        val endUserMetaData: EndUserMetaData? = null,
    ) : HasUserStateProps {

        /**
         * Users carry fullName, groups carry name.
         */
        val safeName: String get() = fullName ?: name.orEmpty()

        /**
         * The object a recipient sits under, with its eid and type, and name and groupType when
         * given.
         */
        data class Parent(
            @SerializedName("EID")
            val eid: String,
            val type: String,
            val name: String?,
            val groupType: String?,
        )

        /**
         * The viewer's relation to this recipient: membership, permission string, role and
         * notification setting. Any of these may be missing.
         */
        data class EndUserMetaData(
            @SerializedName("member")
            val isMember: Boolean?,
            val permissions: String?,
            val role: String?,
            @SerializedName("notificationsEnabled")
            val isNotificationsEnabled: Boolean?,
        )
    }

    // A mention in the text, given by the start offset and length of the span, plus the eid and
    // type of what is mentioned.
    data class Mention(
        val start: Int,
        val length: Int,
        @SerializedName("EID")
        val eid: String,
        val type: String,
    ) {
        /**
         * The caller chooses the domain type; the API type string is not checked here.
         */
        fun toDomain(type: MentionModel.Type): MentionModel = MentionModel(start, length, eid, type)

        companion object {
            fun fromDomain(mention: MentionModel) = Mention(mention.start, mention.length, mention.eid, mention.type.type)

            /**
             * Keeps the user mentions only; null gives an empty list.
             */
            fun toDomain(mentions: List<Mention>?): List<MentionModel> =
                mentions?.filter { MentionModel.Type.USER.type == it.type }
                    ?.map { it.toDomain(MentionModel.Type.USER) }.orEmpty()
        }
    }

    // A link preview inside a message: the embedded URL, provider metadata and a thumbnail URL.
    data class Embed(
        val embedUrl: String,
        val metadata: Metadata,
        val desktopThumbnailUrl: String,
    ) {
        /**
         * Provider data for an embed: kind, id, title, description, provider URL, giphyId and
         * sizes. An Int size missing from the JSON is 0.
         */
        data class Metadata(
            val type: String,
            val id: String? = null,
            val title: String? = null,
            val description: String? = null,
            val providerUrl: String? = null,
            val thumbnailHeight: Int = 0,
            val thumbnailWidth: Int = 0,
            val giphyId: String? = null,
            val width: Int = 0,
            val height: Int = 0,
        )
    }

    // File or folder data of a message: name, extension, MIME type, size, URL, child count, trash
    // flag, path and display URLs. fileType holds one of the FileType strings. Every field has a
    // default, so absent strings become "".
    data class File(
        val filename: String = "",
        val extension: String = "",
        val mimeType: String = "",
        val size: Long = 0,
        val fileUrl: String = "",
        val hasSubfolders: Boolean = false,
        val numChildren: Int = 0,
        @SerializedName("trashed")
        val isTrashed: Boolean = false,
        val path: List<PathItem>? = null,
        val displayUrls: DisplayUrls? = null,
        val dimensions: Dimensions? = null,
        val fileType: String? = null,
    ) {
        /**
         * One step of the path to the file, given by eid and name.
         */
        data class PathItem(
            @SerializedName("EID")
            val eid: String,
            val name: String,
        )

        /**
         * Ready-made URLs for each place a file is shown, such as the attachment, lightbox and
         * timeline previews, the profile image and an HLS stream. Any of them may be absent.
         */
        data class DisplayUrls(
            val attachment: String? = null,
            val lightboxPreview: String? = null,
            val timelinePreviewSmall: String? = null,
            val timelinePreviewLarge: String? = null,
            val androidTimelineHdpi: String? = null,
            val profileImage: String? = null,
            val hls: String? = null,
        )

        data class Dimensions(
            val width: Int,
            val height: Int,
        )

        /**
         * The strings that fileType holds; fileType itself is a plain String, so compare it
         * against value.
         */
        enum class FileType(val value: String) {
            FILE("file"),
            FOLDER("folder"),
        }
    }

    // Event data of a message. start and end go through TimeWindowTypeAdapter instead of Gson's
    // default handling, and each holds a zone id and a ZonedDateTime. responderCounts counts
    // answers per RsvpStatus and is a MutableMap, so a count can change without building a new
    // Event.
    data class Event(
        @JsonAdapter(TimeWindowTypeAdapter::class)
        val start: TimeWindow,
        @JsonAdapter(TimeWindowTypeAdapter::class)
        val end: TimeWindow,
        @SerializedName("allDay")
        val isAllDay: Boolean,
        @SerializedName("canceled")
        val isCanceled: Boolean,
        val location: Location?,
        val responderCounts: MutableMap<RsvpStatus, Int>,
    ) {
        data class Location(
            val description: String?,
        )
    }

    // timeZone may be null, while dateTime always carries its own zone.
    data class TimeWindow(
        val timeZone: String?,
        val dateTime: ZonedDateTime,
    )

    // A reminder of the viewer, as a number of minutes.
    data class Reminder(
        val minutesBefore: Int,
    )

    // isPinned checks only that this object is present, not whether until has passed.
    data class Pinned(
        val until: ZonedDateTime?,
    )

    // The parent comment, given by eid, with its message type when the API sends one.
    data class ParentComment(
        @SerializedName("EID")
        val eid: String,
        val messageType: String? = null,
    )

    // A poll answer with its vote count, its share of votes as a whole-number percent, and whether
    // the viewer chose it.
    data class Answer(
        @SerializedName("EID")
        val eid: String,
        val title: String,
        val numVotes: Int,
        val percentageVotes: Int,
        val hasUserVoted: Boolean,
    )

    // The number of reactions of one type on the message.
    data class ReactionStat(
        val total: Int,
        val type: ReactionType,
    )

    // A bubble's reason and date; the reason is one of BubbleReason or null.
    data class Bubble(
        val reason: BubbleReason?,
        val date: ZonedDateTime?,
    )

    // The new and previous conversation titles and the icon URL, each optional.
    data class ConversationData(
        val newTitle: String?,
        val previousTitle: String?,
        val iconThumbnailUrl: String?,
    )

    // One automatic translation: status, source and languageCode, the translated fields from the
    // "fields" key, or errorMessage and errorCode.
    data class AutoTranslationResponse(
        val status: String?,
        val source: String? = null,
        val languageCode: String? = null,
        @SerializedName("fields")
        val translation: TranslationResponse? = null,
        val errorMessage: String? = null,
        val errorCode: String? = null,
    )

    // Translated title, body, HTML body, mentions and poll answers; each AnswerTranslation names
    // its answer by eid.
    data class TranslationResponse(
        val title: String?,
        val body: String?,
        val htmlBody: String? = null,
        val mentions: List<Mention>? = null,
        val answers: List<AnswerTranslation>? = null,
    ) {
        /**
         * The translated text of one poll answer, matched to its Answer by eid.
         */
        data class AnswerTranslation(
            @SerializedName("EID")
            val eid: String,
            val answer: String,
        )
    }

    // sortValue orders the answers yes, maybe, no, unspecified (0 to 3), so an ascending sort on
    // it puts yes first.
    enum class RsvpStatus(val sortValue: Int) {
        @SerializedName("yes")
        YES(0),

        @SerializedName("maybe")
        MAYBE(1),

        @SerializedName("no")
        NO(2),

        @SerializedName("unspecified")
        UNSPECIFIED(3),
    }

    // value repeats the JSON string and toString returns it, so a Status placed in a string gives
    // "scheduled", not "SCHEDULED".
    enum class Status(val value: String) {
        @SerializedName("published")
        PUBLISHED("published"),

        @SerializedName("scheduled")
        SCHEDULED("scheduled"),

        @SerializedName("draft")
        DRAFT("draft"),

        @SerializedName("duplicated")
        DUPLICATED("duplicated");

        override fun toString() = value
    }

    // value repeats the JSON name of each task type, for code that needs it as a string.
    enum class TaskType(val value: String) {
        @SerializedName("individual")
        INDIVIDUAL("individual"),

        @SerializedName("shared")
        SHARED("shared"),

        @SerializedName("split")
        SPLIT("split"),
    }

    // Only the @SerializedName names link these constants to JSON; this enum has no value field.
    enum class BubbleReason {
        @SerializedName("new_comment")
        NEW_COMMENT,

        @SerializedName("date_time_change")
        DATE_TIME_CHANGE,

        @SerializedName("location_changed")
        LOCATION_CHANGED,

        @SerializedName("details_changed")
        DETAILS_CHANGED,

        @SerializedName("poll_ended")
        POLL_ENDED,

        @SerializedName("poll_reactivated")
        POLL_REACTIVATED,
    }

    // value is both the JSON name and the key the domain mapping below matches on.
    enum class ReactionType(val value: String) {
        @SerializedName("like")
        LIKE("like"),

        @SerializedName("love")
        LOVE("love"),

        @SerializedName("celebrate")
        CELEBRATE("celebrate"),

        @SerializedName("laugh")
        LAUGH("laugh"),

        @SerializedName("surprised")
        SURPRISED("surprised"),

        @SerializedName("sad")
        SAD("sad"),

        @SerializedName("dislike")
        DISLIKE("dislike");

        companion object {
            /**
             * Finds the domain type with the same string, so LIKE maps to the entry whose
             * stringValue is "like". first throws NoSuchElementException when nothing matches, so
             * both enums must keep the same set of strings.
             */
            fun toDomain(type: ReactionType): ReactableModel.ReactionType =
                ReactableModel.ReactionType.entries.first { it.stringValue == type.value }

            /**
             * The reverse lookup, which throws in the same way when a domain string has no
             * counterpart here.
             */
            fun fromDomain(type: ReactableModel.ReactionType): ReactionType =
                entries.first { it.value == type.stringValue }
        }
    }
}
