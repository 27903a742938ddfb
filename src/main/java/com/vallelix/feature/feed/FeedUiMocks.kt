/*
 * Builds fixed sample feed UI models for previews and tests: update, poll, news and event tiles,
 * their attachments, pinned items, a whole timeline state and a maintenance banner. Every builder
 * fills each field with literal text and counts. Each call gets fresh random UUID eids and stamps
 * time fields from the current clock, so two calls give models with different eids. The tile
 * builders share the attachment builders and createReactions, and createTimelineState combines the
 * tile and pinned builders into one FeedListState. No state is kept between calls, so the builders
 * can be called in any order.
 */
package com.vallelix.feature.feed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import com.vallelix.module.data.model.domain.HasEventModel.EventResponse
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.module.data.model.domain.ReactableModel.ReactionType
import com.vallelix.module.data.model.domain.RestrictableModel.State
import com.vallelix.module.data.model.domain.UserModel.UserState
import com.vallelix.module.data.model.domain.feed.FeedFilter
import com.vallelix.module.data.model.domain.feed.FeedSorting
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.AudienceItem
import com.vallelix.ui.models.AuthorState
import com.vallelix.ui.models.AuthorVisibleInfo
import com.vallelix.ui.models.Body
import com.vallelix.ui.models.Bubble
import com.vallelix.ui.models.EventDate
import com.vallelix.ui.models.EventLocation
import com.vallelix.ui.models.EventTileUiModel
import com.vallelix.ui.models.NewsTileUiModel
import com.vallelix.ui.models.PlatformAnnouncementUiModel
import com.vallelix.ui.models.PollAnswerUiModel
import com.vallelix.ui.models.PollTileUiModel
import com.vallelix.ui.models.Reactions
import com.vallelix.ui.models.RecipientsBadge
import com.vallelix.ui.models.TimelineInteractions
import com.vallelix.ui.models.UpdateTileUiModel
import com.vallelix.ui.pinning.PinnedItemsUiModel
import com.vallelix.ui.pinning.PinnedNewsItemUiModel
import com.vallelix.ui.pinning.PinnedPollUiModel
import com.vallelix.ui.pinning.PinnedUpdateUiModel
import com.vallelix.ui.state.banners.BannerUiState
import com.vallelix.util.FeatureToggle
import com.vallelix.util.compose.addHighlightTextStringAnnotation
import com.vallelix.util.file.FileIcon
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.timeline.FeedListState
import com.vallelix.viewmodel.timeline.TimelineRestriction
import com.vallelix.viewmodel.timeline.TimelineState
import java.time.ZonedDateTime
import java.util.Date
import java.util.UUID
import nl.vallelix.libema.R

/**
 * Holds no fields; every function builds its result from its own arguments and from calls to
 * sibling builders.
 */
