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

object FeedUiMocks {
    fun createUpdateTileUiModel(
        imagesCount: Int = 0,
        filesCount: Int = 0,
        hasVideo: Boolean = false,
        restrictionState: State = State.OPEN
    ): UpdateTileUiModel {
        // Images are dropped whenever a video is present, so a tile never mixes a gallery with a
        // video. Example: imagesCount = 4 with hasVideo = true yields no images.
        val images = if (imagesCount > 0 && !hasVideo) {
            // All images are grouped into a single Images attachment rather than one entry per
            // image, so the gallery counts as one attachment.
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

        // Each call creates a fresh random eid, so tiles stay distinct when used as list keys.
        // Timestamps come from the current clock, so output changes between runs.
        return UpdateTileUiModel(
            eid = UUID.randomUUID().toString(),
            displayTimestamps = true,
            restrictionState = restrictionState,
            body = Body(
                text = "As part of our ongoing commitment to maintaining the highest standards of data security, all employees are required to complete a new mandatory cybersecurity training module",
                isTruncated = true,
                emptyList(),
                Int.MAX_VALUE,
                false,
                isTranslated = false
            ),
            null,
            interactions = TimelineInteractions(6, null, FeedUiMocks.createReactions()),
            null,
            "Web & App Development team",
            5,
            false,
            null,
            authorEid = "",
            authorDisplayName = "Sam Lowell",
            authorJobTitle = "He/Him",
            authorState = AuthorState.ACTIVE,
            userState = UserState.ACTIVE,
            sanitizedByAdmin = false,
            timestamp = Date(),
            timestampLong = Date().time,
            timestampRelative = "Just now",
            isFailed = false,
            attachments = images + video + files,
            isDraft = false,
            groupNewsfeedUrl = "",
            null,
            isPinned = false,
            pinnerDisplayName = "Pinned by Sam Lowell",
            pinnerDisplayNameWithHighlight = buildAnnotatedString {
                // The appended text must contain the highlighted name verbatim, since the
                // annotation marks that substring; changing either string alone breaks the
                // highlight.
                append("${"Pinned by"} ${"Sam Lowell"}")
                addHighlightTextStringAnnotation("Sam Lowell")
            },
            options = listOf(OptionType.TRANSLATE)
        )
    }

    /**
     * Each of the six reaction types has count 1, so sortedByDescending keeps their listed order;
     * the "9.3k" total is a fixed label and is not derived from these counts.
     */
    fun createReactions(): Reactions = Reactions(
        countFormatted = "9.3k",
        false,
        myReaction = ReactionType.CELEBRATE,
        likeReactionCount = 1,
        1,
        1,
        1,
        1,
        1,
        featuredReactions = listOf(
            ReactionType.LIKE to 1,
            ReactionType.LOVE to 1,
            ReactionType.CELEBRATE to 1,
            ReactionType.LAUGH to 1,
            ReactionType.SAD to 1,
            ReactionType.SURPRISED to 1
        ).sortedByDescending { it.second }
    )

    /**
     * Answers alternate Yes/No by index, each reporting 50%, so only answersCount = 2 sums to
     * 100%; odd counts give an extra Yes.
     */
    fun createPollTileUiModel(
        answersCount: Int = 2,
        shouldShowVotes: Boolean = false,
        isEnded: Boolean = false,
        showBubble: Boolean = false
    ): PollTileUiModel {
        // Every answer stores this same pollEid so answers link back to the poll they belong to.
        val pollEid: String = UUID.randomUUID().toString()
        return PollTileUiModel(
            eid = pollEid,
            displayTimestamps = true,
            restrictionState = State.OPEN,
            pollTitle = "Are you going?",
            body = Body(
                text = "Join us for an unforgettable corporate event filled with networking, insightful presentations, and team-building activities.",
                isTruncated = false,
                emptyList(),
                Int.MAX_VALUE,
                false,
                isTranslated = false
            ),
            bubble = Bubble(
                "", text = AnnotatedString("This poll has been reactivated")
            ).takeIf { showBubble },
            interactions = TimelineInteractions(
                commentCount = 6,
                readCount = 101,
                reactionsInfo = createReactions()
            ),
            null,
            "Web & App Development team",
            5,
            null,
            authorEid = "",
            authorDisplayName = "Sam Lowell",
            authorJobTitle = "He/Him",
            authorState = AuthorState.ACTIVE,
            userState = UserState.ACTIVE,
            sanitizedByAdmin = false,
            timestamp = Date(),
            timestampLong = Date().time,
            timestampRelative = "Just now",
            isFailed = false,
            isDraft = false,
            "",
            answers = List(answersCount) { index ->
                if (index % 2 == 0) {
                    // Even indexes are Yes answers with attending actions hidden.
                    PollAnswerUiModel(
                        eid = UUID.randomUUID().toString(),
                        pollEid = pollEid,
                        text = "👍 Yes",
                        percentage = 50,
                        isAttending = false,
                        isMaybe = false,
                        isNotAttending = false,
                        isAttendingActionsVisible = false,
                        isVotable = true
                    )
                } else {
                    // Odd indexes are No answers with attending actions shown, so both layouts
                    // appear in one preview.
                    PollAnswerUiModel(
                        eid = UUID.randomUUID().toString(),
                        pollEid = pollEid,
                        text = "👎 No",
                        percentage = 50,
                        isAttending = false,
                        isMaybe = false,
                        isNotAttending = false,
                        isAttendingActionsVisible = true,
                        isVotable = true
                    )
                }
            },
            isVoted = false,
            isEnded = isEnded,
            endTimerVisible = true,
            viewCount = null,
            displayViewsAndVotes = shouldShowVotes,
            question = null,
            isPinned = false,
            pinnerDisplayName = "Pinned by Sam Lowell",
            pinnerDisplayNameWithHighlight = buildAnnotatedString {
                append("${"Pinned by"} ${"Sam Lowell"}")
                addHighlightTextStringAnnotation("Sam Lowell")
            },
            options = listOf(OptionType.TRANSLATE)
        )
    }

    /**
     * The isTile flag drives body truncation: a tile shows truncated text, a detail view shows it
     * in full.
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
        // Same rule as updates: a video suppresses the images.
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

        return NewsTileUiModel(
            eid = UUID.randomUUID().toString(),
            displayTimestamps = true,
            restrictionState = State.OPEN,
            body = Body(
                text = "I wanted to share some exciting news with all of you. I’ve made a fantastic discovery that I think will benefit our workflow. This is a new way to or...",
                isTruncated = isTile,
                emptyList(),
                Int.MAX_VALUE,
                false,
                isTranslated = false
            ),
            headline = "Mandatory Security Training: Immediate Action Required for Compliance",
            "url",
            null,
            interactions = TimelineInteractions(
                commentCount = 6,
                readCount = null,
                reactionsInfo = createReactions()
            ),
            authorVisibleInfo = AuthorVisibleInfo(null, null, 0, 0),
            recipientsBadge = RecipientsBadge("Web & App Development team", recipientCount = 0),
            2,
            null,
            authorEid = "",
            authorDisplayName = "Sam Lowell",
            authorJobTitle = "He/Him",
            authorState = AuthorState.ACTIVE,
            userState = UserState.ACTIVE,
            sanitizedByAdmin = false,
            timestamp = Date(),
            timestampLong = Date().time,
            timestampRelative = "Just now",
            isFailed = false,
            isDraft = false,
            "",
            attachments = images + video + files,
            acknowledgedTimestampLabel = null,
            false,
            isAcknowledgedByUser = isAcknowledgedByUser,
            isAcknowledgeable = isAcknowledgeable,
            authorNewsfeedUrl = 2,
            authorProfileImageAltText = null,
            pinnerDisplayName = "Pinned by Sam Lowell",
            pinnerDisplayNameWithHighlight = buildAnnotatedString {
                append("${"Pinned by"} ${"Sam Lowell"}")
                addHighlightTextStringAnnotation("Sam Lowell")
            },
            isDuplicated = isDuplicated,
            onDuplicateClickSubtitle = null,
            options = listOf(OptionType.TRANSLATE),
            estimatedReadTime = "3 min read",
            imageUrl = null,
            groupNewsfeedUrl = "Web & App Development team",
            recipientsBadgeCount = 5
        )
    }

    fun createEventTileUiModel(
        eventResponse: EventResponse = EventResponse.UNSPECIFIED,
        isCancelled: Boolean = false,
        isPast: Boolean = false,
        isAllDay: Boolean = false
    ): EventTileUiModel {
        // The all-day label replaces the clock range both in the time slot and in the combined
        // date text.
        val timeRange = if (isAllDay) {
            "All Day"
        } else {
            "9:00 AM - 10:00 AM"
        }
        // The combined date line appends the time range only for past or cancelled events.
        // Example: a past timed event reads "Friday, September 29, 9:00 AM - 10:00 AM".
        return EventTileUiModel(
            eid = UUID.randomUUID().toString(),
            displayTimestamps = true,
            restrictionState = State.OPEN,
            align = null,
            title = "NEXT-X: Startup World Cup",
            location = EventLocation(
                physicalAddress = "Miami Office, Floor 2, Room 204",
                isOnline = false
            ),
            date = EventDate.Simple(
                month = "September",
                day = "29",
                timeRange = timeRange,
                dateAndTimeRange = "Friday, September 29" + if (isPast || isCancelled) {
                    ", $timeRange"
                } else {
                    ""
                }
            ),
            photoUrl = "url",
            status = when {
                // Past wins over cancelled when both flags are set, and only an active event
                // carries the user's response.
                isPast -> EventTileUiModel.Status.Past
                isCancelled -> EventTileUiModel.Status.Cancelled
                else -> EventTileUiModel.Status.Active(eventResponse)
            },
            body = Body(
                "Bringing together innovation, startups, investors and corporate innovation experts.✨",
                isTruncated = true,
                emptyList(),
                Int.MAX_VALUE,
                false,
                isTranslated = false
            ),
            interactions = TimelineInteractions(
                commentCount = 6,
                readCount = null,
                reactionsInfo = createReactions()
            ),
            recipientsBadge = RecipientsBadge("Web & App Development team", recipientCount = 0),
            actions = emptyMap(),
            showActionSheet = !isPast,
            attending = listOf(
                AudienceItem.User("avatar", EventResponse.ATTEND, UserState.ACTIVE),
                AudienceItem.User("avatar", EventResponse.ATTEND, UserState.DELETED),
                AudienceItem.User("avatar", EventResponse.UNSPECIFIED, UserState.ANONYMIZED),
                AudienceItem.User("avatar", EventResponse.UNSPECIFIED, UserState.ACTIVE),
                AudienceItem.User("avatar", EventResponse.UNSPECIFIED, UserState.ACTIVE)
            ),
            membersAttending = "10 Attending",
            maybeAttending = "4 Maybe",
            membersInvited = "36 invited",
            timestamp = Date(),
            sanitizedByAdmin = false,
            sanitizedByAdminLabel = "",
            null,
            authorDisplayName = "Sam Lowell",
            authorState = AuthorState.ACTIVE,
            userState = UserState.ACTIVE,
            authorJobTitle = "He/Him",
            isSanitizedByAdmin = false,
            FeatureToggle.Disabled,
            profileImageUrl = null,
            false,
            options = listOf(OptionType.TRANSLATE),
            timestampLong = Date().time,
            timestampRelative = "Just now",
            isPinned = false,
            pinnerDisplayName = "",
            emptyList(),
            null,
            authorNewsfeedUrl = "Web & App Development team",
            recipientsBadgeCount = 5
        )
    }

    /**
     * Every image shares the same eid, so callers cannot use eid to tell images apart; names and
     * URLs differ by index.
     */
    fun createImageAttachments(size: Int): AttachmentUiModel.Images = AttachmentUiModel.Images(
        attachments = List(size) { index ->
            AttachmentUiModel.Image(
                eid = "12345",
                name = "image$index.png",
                url = "url$index",
                originalUrl = "url$index",
                previewUrl = "url$index",
                height = 100,
                width = 200,
                timestamp = "2022-01-01T00:00:00Z",
                fileSize = "17 KB",
                mimeType = "image/png"
            )
        }
    )

    /**
     * Only index 1 gets the static video icon; every other index gets the dynamic Mp4 icon.
     */
    fun createFileAttachments(size: Int): List<AttachmentUiModel.File> = List(size) { index ->
        AttachmentUiModel.File(
            eid = "12345",
            placeholderRes = R.drawable.ic_file_generic,
            fileNameShort = "NNg Jakob’s Usability Heuristics",
            fileName = "NNg Jakob’s Usability Heuristics",
            fileSize = "17 KB",
            mimeType = "application/pdf",
            maybeUrl = "url",
            fileIcon = if (index == 1) FileIcon.Static.Video else FileIcon.Dynamic.Mp4
        )
    }

    /**
     * A null viewsCount can be passed to preview a video without a view count.
     */
    fun createVideoAttachment(
        hls: String = "hls",
        viewsCount: String? = "28"
    ): AttachmentUiModel.Video = AttachmentUiModel.Video(
        "videoEid",
        "previewUrl",
        hls,
        "url",
        "Video",
        viewsCount,
        gifHeight = 480,
        gifWidth = 332,
        containingMessageType = AttachmentUiModel.Video.ContainingMessageType.UPDATE
    )

    fun createGifUrlAttachment(): AttachmentUiModel.Url = AttachmentUiModel.Url(
        "gifEid",
        "url",
        AttachmentUiModel.UrlType.GIF,
        thumbnailUrl = "thumbnailUrl",
        urlTitle = "title",
        urlDescription = "description",
        siteName = "providedUrl",
        giphyId = "giphyId",
        height = 480,
        width = 332
    )

    fun createGenericUrlAttachment(): AttachmentUiModel.Url = AttachmentUiModel.Url(
        "urlEid",
        "url",
        AttachmentUiModel.UrlType.LINK,
        thumbnailUrl = "thumbnailUrl",
        urlTitle = "A Breakdown of the Full English Breakfast",
        urlDescription = "How to make the ultimate full recipe of the full English breakfast, complete with bacon, eggs, sausages, and beans.",
        siteName = "foodblog.example",
        giphyId = "",
        height = 480,
        width = 332
    )

    fun createVideoUrlAttachment(): AttachmentUiModel.Url = AttachmentUiModel.Url(
        "urlEid",
        "url",
        AttachmentUiModel.UrlType.VIDEO,
        thumbnailUrl = "thumbnailUrl",
        urlTitle = "How To Facilitate Your First Workshop (Step-by-Step Guide)",
        urlDescription = "",
        siteName = "youtube.com",
        giphyId = "",
        height = 480,
        width = 332
    )

    fun createFeedScreenState(): FeedScreenState = FeedScreenState(
        filter = FeedFilter.ALL_POSTS,
        sorting = FeedSorting.ACTIVITY
    )

    /**
     * Builds ten feed tiles for a timeline preview. Index 1 is always a poll; every other index is
     * an update whose image and file counts equal its index, so index 9 carries nine images in one
     * gallery and nine files.
     */
    fun createTimelineState(): TimelineState {
        val tiles = buildList {
            // Indexes 0 and 3 get a video, which suppresses their images (see
            // createUpdateTileUiModel), so index 3 shows one video plus three files and no
            // gallery; index 0 shows only the video because its counts are zero.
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
        // The pinned models go into the current feed's list, while the top-level TimelineState
        // gets an empty PinnedItemsUiModel, so only the feed-level list holds pinned items here.
        val currentFeedState = FeedListState(
            tiles = tiles,
            pinnedItems = listOf(
                createPinnedUpdateTileUiModel(),
                createPinnedNewsItemUiModel(),
                createPinnedPollUiModel()
            )
        )

        // Every OneShot is empty so the preview fires no navigation or dialog events on first
        // composition.
        return TimelineState(
            false,
            false,
            false,
            false,
            TimelineRestriction.Unrestricted,
            OneShot.empty(),
            emptyList(),
            pinnedItems = PinnedItemsUiModel(pinnedMessages = listOf(), shouldShowAllPinnedItemsCTA = false),
            false,
            OneShot.empty(),
            OneShot.empty(),
            OneShot.empty(),
            OneShot.empty(),
            OneShot.empty(),
            OneShot.empty(),
            currentFeed = currentFeedState,
            draftFeedState = FeedListState(),
            allPostsFeedState = FeedListState(),
            scheduledFeedState = FeedListState(),
            FeedListState(),
            false to null
        )
    }

    /**
     * Defaults produce a long body flagged as truncated; isEmptyBody set to true gives an empty
     * body for the empty-body layout.
     */
    fun createPinnedUpdateTileUiModel(
        imagesCount: Int = 0,
        filesCount: Int = 0,
        hasVideo: Boolean = false,
        isTooLong: Boolean = true,
        isEmptyBody: Boolean = false
    ): PinnedUpdateUiModel {
        // A video suppresses the images, matching the feed tile builders.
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
        return PinnedUpdateUiModel(
            eid = UUID.randomUUID().toString(),
            null,
            groupNewsfeedUrl = "Web & App Development team",
            recipientsBadgeCount = 5,
            "",
            displayTimestampLong = Date().time,
            displayTimestampRelative = "Just now",
            displayTimestampExpired = false,
            body = Body(
                text = if (isEmptyBody) {
                    ""
                } else {
                    "As part of our ongoing commitment to maintaining the highest standards of data security, all employees are required to complete a new mandatory cybersecurity training module As part of our ongoing commitment to maintaining the highest standards of data security, all employees are required to complete a new mandatory cybersecurity training module"
                },
                isTruncated = isTooLong,
                emptyList(),
                Int.MAX_VALUE,
                false,
                isTranslated = false
            ),
            "",
            null,
            authorDisplayName = "Sam Lowell",
            authorJobTitle = "He/Him",
            pinnerDisplayName = "Pinned by Sam Lowell",
            pinnerDisplayNameWithHighlight = buildAnnotatedString {
                // The highlighted name must match the appended text exactly, as in the other
                // builders.
                append("${"Pinned by"} ${"Sam Lowell"}")
                addHighlightTextStringAnnotation("Sam Lowell")
            },
            isPinned = false,
            attachments = images + video + files,
            restrictionState = State.OPEN,
            options = null,
            showOriginalSelected = false,
            authorState = AuthorState.ACTIVE,
            userState = UserState.ACTIVE,
            sanitizedByAdmin = false
        )
    }

    /**
     * The translation flag feeds isEmptyBodyEnabled, so previews can toggle that layout.
     */
    fun createPinnedNewsItemUiModel(isTranslationActive: Boolean = false): PinnedNewsItemUiModel =
        PinnedNewsItemUiModel(
            eid = UUID.randomUUID().toString(),
            headline = "Mandatory Security Training: Immediate Action Required for Compliance",
            anonymousAuthor = "url",
            sanitizedByAdminLabel = "",
            displayTimestampLong = Date().time,
            displayTimestampRelative = "Just now",
            displayTimestampExpired = false,
            profileImageUrl = "",
            imageUrl = null,
            authorDisplayName = "Sam Lowell",
            authorJobTitle = "He/Him",
            pinnerDisplayName = "Pinned by Sam Lowell",
            pinnerDisplayNameWithHighlight = buildAnnotatedString {
                append("${"Pinned by"} ${"Sam Lowell"}")
                addHighlightTextStringAnnotation("Sam Lowell")
            },
            recipientsBadge = RecipientsBadge("Web & App Development team", recipientCount = 0),
            sanitizedByAdmin = false,
            restrictionState = State.OPEN,
            body = Body(
                text = "I wanted to share some exciting news with all of you. I’ve made a fantastic discovery that I think will benefit our workflow. This is a new way to or...",
                isTruncated = false,
                emptyList(),
                Int.MAX_VALUE,
                false,
                isTranslated = false
            ),
            acknowledgeableBadgeVisible = true,
            false,
            0,
            options = null,
            authorNewsfeedUrl = "Web & App Development team",
            recipientsBadgeCount = 5,
            authorState = AuthorState.ACTIVE,
            userState = UserState.ACTIVE,
            showOriginalSelected = false,
            null,
            isEmptyBodyEnabled = isTranslationActive
        )

    /**
     * Answers alternate Yes/No exactly as in createPollTileUiModel and share this poll's eid.
     */
    fun createPinnedPollUiModel(
        answersCount: Int = 2,
        shouldShowVotes: Boolean = false,
        isEnded: Boolean = false,
        isTranslationActive: Boolean = false
    ): PinnedPollUiModel {
        // One eid is shared by the poll and all its answers.
        val pollEid: String = UUID.randomUUID().toString()
        return PinnedPollUiModel(
            null,
            groupNewsfeedUrl = "Web & App Development team",
            recipientsBadgeCount = 5,
            eid = pollEid,
            profileImageUrl = "",
            displayTimestampLong = Date().time,
            displayTimestampRelative = "Just now",
            displayTimestampExpired = false,
            timestamp = Date(),
            body = Body(
                text = "Join us for an unforgettable corporate event filled with networking, insightful presentations, and team-building activities.",
                isTruncated = false,
                emptyList(),
                Int.MAX_VALUE,
                false,
                isTranslated = false
            ),
            "",
            imageUrl = null,
            authorDisplayName = "Sam Lowell",
            authorJobTitle = "He/Him",
            isEnded = isEnded,
            isVoted = false,
            endTimerVisible = true,
            answers = List(answersCount) { index ->
                if (index % 2 == 0) {
                    // Even indexes are Yes answers with attending actions hidden.
                    PollAnswerUiModel(
                        eid = UUID.randomUUID().toString(),
                        pollEid = pollEid,
                        text = "👍 Yes",
                        percentage = 50,
                        isAttending = false,
                        isMaybe = false,
                        isNotAttending = false,
                        isAttendingActionsVisible = false,
                        isVotable = true
                    )
                } else {
                    // Odd indexes are No answers with attending actions shown.
                    PollAnswerUiModel(
                        eid = UUID.randomUUID().toString(),
                        pollEid = pollEid,
                        text = "👎 No",
                        percentage = 50,
                        isAttending = false,
                        isMaybe = false,
                        isNotAttending = false,
                        isAttendingActionsVisible = true,
                        isVotable = true
                    )
                }
            },
            null,
            displayViewsAndVotes = shouldShowVotes,
            pinnerDisplayName = "Pinned by Sam Lowell",
            pinnerDisplayNameWithHighlight = buildAnnotatedString {
                // The annotation targets the substring appended just above; both strings must stay
                // in sync.
                append("${"Pinned by"} ${"Sam Lowell"}")
                addHighlightTextStringAnnotation("Sam Lowell")
            },
            isEmptyBodyEnabled = true,
            option = "Are you going?",
            hasConditionalSubmission = false,
            options = listOf(OptionType.TRANSLATE),
            restrictionState = State.OPEN,
            authorState = AuthorState.ACTIVE,
            userState = UserState.ACTIVE,
            showOriginalSelected = false,
            isEmptyBodyEnabledTranslation = isTranslationActive
        )
    }

    /**
     * An empty dismiss OneShot means dismissing in a preview triggers nothing.
     */
    fun createPlatformAnnouncementBannerState(): BannerUiState.PlatformAnnouncementUiState {
        return BannerUiState.PlatformAnnouncementUiState(
            onDismiss = OneShot.empty(),
            uiModel = createMaintenancePlatformAnnouncementUiModel()
        )
    }

    /**
     * The planned time is three days after the current moment, so it is always in the future when
     * built.
     */
    fun createMaintenancePlatformAnnouncementUiModel(): PlatformAnnouncementUiModel.Maintenance {
        return PlatformAnnouncementUiModel.Maintenance(
            isLongBreak = true,
            link = "www.google.com",
            plannedTo = ZonedDateTime.now().plusDays(3)
        )
    }
}