object FeedUiMocks {
    /**
     * Attachments follow a fixed rule: a video suppresses images, and files are added on top. For
     * example, imagesCount = 3, filesCount = 2, hasVideo = false gives attachments [Images(3),
     * File, File]. The same call with hasVideo = true gives [Video, File, File].
     */
    fun createUpdateTileUiModel(
        imagesCount: Int = 0,
        filesCount: Int = 0,
        hasVideo: Boolean = false,
        restrictionState: State = State.OPEN
    ): UpdateTileUiModel {
        // createImageAttachments returns one Images group holding every image, so images add at
        // most one entry to attachments, whatever the count. The group is dropped whenever
        // hasVideo is set.
        val images = if (imagesCount > 0 && !hasVideo) {
            listOf(createImageAttachments(imagesCount))
        } else {
            listOf()
        }
        // Each file becomes its own attachment entry. The > 0 check also keeps a negative count
        // away from List(size), which would throw.
        val files = if (filesCount > 0) {
            createFileAttachments(filesCount)
        } else {
            listOf()
        }
        // At most one video is ever attached, and it comes from createVideoAttachment with its
        // default values.
        val video = if (hasVideo) {
            listOf(createVideoAttachment())
        } else {
            listOf()
        }

        // The eid is random on every call. sortedDate and timeStamp are read from the clock
        // separately, so they can differ by a few milliseconds. The concatenation below places
        // images first, then video, then files, and at most one of the first two is non-empty.
        return UpdateTileUiModel(
            eid = UUID.randomUUID().toString(),
            hasOptions = true,
            restrictionState = restrictionState,
            body = Body(
                fullText = "As part of our ongoing commitment to maintaining the highest standards of data security, all employees are required to complete a new mandatory cybersecurity training module",
                isTooLong = true,
                emptyList(),
                Int.MAX_VALUE,
                false
            ),
            bubble = null,
            interactions = TimelineInteractions(6, null, FeedUiMocks.createReactions()),
            recipientTitle = null,
            recipientName = "Web & App Development team",
            moreRecipientsCount = 5,
            isPostingFailed = false,
            authorEid = "",
            authorAvatar = "",
            authorName = "Sam Lowell",
            pronoun = "He/Him",
            authorState = AuthorState.ACTIVE,
            authorUserState = UserState.ACTIVE,
            isExternalAuthor = false,
            sortedDate = Date(),
            timeStamp = Date().time,
            timeStampDisplay = "Just now",
            isEdited = false,
            attachments = images + video + files,
            isSubscribed = false,
            permissions = "",
            isTranslationActive = false,
            pinInfo = "Pinned by Sam Lowell",
            pinInfoAnnotatedString = buildAnnotatedString {
                // The two literal parts join into the same text as pinInfo, so keep both in step
                // if the wording changes.
                append("${"Pinned by"} ${"Sam Lowell"}")
                // The name passed to the highlight helper is the one that appears in the appended
                // text; a different name here would not match that text.
                addHighlightTextStringAnnotation("Sam Lowell")
            },
            options = listOf(OptionType.TRANSLATE)
        )
    }

    /**
     * The count text is a display literal and is not derived from the per-type counts, which are
     * all 1. sortedByDescending is stable, so with every count tied the list keeps its written
     * order, from LIKE through SURPRISED. The six unnamed 1s fill positional parameters in
     * constructor order.
     */
    fun createReactions(): Reactions = Reactions(
        count = "9.3k",
        false,
        reactionType = ReactionType.CELEBRATE,
        likeCount = 1,
        1,
        1,
        1,
        1,
        1,
        typeAndCountList = listOf(
            ReactionType.LIKE to 1,
            ReactionType.LOVE to 1,
            ReactionType.CELEBRATE to 1,
            ReactionType.LAUGH to 1,
            ReactionType.SAD to 1,
            ReactionType.SURPRISED to 1
        ).sortedByDescending { it.second }
    )

    /**
     * Answers alternate by index parity, so answersCount = 3 gives Yes, No, Yes. Each answer is
     * fixed at 50 percent whatever the count. answersCount = 0 gives no answers, and a negative
     * count throws inside List(size). isEnded is copied into each answer's hasPollEnded, and
     * hasVoted into the poll and every answer.
     */
    fun createPollTileUiModel(
        answersCount: Int = 2,
        shouldShowVotes: Boolean = false,
        isEnded: Boolean = false,
        showBubble: Boolean = false,
        hasVoted: Boolean = false
    ): PollTileUiModel {
        // One id is shared by the poll and all of its answers, so each answer's pollEid points
        // back to this poll.
        val pollEid: String = UUID.randomUUID().toString()
        // The bubble object is always built and then replaced by null through takeIf when
        // showBubble is false. extraInfo is 101 here, while the other tile builders pass null.
        return PollTileUiModel(
            eid = pollEid,
            hasOptions = true,
            restrictionState = State.OPEN,
            title = "Are you going?",
            body = Body(
                fullText = "Join us for an unforgettable corporate event filled with networking, insightful presentations, and team-building activities.",
                isTooLong = false,
                emptyList(),
                Int.MAX_VALUE,
                false
            ),
            bubble = Bubble(
                "This poll has been reactivated", annotatedString = AnnotatedString("This poll has been reactivated")
            ).takeIf { showBubble },
            interactions = TimelineInteractions(
                comments = 6,
                extraInfo = 101,
                reactions = createReactions()
            ),
            recipientTitle = null,
            recipientName = "Web & App Development team",
            moreRecipientsCount = 5,
            authorEid = "",
            authorAvatar = "",
            authorName = "Sam Lowell",
            pronoun = "He/Him",
            authorState = AuthorState.ACTIVE,
            authorUserState = UserState.ACTIVE,
            isExternalAuthor = false,
            sortedDate = Date(),
            timeStamp = Date().time,
            timeStampDisplay = "Just now",
            isEdited = false,
            isSubscribed = false,
            permissions = "",
            answers = List(answersCount) { index ->
                if (index % 2 == 0) {
                    // Even indexes are Yes answers.
                    PollAnswerUiModel(
                        eid = UUID.randomUUID().toString(),
                        pollEid = pollEid,
                        title = "👍 Yes",
                        percent = 50,
                        winner = false,
                        hasPollEnded = isEnded,
                        isVotable = true,
                        hasUserVoted = hasVoted
                    )
                } else {
                    // Odd indexes are No answers.
                    PollAnswerUiModel(
                        eid = UUID.randomUUID().toString(),
                        pollEid = pollEid,
                        title = "👎 No",
                        percent = 50,
                        winner = false,
                        hasPollEnded = isEnded,
                        isVotable = true,
                        hasUserVoted = hasVoted
                    )
                }
            },
            hasUserVoted = hasVoted,
            isEnded = isEnded,
            isVoteAllowed = true,
            shouldShowVotes = shouldShowVotes,
            isTranslationActive = false,
            pinInfo = "Pinned by Sam Lowell",
            pinInfoAnnotatedString = buildAnnotatedString {
                // This pin text matches pinInfo above, built the same way as in the update tile
                // builder.
                append("${"Pinned by"} ${"Sam Lowell"}")
                addHighlightTextStringAnnotation("Sam Lowell")
            },
            options = listOf(OptionType.TRANSLATE)
        )
    }

    /**
     * isTile only decides whether the body is flagged too long. The acknowledgement flags and
     * isDuplicated pass straight through, while numAcknowledged stays 2 and readersCount stays 2
     * whatever the flags are.
     */
    fun createNewsTileUiModel(
        imagesCount: Int = 0,

        hasVideo: Boolean = false,
        filesCount: Int = 0,
        isAcknowledgeable: Boolean = true,
        isAcknowledgedByUser: Boolean = false,
        isTile: Boolean = true,
        isDuplicated: Boolean = false
    ): NewsTileUiModel {
        // This uses the same attachment rule as the update tile: a video replaces the single
        // images group, and each file is a separate entry.
        val images = if (imagesCount > 0 && !hasVideo) {
            listOf(createImageAttachments(imagesCount))
        } else {
            listOf()
        }
        // Zero or a negative filesCount gives no files, and createFileAttachments is never called
        // with those values.
        val files = if (filesCount > 0) {
            createFileAttachments(filesCount)
        } else {
            listOf()
        }
        // A video entry is added only when hasVideo is set, and never more than one.
        val video = if (hasVideo) {
            listOf(createVideoAttachment())
        } else {
            listOf()
        }

        // headerImageUrl is a non-null placeholder here, unlike the pinned news builder, which
        // passes null. authorVisibleInfo is built with nulls and zeros.
        return NewsTileUiModel(
            eid = UUID.randomUUID().toString(),
            hasOptions = true,
            restrictionState = State.OPEN,
            body = Body(
                fullText = "I wanted to share some exciting news with all of you. I’ve made a fantastic discovery that I think will benefit our workflow. This is a new way to or...",
                isTooLong = isTile,
                emptyList(),
                Int.MAX_VALUE,
                false
            ),
            title = "Mandatory Security Training: Immediate Action Required for Compliance",
            headerImageUrl = "url",
            bubble = null,
            interactions = TimelineInteractions(
                comments = 6,
                extraInfo = null,
                reactions = createReactions()
            ),
            authorVisibleInfo = AuthorVisibleInfo(null, null, 0, 0),
            recipientsBadge = RecipientsBadge("Web & App Development team", fadeStartIndex = 0),
            readersCount = 2,
            authorEid = "",
            authorAvatar = "",
            authorName = "Sam Lowell",
            pronoun = "He/Him",
            authorState = AuthorState.ACTIVE,
            authorUserState = UserState.ACTIVE,
            isExternalAuthor = false,
            sortedDate = Date(),
            timeStamp = Date().time,
            timeStampDisplay = "Just now",
            isEdited = false,
            isSubscribed = false,
            permissions = "",
            attachments = images + video + files,
            isTranslationActive = false,
            isAcknowledgedByUser = isAcknowledgedByUser,
            isAcknowledgeable = isAcknowledgeable,
            numAcknowledged = 2,
            publishTimeInfo = null,
            pinInfo = "Pinned by Sam Lowell",
            pinInfoAnnotatedString = buildAnnotatedString {
                // This repeats the same pin text and highlight as pinInfo, so all three pieces
                // must change together.
                append("${"Pinned by"} ${"Sam Lowell"}")
                addHighlightTextStringAnnotation("Sam Lowell")
            },
            isDuplicated = isDuplicated,
            originalAuthorName = null,
            options = listOf(OptionType.TRANSLATE),
            readTime = "3 min read",
            recipientTitle = null,
            recipientName = "Web & App Development team",
            moreRecipientsCount = 5
        )
    }

    /**
     * Only the response, cancellation, past and all-day flags vary. The date, title, audience and
     * count texts stay fixed.
     */
    fun createEventTileUiModel(
        eventResponse: EventResponse = EventResponse.UNSPECIFIED,
        isCancelled: Boolean = false,
        isPast: Boolean = false,
        isAllDay: Boolean = false
    ): EventTileUiModel {
        // The same range feeds both the time field and, for past or cancelled events, the end of
        // dateText.
        val timeRange = if (isAllDay) {
            "All Day"
        } else {
            "9:00 AM - 10:00 AM"
        }
        // dateText gets ", " plus the time range only when the event is past or cancelled. For
        // example, isPast = true with isAllDay = false appends the 9:00 to 10:00 range. isAllDay =
        // true appends "All Day", and an active event shows the date alone.
        return EventTileUiModel(
            eid = UUID.randomUUID().toString(),
            hasOptions = true,
            restrictionState = State.OPEN,
            bubble = null,
            title = "NEXT-X: Startup World Cup",
            location = EventLocation(
                location = "Miami Office, Floor 2, Room 204",
                isEdited = false
            ),
            eventDate = EventDate.Simple(
                month = "September",
                day = "29",
                time = timeRange,
                dateText = "Friday, September 29" + if (isPast || isCancelled) {
                    ", $timeRange"
                } else {
                    ""
                }
            ),
            headerImageUrl = "url",
            status = when {
                // isPast is checked first, so passing both isPast and isCancelled gives Past.
                // eventResponse only reaches the model through Active, so it is ignored for past
                // or cancelled events. isFutureEvent depends only on isPast, so a cancelled event
                // still counts as future.
                isPast -> EventTileUiModel.Status.Past
                // The attendance texts further down are literals and are not counted from the five
                // audience entries. Those entries mix responses with active, deleted and
                // anonymized user states.
                isCancelled -> EventTileUiModel.Status.Cancelled
                else -> EventTileUiModel.Status.Active(eventResponse)
            },
            body = Body(
                "Bringing together innovation, startups, investors and corporate innovation experts.✨",
                isTooLong = true,
                emptyList(),
                Int.MAX_VALUE,
                false
            ),
            interactions = TimelineInteractions(
                comments = 6,
                extraInfo = null,
                reactions = createReactions()
            ),
            recipientsBadge = RecipientsBadge("Web & App Development team", fadeStartIndex = 0),
            respondersCount = emptyMap(),
            isFutureEvent = !isPast,
            audience = listOf(
                AudienceItem.User("avatar", EventResponse.ATTEND, UserState.ACTIVE),
                AudienceItem.User("avatar", EventResponse.ATTEND, UserState.DELETED),
                AudienceItem.User("avatar", EventResponse.UNSPECIFIED, UserState.ANONYMIZED),
                AudienceItem.User("avatar", EventResponse.UNSPECIFIED, UserState.ACTIVE),
                AudienceItem.User("avatar", EventResponse.UNSPECIFIED, UserState.ACTIVE)
            ),
            attendingCountText = "10 Attending",
            maybeCountText = "4 Maybe",
            invitedCountText = "36 invited",
            sortedDate = Date(),
            isSubscribed = false,
            permissions = "",
            authorEid = null,
            authorName = "Sam Lowell",
            authorState = AuthorState.ACTIVE,
            authorUserState = UserState.ACTIVE,
            pronoun = "He/Him",
            isExternalAuthor = false,
            reminder = FeatureToggle.Disabled,
            isTranslationActive = false,
            options = listOf(OptionType.TRANSLATE),
            timeStamp = Date().time,
            timeStampDisplay = "Just now",
            isEdited = false,
            authorAvatar = "",
            attachments = emptyList(),
            recipientTitle = null,
            recipientName = "Web & App Development team",
            moreRecipientsCount = 5
        )
    }

    /**
     * Every image shares the eid "12345". Names and URLs take the zero-based index, so size = 2
     * gives image0.png with url0 and image1.png with url1. The size, dimensions and timestamp stay
     * the same for every image. A negative size throws in List(size).
     */
    fun createImageAttachments(size: Int): AttachmentUiModel.Images = AttachmentUiModel.Images(
        attachments = List(size) { index ->
            AttachmentUiModel.Image(
                eid = "12345",
                name = "image$index.png",
                url = "url$index",
                previewUrlBig = "url$index",
                previewUrlSmall = "url$index",
                height = 100,
                width = 200,
                previewUrlAttachment = "url$index",
                timestamp = "2022-01-01T00:00:00Z",
                byteSize = "17 KB",
                mimeType = "image/png"
            )
        }
    )

    /**
     * Only the full icon varies: index 1 gets FileIcon.Static.Video, and every other index gets
     * FileIcon.Dynamic.Mp4. So size = 3 gives Mp4, Video, Mp4. All files share the same eid, name
     * and PDF mime type.
     */
    fun createFileAttachments(size: Int): List<AttachmentUiModel.File> = List(size) { index ->
        AttachmentUiModel.File(
            eid = "12345",
            smallIconResId = R.drawable.ic_file_generic,
            name = "NNg Jakob’s Usability Heuristics",
            fileName = "NNg Jakob’s Usability Heuristics",
            byteSize = "17 KB",
            mimeType = "application/pdf",
            fileUrl = "url",
            fullFileIcon = if (index == 1) FileIcon.Static.Video else FileIcon.Dynamic.Mp4
        )
    }

    /**
     * A null width or height becomes 0 through the elvis operator, while a null viewsCount passes
     * through unchanged. The containing type is always UPDATE, even when the news tile builder
     * uses this video.
     */
    fun createVideoAttachment(
        hls: String = "hls",
        viewsCount: String? = "28",
        width: Int? = 332,
        height: Int? = 480
    ): AttachmentUiModel.Video = AttachmentUiModel.Video(
        "videoEid",
        "previewUrl",
        hls,
        "url",
        "Video",
        viewsCount,
        height = height ?: 0,
        width = width ?: 0,
        containingMessageType = AttachmentUiModel.Video.ContainingMessageType.UPDATE
    )

    /**
     * The GIF variant is the only URL attachment here with a non-empty giphyId. Its size matches
     * the default video dimensions.
     */
    fun createGifUrlAttachment(): AttachmentUiModel.Url = AttachmentUiModel.Url(
        "gifEid",
        "url",
        AttachmentUiModel.UrlType.GIF,
        thumbnailUrl = "thumbnailUrl",
        title = "title",
        description = "description",
        providerUrl = "providedUrl",
        giphyId = "giphyId",
        height = 480,
        width = 332
    )

    /**
     * A plain link with empty giphyId and a filled description, so the preview text has content to
     * show.
     */
    fun createGenericUrlAttachment(): AttachmentUiModel.Url = AttachmentUiModel.Url(
        "urlEid",
        "url",
        AttachmentUiModel.UrlType.LINK,
        thumbnailUrl = "thumbnailUrl",
        title = "A Breakdown of the Full English Breakfast",
        description = "How to make the ultimate full recipe of the full English breakfast, complete with bacon, eggs, sausages, and beans.",
        providerUrl = "foodblog.example",
        giphyId = "",
        height = 480,
        width = 332
    )

    /**
     * A video link whose description is empty, unlike the generic link above.
     */
    fun createVideoUrlAttachment(): AttachmentUiModel.Url = AttachmentUiModel.Url(
        "urlEid",
        "url",
        AttachmentUiModel.UrlType.VIDEO,
        thumbnailUrl = "thumbnailUrl",
        title = "How To Facilitate Your First Workshop (Step-by-Step Guide)",
        description = "",
        providerUrl = "youtube.com",
        giphyId = "",
        height = 480,
        width = 332
    )

    /**
     * This is the default screen state: every post, sorted by activity.
     */
    fun createFeedScreenState(): FeedScreenState = FeedScreenState(
        feedFilter = FeedFilter.ALL_POSTS,
        feedSorting = FeedSorting.ACTIVITY
    )

    /**
     * It builds ten tiles at indexes 0 to 9. Index 1 is a poll, and every other index is an update
     * tile whose image and file counts equal the index. Indexes 0 and 3 also carry a video. So
     * index 0 gives [Video], index 2 gives [Images(2), File, File], and index 3 gives [Video,
     * File, File, File] because the video drops its images.
     */
    fun createTimelineState(): TimelineState {
        val tiles = buildList {
            repeat(10) { index ->
                if (index == 1) {
                    add(createPollTileUiModel())
                } else {
                    add(
                        createUpdateTileUiModel(
                            imagesCount = index,
                            filesCount = index,
                            hasVideo = index == 0 || index == 3
                        )
                    )
                }
            }
        }
        // The three pinned builders go into this list state's pinnedItems. The pinnedItemsUiModel
        // passed to TimelineState below stays empty, so the two pinned sources differ.
        val currentFeedState = FeedListState(
            items = tiles,
            pinnedItems = listOf(
                createPinnedUpdateTileUiModel(),
                createPinnedNewsItemUiModel(),
                createPinnedPollUiModel()
            )
        )

        // The unnamed arguments are matched by position. Adding or reordering a TimelineState
        // constructor parameter would shift them silently if the types still fit. Only
        // allPostsListState holds tiles; the other list states use the FeedListState defaults.
        return TimelineState(
            false,
            false,
            false,
            false,
            TimelineRestriction.Unrestricted,
            OneShot.empty(),
            emptyList(),
            pinnedItemsUiModel = PinnedItemsUiModel(pinnedMessages = listOf(), shouldShowAllPinnedItemsCTA = false),
            false,
            OneShot.empty(),
            OneShot.empty(),
            OneShot.empty(),
            OneShot.empty(),
            OneShot.empty(),
            OneShot.empty(),
            allPostsListState = currentFeedState,
            newsListState = FeedListState(),
            updatesListState = FeedListState(),
            eventsListState = FeedListState(),
            FeedListState(),
            false to null
        )
    }

    /**
     * isEmptyBody and isTooLong are set independently, so the defaults together with isEmptyBody =
     * true give an empty body still flagged too long. The non-empty text is the update tile
     * sentence written twice.
     */
    fun createPinnedUpdateTileUiModel(
        imagesCount: Int = 0,
        filesCount: Int = 0,
        hasVideo: Boolean = false,
        isTooLong: Boolean = true,
        isEmptyBody: Boolean = false
    ): PinnedUpdateUiModel {
        // This is the same attachment rule as the other tile builders: a video suppresses the
        // images group, and files are appended.
        val images = if (imagesCount > 0 && !hasVideo) {
            listOf(createImageAttachments(imagesCount))
        } else {
            listOf()
        }
        val files = if (filesCount > 0) {
            createFileAttachments(filesCount)
        } else {
            listOf()
        }
        val video = if (hasVideo) {
            listOf(createVideoAttachment())
        } else {
            listOf()
        }
        // The named and unnamed arguments are mixed here, so each unnamed value must stay in its
        // constructor position. Moving a named argument that sits before them would break the
        // call.
        return PinnedUpdateUiModel(
            eid = UUID.randomUUID().toString(),
            null,
            recipientName = "Web & App Development team",
            moreRecipientsCount = 5,
            "",
            timeStamp = Date().time,
            timeStampDisplay = "Just now",
            isEdited = false,
            body = Body(
                fullText = if (isEmptyBody) {
                    ""
                } else {
                    "As part of our ongoing commitment to maintaining the highest standards of data security, all employees are required to complete a new mandatory cybersecurity training module As part of our ongoing commitment to maintaining the highest standards of data security, all employees are required to complete a new mandatory cybersecurity training module"
                },
                isTooLong = isTooLong,
                emptyList(),
                Int.MAX_VALUE,
                false
            ),
            "",
            null,
            authorName = "Sam Lowell",
            pronoun = "He/Him",
            pinInfo = "Pinned by Sam Lowell",
            pinInfoAnnotatedString = buildAnnotatedString {
                // This pin text and highlight are built the same way as pinInfo just above.
                append("${"Pinned by"} ${"Sam Lowell"}")
                addHighlightTextStringAnnotation("Sam Lowell")
            },
            borderVisible = false,
            attachments = images + video + files,
            restrictionState = State.OPEN,
            translation = null,
            isTranslationActive = false,
            authorState = AuthorState.ACTIVE,
            authorUserState = UserState.ACTIVE,
            isExternalAuthor = false
        )
    }

    /**
     * Only the translation flag varies. headerImageUrl is null here, while the news tile builder
     * uses a placeholder URL. The unnamed false and 0 after isAcknowledgeable depend on
     * constructor order.
     */
    fun createPinnedNewsItemUiModel(isTranslationActive: Boolean = false): PinnedNewsItemUiModel =
        PinnedNewsItemUiModel(
            eid = UUID.randomUUID().toString(),
            title = "Mandatory Security Training: Immediate Action Required for Compliance",
            headerImageUrl = null,
            permissions = "",
            timeStamp = Date().time,
            timeStampDisplay = "Just now",
            isEdited = false,
            authorAvatar = "",
            authorEid = null,
            authorName = "Sam Lowell",
            pronoun = "He/Him",
            pinInfo = "Pinned by Sam Lowell",
            pinInfoAnnotatedString = buildAnnotatedString {
                // The same pin text is built again here and must stay in step with pinInfo.
                append("${"Pinned by"} ${"Sam Lowell"}")
                addHighlightTextStringAnnotation("Sam Lowell")
            },
            recipientsBadge = RecipientsBadge("Web & App Development team", fadeStartIndex = 0),
            borderVisible = false,
            restrictionState = State.OPEN,
            body = Body(
                fullText = "I wanted to share some exciting news with all of you. I’ve made a fantastic discovery that I think will benefit our workflow. This is a new way to or...",
                isTooLong = false,
                emptyList(),
                Int.MAX_VALUE,
                false
            ),
            isAcknowledgeable = true,
            false,
            0,
            recipientTitle = null,
            recipientName = "Web & App Development team",
            moreRecipientsCount = 5,
            authorState = AuthorState.ACTIVE,
            authorUserState = UserState.ACTIVE,
            isExternalAuthor = false,
            isTranslationActive = isTranslationActive
        )

    /**
     * This mirrors the poll tile builder, except the user never counts as voted: the poll and
     * every answer have hasUserVoted set to false. There is also no bubble argument.
     */
    fun createPinnedPollUiModel(
        answersCount: Int = 2,
        shouldShowVotes: Boolean = false,
        isEnded: Boolean = false,
        isTranslationActive: Boolean = false
    ): PinnedPollUiModel {
        // The shared id ties each generated answer to this pinned poll, as in the poll tile
        // builder.
        val pollEid: String = UUID.randomUUID().toString()
        return PinnedPollUiModel(
            null,
            recipientName = "Web & App Development team",
            moreRecipientsCount = 5,
            eid = pollEid,
            permissions = "",
            timeStamp = Date().time,
            timeStampDisplay = "Just now",
            isEdited = false,
            sortedDate = Date(),
            body = Body(
                fullText = "Join us for an unforgettable corporate event filled with networking, insightful presentations, and team-building activities.",
                isTooLong = false,
                emptyList(),
                Int.MAX_VALUE,
                false
            ),
            "",
            authorEid = null,
            authorName = "Sam Lowell",
            pronoun = "He/Him",
            isEnded = isEnded,
            hasUserVoted = false,
            isVoteAllowed = true,
            answers = List(answersCount) { index ->
                if (index % 2 == 0) {
                    // Even indexes are Yes answers.
                    PollAnswerUiModel(
                        eid = UUID.randomUUID().toString(),
                        pollEid = pollEid,
                        title = "👍 Yes",
                        percent = 50,
                        winner = false,
                        hasPollEnded = isEnded,
                        isVotable = true,
                        hasUserVoted = false
                    )
                } else {
                    // Odd indexes are No answers.
                    PollAnswerUiModel(
                        eid = UUID.randomUUID().toString(),
                        pollEid = pollEid,
                        title = "👎 No",
                        percent = 50,
                        winner = false,
                        hasPollEnded = isEnded,
                        isVotable = true,
                        hasUserVoted = false
                    )
                }
            },
            null,
            shouldShowVotes = shouldShowVotes,
            pinInfo = "Pinned by Sam Lowell",
            pinInfoAnnotatedString = buildAnnotatedString {
                // The pin text here has the same wording as pinInfo, built as in the other
                // builders.
                append("${"Pinned by"} ${"Sam Lowell"}")
                addHighlightTextStringAnnotation("Sam Lowell")
            },
            hasOptions = true,
            title = "Are you going?",
            borderVisible = false,
            options = listOf(OptionType.TRANSLATE),
            restrictionState = State.OPEN,
            authorState = AuthorState.ACTIVE,
            authorUserState = UserState.ACTIVE,
            isExternalAuthor = false,
            isTranslationActive = isTranslationActive
        )
    }

    /**
     * The banner starts with no pending error and always wraps the maintenance announcement below.
     */
    fun createPlatformAnnouncementBannerState(): BannerUiState.PlatformAnnouncementUiState {
        return BannerUiState.PlatformAnnouncementUiState(
            error = OneShot.empty(),
            platformAnnouncementUiModel = createMaintenancePlatformAnnouncementUiModel()
        )
    }

    /**
     * The announcement date is computed at call time as now in the system default zone plus three
     * days. Two calls made at different times therefore give different dates.
     */
    fun createMaintenancePlatformAnnouncementUiModel(): PlatformAnnouncementUiModel.Maintenance {
        return PlatformAnnouncementUiModel.Maintenance(
            isDismissible = true,
            linkUrl = "www.google.com",
            announcementDate = ZonedDateTime.now().plusDays(3)
        )
    }
}
