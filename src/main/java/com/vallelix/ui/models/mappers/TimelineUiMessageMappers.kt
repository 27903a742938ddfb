/*
 * Turns timeline domain messages (updates, app updates, events, news and polls) into UI tile
 * models and pinned-item models, and can put a group membership tile ahead of a group timeline.
 * The list mappers look up each message's translation and translation state by eid and hand every
 * message to the single-message map, which picks a builder by the message's runtime type. That
 * single-message path keeps its results in a concurrent cache and empties it whenever the network
 * and pronouns pair it was filled for changes. Private helpers build shared parts such as the
 * comment bubble, poll winners, event dates, audience rows and reminder flags. Most text
 * formatting goes to CommonMappers, StringProvider and DateUtil.
 */
package com.vallelix.ui.models.mappers

import android.content.Context
import com.vallelix.extensions.beautify
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.domain.AcknowledgeableModel
import com.vallelix.module.data.model.domain.AppUpdateModel
import com.vallelix.module.data.model.domain.CommentableModel
import com.vallelix.module.data.model.domain.EditableModel
import com.vallelix.module.data.model.domain.EventModel
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.HasAuthorModel
import com.vallelix.module.data.model.domain.HasBubbleModel
import com.vallelix.module.data.model.domain.HasEventModel
import com.vallelix.module.data.model.domain.HasRemindersModel
import com.vallelix.module.data.model.domain.HasStatusModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.NewsModel
import com.vallelix.module.data.model.domain.PollModel
import com.vallelix.module.data.model.domain.ReadTimeUnitModel
import com.vallelix.module.data.model.domain.ReadersModel
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.module.data.model.domain.UpdateModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.ui.models.AppUpdateTileUiModel
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.AudienceItem
import com.vallelix.ui.models.AuthorVisibleInfo
import com.vallelix.ui.models.Bubble
import com.vallelix.ui.models.EventDate
import com.vallelix.ui.models.EventLocation
import com.vallelix.ui.models.EventTileUiModel
import com.vallelix.ui.models.GroupMembershipTileUiModel
import com.vallelix.ui.models.MembershipType
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.NewsTileUiModel
import com.vallelix.ui.models.PollAnswerUiModel
import com.vallelix.ui.models.PollTileUiModel
import com.vallelix.ui.models.Reminder
import com.vallelix.ui.models.TranslationState
import com.vallelix.ui.models.UpdateTileUiModel
import com.vallelix.ui.pinning.PinnedNewsItemUiModel
import com.vallelix.ui.pinning.PinnedPollUiModel
import com.vallelix.ui.pinning.PinnedUpdateUiModel
import com.vallelix.ui.view.customView.SimpleDateView
import com.vallelix.usecase.StringProvider
import com.vallelix.util.DateUtil
import com.vallelix.util.FeatureToggle
import com.vallelix.util.PermissionUtil
import com.vallelix.util.generateEventDateText
import com.vallelix.util.isSingleDayEvent
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import nl.vallelix.libema.R

/**
 * Context supplies resource strings and date text for news and events. StringProvider builds the
 * pin, bubble, attendee, read and time strings. The instance holds the result cache, so reusing
 * one instance is what lets repeated mapping of the same timeline skip the rebuild.
 */
class TimelineUiMessageMappers(
    private val context: Context,
    private val stringProvider: StringProvider,
    private val commonMappers: CommonMappers,
    private val dateUtil: DateUtil
) {
    /**
     * Keys are the lists built in the single-message map. A list compares and hashes element by
     * element, so equal arguments reach the same entry. Entries are never removed one at a time;
     * the whole map is emptied only when cachedFor changes, so it gains one entry for each
     * distinct key until then. Only non-null results are stored, which ConcurrentHashMap requires.
     */
    private val itemsCache = ConcurrentHashMap<List<Any?>, Message>()

    // Network and pronouns are compared with equals rather than hashed: Gson can leave their
    // non-null fields null, and hashing such a data class throws. A change clears the cache.
    @Volatile
    private var cachedFor: Pair<NetworkResponse, List<PronounsResponse.Options>?>? = null

    /**
     * Maps a timeline in input order, always in tile form. Messages whose type has no builder come
     * back null and are dropped by mapNotNull. Example: items [update, poll, message of another
     * type], a group in which the user's role is "wannabee", and the redesign toggle off give
     * [pending-membership tile, update tile, poll tile].
     */
    fun map(
        items: List<MessageModel>,
        translations: Map<String, TranslationModel>,
        translationStates: Map<String, TranslationState>,
        activeUserEid: String?,
        group: GroupModel?,
        featureToggleModel: FeatureToggleModel,
        networkResponse: NetworkResponse,
        pronounsList: List<PronounsResponse.Options>?
    ): List<Message> {
        val allMessages =
            items.mapNotNull { updateModel ->
                val translationModel = translations[updateModel.eid]
                val translationState = translationStates[updateModel.eid]
                map(
                    updateModel,
                    translationModel,
                    translationState,
                    activeUserEid,
                    true,
                    featureToggleModel = featureToggleModel,
                    networkResponse = networkResponse,
                    pronounsList = pronounsList
                )
            }
        // With the group-profile redesign on, no membership tile is made here. With it off the
        // redesign flag is passed as false, so the guest-on-public-group branch can never match
        // from this path.
        val groupMessage = if (featureToggleModel.groupProfileRedesign) {
            null
        } else {
            group?.let {
                mapToGroupMembershipTileUiModel(
                    it,
                    isGroupProfileRedesign = false
                )
            }
        }
        // listOfNotNull drops a null tile, so the result is exactly allMessages when no membership
        // tile applies.
        return listOfNotNull(groupMessage) + allMessages
    }

    /**
     * Builds the pinned strip. Only updates, news and polls have a pinned form; every other type
     * maps to null and is dropped. These results are not cached, and the choice of whether to use
     * the translation is made here, before the builder is called.
     */
    fun mapPinnedItems(
        items: List<MessageModel>,
        translations: Map<String, TranslationModel>,
        translationStates: Map<String, TranslationState>,
        borderVisible: Boolean,
        activeUserEid: String?,
        featureToggleModel: FeatureToggleModel,
        networkResponse: NetworkResponse,
        pronounsList: List<PronounsResponse.Options>?
    ): List<Message> = items.mapNotNull { model ->
        val translation = translations[model.eid]
        val translationState = translationStates[model.eid]
        // When this is false the builders get null instead of the translation, so they show the
        // untranslated text and report translation as inactive.
        val isShowTranslation = commonMappers.isShowTranslation(translation, translationState)
        when (model) {
            is UpdateModel -> mapToPinnedUpdateUiModel(
                model,
                if (isShowTranslation) translation else null,
                borderVisible = borderVisible,
                activeUserEid = activeUserEid,
                featureToggleModel = featureToggleModel,
                networkResponse = networkResponse,
                pronounsList = pronounsList
            )

            is NewsModel -> mapToPinnedNewsItemUiModel(
                model,
                if (isShowTranslation) translation else null,
                borderVisible = borderVisible,
                activeUserEid = activeUserEid,
                networkResponse = networkResponse,
                pronounsList = pronounsList
            )

            is PollModel -> mapToPinnedPollUiModel(
                model,
                if (isShowTranslation) translation else null,
                borderVisible = borderVisible,
                activeUserEid = activeUserEid,
                networkResponse = networkResponse,
                pronounsList = pronounsList
            )

            else -> null
        }
    }

    /**
     * Returns the cached UI model when one exists, otherwise builds it by type and stores it. The
     * steps run in this order: empty a stale cache, build the key, look it up, then build.
     * Example: an event ending at 18:00 that is mapped at 17:00 is keyed with true. Mapped again
     * at 18:30, its key holds false, so the tile is rebuilt with attending and status worked out
     * for the new time.
     */
    fun map(
        model: MessageModel,
        translation: TranslationModel?,
        translationState: TranslationState?,
        activeUserEid: String? = null,
        isTile: Boolean = true,
        featureToggleModel: FeatureToggleModel,
        networkResponse: NetworkResponse,
        pronounsList: List<PronounsResponse.Options>?
    ): Message? {
        // The cache key holds the model, translation, translation state and every other argument
        // that shapes the result, plus whether an event is still running at this moment. Network
        // and pronouns clear the cache when they change instead.
        if (cachedFor != networkResponse to pronounsList) {
            // Pair equality compares both parts with equals. So a new but equal NetworkResponse
            // and pronouns list keeps the cache, while any differing field empties it before this
            // call reads from it.
            itemsCache.clear()
            cachedFor = networkResponse to pronounsList
        }
        // Read once, so the key's still-running flag and the attending flag passed to the event
        // builder agree on the same moment.
        val now = ZonedDateTime.now()
        // Every element that differs gives its own entry. Example: the same update mapped with
        // isTile true and then false is stored twice, as a tile and as a detail model. Non-event
        // messages get null as the last element, so for them the time of the call does not matter.
        val itemCacheKey = listOf(
            ItemCacheKey(model, translation, translationState),
            activeUserEid,
            isTile,
            featureToggleModel,
            (model as? EventModel)?.endDate?.isAfter(now)
        )
        // Worked out on every call, cache hit or not, but only used when building.
        val isShowTranslation = commonMappers.isShowTranslation(translation, translationState)
        // A hit returns the model exactly as it was built, including its relative-time text from
        // dateUtil.timeSince. That text does not change until the key differs or the cache is
        // emptied.
        return if (itemsCache.containsKey(itemCacheKey)) {
            itemsCache[itemCacheKey]
        } else {
            when (model) {
                is UpdateModel -> {
                    mapToUpdateTileUiModel(
                        model,
                        if (isShowTranslation) translation else null,
                        activeUserEid,
                        isTile = isTile,
                        featureToggleModel = featureToggleModel,
                        networkResponse = networkResponse,
                        pronounsList = pronounsList
                    ).also {
                        // Stores the result under the key built above so that the next call with
                        // equal arguments returns it directly.
                        itemsCache[itemCacheKey] = it
                    }
                }

                is AppUpdateModel -> {
                    // App updates use their own builder, whose toggle and network parameters are
                    // nullable. Here they always receive the values passed in.
                    mapToAppUpdateTileUiModel(
                        model,
                        if (isShowTranslation) translation else null,
                        activeUserEid,
                        isTile = isTile,
                        featureToggleModel = featureToggleModel,
                        networkResponse = networkResponse,
                        pronounsList = pronounsList
                    ).also {
                        itemsCache[itemCacheKey] = it
                    }
                }

                is EventModel -> {
                    // The current time is read once above. It is passed in so that the attending
                    // flag is computed against this moment, and the key changes once the event ends.
                    mapToEventTileUiModel(
                        model,
                        activeUserEid,
                        now,
                        isTile = isTile,
                        if (isShowTranslation) translation else null,
                        featureToggleModel = featureToggleModel,
                        networkResponse = networkResponse,
                        pronounsList = pronounsList
                    ).also {
                        itemsCache[itemCacheKey] = it
                    }
                }

                is NewsModel -> {
                    mapToNewsTileUiModel(
                        model,
                        activeUserEid,
                        isTile = isTile,
                        if (isShowTranslation) translation else null,
                        featureToggleModel = featureToggleModel,
                        networkResponse = networkResponse,
                        pronounsList = pronounsList
                    ).also {
                        itemsCache[itemCacheKey] = it
                    }
                }

                is PollModel -> {
                    mapToPollTileUiModel(
                        model,
                        if (isShowTranslation) translation else null,
                        activeUserEid,
                        isTile = isTile,
                        featureToggleModel = featureToggleModel,
                        networkResponse = networkResponse,
                        pronounsList = pronounsList
                    ).also {
                        itemsCache[itemCacheKey] = it
                    }
                }

                else -> {
                    // Unsupported types return null and nothing is cached for them, so they are
                    // matched again on every call.
                    null
                }
            }
        }
    }

    /**
     * Picks the MembershipType entry whose type string equals the given name. first throws
     * NoSuchElementException when nothing matches, so every name passed from
     * mapToGroupMembershipTileUiModel must exist among the entries.
     */
    private fun groupMembershipTileUiModel(
        group: GroupModel,
        type: String,
        shouldReload: Boolean
    ) = GroupMembershipTileUiModel(
        group.eid,
        group.groupType,
        shouldReload,
        MembershipType.entries.first { it.type == type }
    )

    /**
     * True only when the group carries the named permission for the current user, as reported by
     * hasPermission.
     */
    private fun canRequestMembership(group: GroupModel): Boolean =
        group.hasPermission("group_request_membership")

    private fun canViewTimeline(group: GroupModel): Boolean =
        group.hasPermission("view_group_timeline")

    /**
     * The branches run top to bottom and the first match wins, so their order decides the tile.
     * Members and admins never get a tile. A guest on a public group gets a join tile only when
     * the redesign is on. An invitee who may request membership gets a join tile. A wannabee gets
     * a pending tile that does not reload. Anyone else who may request gets a request tile. A user
     * who may neither request nor view gets a no-membership tile. Example: no request permission
     * but view permission gives null.
     */
    fun mapToGroupMembershipTileUiModel(
        groupModel: GroupModel,
        isGroupProfileRedesign: Boolean
    ): GroupMembershipTileUiModel? {
        return when {
            // Null metadata gives a null role, which matches none of the role branches, so such a
            // user is judged by permissions alone.
            groupModel.endUserMetadata?.role == "member" ||
                groupModel.endUserMetadata?.role == "admin" -> {
                null
            }

            isGroupProfileRedesign &&
                groupModel.endUserMetadata?.role == "guest" &&
                groupModel.groupType == GroupType.PUBLIC -> {
                groupMembershipTileUiModel(
                    groupModel,
                    "JOIN_GROUP",
                    shouldReload = true
                )
            }

            // An invitee without the request permission falls through to the branches below:
            // no-membership when the timeline cannot be viewed either, otherwise null.
            groupModel.endUserMetadata?.role == "invitee" &&
                canRequestMembership(groupModel) -> {
                groupMembershipTileUiModel(
                    groupModel,
                    "JOIN_GROUP",
                    shouldReload = true
                )
            }

            groupModel.endUserMetadata?.role == "wannabee" -> {
                groupMembershipTileUiModel(
                    groupModel,
                    "PENDING_MEMBERSHIP",
                    shouldReload = false
                )
            }

            // Reached by guests when the redesign is off or the group is not public, and by any
            // role not named above.
            canRequestMembership(groupModel) -> {
                groupMembershipTileUiModel(
                    groupModel,
                    "REQUEST_MEMBERSHIP",
                    shouldReload = true
                )
            }

            // The first half is always true here because the branch above already took every group
            // that allows requests; only the view check decides.
            !canRequestMembership(groupModel) && !canViewTimeline(groupModel) -> {
                groupMembershipTileUiModel(
                    groupModel,
                    "NO_MEMBERSHIP",
                    shouldReload = false
                )
            }

            else -> null
        }
    }

    /**
     * The tile form shows the body, bubble and reader count, with no attachments. The detail form
     * shows the HTML body and no bubble, and lists attachments only when there is no HTML body. A
     * translation replaces the title and body. networkResponse may be null here, and it is passed
     * on as null to the pronoun and option mappers.
     */
    fun mapToNewsTileUiModel(
        model: NewsModel,
        activeUserEid: String? = null,
        isTile: Boolean = true,
        translation: TranslationModel? = null,
        featureToggleModel: FeatureToggleModel,
        networkResponse: NetworkResponse?,
        pronounsList: List<PronounsResponse.Options>?
    ): NewsTileUiModel {
        val date = commonMappers.timestamp(model)
        // Null when the message has no read time, when the value is zero, or when the unit is
        // neither seconds nor minutes. Example: value 5 with unit MINUTE becomes READ_TIME_MINUTE
        // formatted with 5.
        val readTime =
            model.readTimeModel?.takeIf { it.value != 0 }?.let { readTime ->
                when (readTime.readTimeUnit) {
                    ReadTimeUnitModel.SECOND ->
                        stringProvider.getStringById(R.string.READ_TIME_SECOND, readTime.value)

                    ReadTimeUnitModel.MINUTE ->
                        stringProvider.getStringById(R.string.READ_TIME_MINUTE, readTime.value)

                    else -> null
                }
            }

        // Arguments are positional, so their order must match NewsTileUiModel's parameters; the
        // second one is true only for published news.
        return NewsTileUiModel(
            model.eid,
            model.status == HasStatusModel.Status.PUBLISHED,
            model.restrictionState,
            if (isTile) commonMappers.body(model, translation, isExpanded = true) else commonMappers.htmlBody(model, translation),
            translation?.title ?: model.title,
            model.headerImage,
            if (isTile) bubble(model, activeUserEid, networkResponse, pronounsList) else null,
            commonMappers.interactions(model, isSeparateCommentsAndReaction = featureToggleModel.separateCommentsAndReaction).copy(
                extraInfo = if (isTile) model.numReaders else null
            ),
            AuthorVisibleInfo(
                acknowledgedBy = getAcknowledgedBy(model),
                readBy = getReadBy(model),
                readCount = model.numReaders,
                acknowledgeCount = model.numAcknowledged
            ),
            commonMappers.recipientsBadge(model),
            model.numReaders,
            model.authorEid,
            model.authorAvatar,
            model.authorName?.fullName.orEmpty(),
            commonMappers.pronoun(model.authorPronouns, pronounsList, networkResponse),
            model.authorState.toUiModel(),
            model.authorState,
            model.isExternalAuthor,
            commonMappers.sortedDate(model),
            date,
            dateUtil.timeSince(date),
            model.isEdited,
            model.isSubscribed,
            model.permissions,
            if (isTile || !model.htmlBody.isNullOrEmpty()) {
                // An empty list in tile form and whenever an HTML body exists. Only a detail view
                // without HTML lists the attachments, tagged as belonging to news.
                emptyList()
            } else {
                commonMappers.attachments(
                    model,
                    true,
                    AttachmentUiModel.Video.ContainingMessageType.NEWS
                )
            },
            translation?.let { commonMappers.translation(it) },
            translation != null,
            model.isAcknowledgedByUser,
            model.isAcknowledgeable,
            model.numAcknowledged,
            when {
                // Only scheduled news gets this line, built from publishAt as beautified by the
                // context. Every other status gives null.
                model.status == HasStatusModel.Status.SCHEDULED ->
                    context.getString(
                        R.string.NEWS_SCHEDULED_FOR,
                        model.publishAt?.toInstant()?.beautify(
                            context,
                            true
                        )
                    )

                else -> null
            },
            model.pinner?.let {
                // Both pin texts are built only when a pinner exists, so unpinned news has null
                // for each.
                stringProvider.getPinString(
                    activeUserEid,
                    it.eid,
                    it.name.fullName,
                    MessageModel.Type.NEWS
                )
            },
            model.pinner?.let {
                stringProvider.getPinAnnotatedString(
                    activeUserEid,
                    it.eid,
                    it.name.fullName,
                    model.pinnedUntil
                )
            },
            model.isDuplicated,
            model.originalAuthorName.orEmpty(),
            commonMappers.embeddedOptions(
                model,
                networkResponse,
                featureToggleModel
            ),
            readTime,
            null,
            commonMappers.recipientName(model),
            commonMappers.moreRecipientsCount(model)
        )
    }

    /**
     * Builds one UI answer per poll answer, in the poll's order, with the winner flag, vote state
     * and any translated answer text.
     */
    private fun answers(
        model: PollModel,
        isVotable: Boolean,
        translationModel: TranslationModel? = null
    ): List<PollAnswerUiModel> {
        // Once the poll has ended, every answer sharing the highest vote count is marked as the winner
        val maxVotes = mutableListOf<String>()
        // The fold walks the answers sorted by votes, highest first, starting from 0. The first
        // answer with votes sets the bar, and each later answer with the same count is added too.
        // Example: votes [5, 3, 5, 0] sort to [5, 5, 3, 0], so both fives win. The three is
        // skipped because 5 > 3, and zero is never a winner. When every answer has 0 votes there
        // is no winner, and a poll that is still running has none at all.
        if (model.isEnded) {
            val sorted = model.answers.sortedByDescending { it.numVotes }
            sorted.fold(0) { acc, answer ->
                if (acc > answer.numVotes || answer.numVotes == 0) {
                    acc
                } else {
                    maxVotes.add(answer.eid)
                    answer.numVotes
                }
            }
        }
        return model.answers.map { answer ->
            PollAnswerUiModel(
                eid = answer.eid,
                pollEid = model.eid,
                title = answer.title,
                percent = answer.percentage,
                winner = maxVotes.contains(answer.eid),
                hasPollEnded = model.isEnded,
                isVotable = isVotable,
                hasUserVoted = answer.hasUserVoted,
                translation = translationModel?.let {
                    // Matches the translated answer by eid. When it is missing, or the translation
                    // has no answers, that answer's translation is null.
                    it.answers?.firstOrNull { it.eid == answer.eid }?.answer
                }
            )
        }
    }

    /**
     * The title always comes from the model, even when the body is translated. Unlike the tile
     * builders, the pin string is requested even without a pinner, with null eid and name, while
     * the annotated pin string stays null.
     */
    private fun mapToPinnedNewsItemUiModel(
        newsModel: NewsModel,
        translationModel: TranslationModel?,
        borderVisible: Boolean,
        activeUserEid: String?,
        networkResponse: NetworkResponse,
        pronounsList: List<PronounsResponse.Options>?
    ): Message {
        val date = commonMappers.timestamp(newsModel)
        return PinnedNewsItemUiModel(
            newsModel.eid,
            newsModel.title,
            newsModel.headerImage,
            newsModel.permissions,
            date,
            dateUtil.timeSince(date),
            newsModel.isEdited,
            newsModel.authorAvatar,
            newsModel.authorEid,
            newsModel.authorName?.fullName.orEmpty(),
            commonMappers.pronoun(newsModel.authorPronouns, pronounsList, networkResponse),
            stringProvider.getPinString(
                activeUserEid,
                newsModel.pinner?.eid,
                newsModel.pinner?.name?.fullName,
                MessageModel.Type.NEWS
            ),
            newsModel.pinner?.let {
                stringProvider.getPinAnnotatedString(
                    activeUserEid,
                    it.eid,
                    it.name.fullName,
                    newsModel.pinnedUntil
                )
            },
            commonMappers.recipientsBadge(newsModel),
            borderVisible,
            newsModel.restrictionState,
            commonMappers.body(newsModel, translationModel, isExpanded = true),
            newsModel.isAcknowledgeable,
            newsModel.isAcknowledgedByUser,
            newsModel.numAcknowledged,
            null,
            commonMappers.recipientName(newsModel),
            commonMappers.moreRecipientsCount(newsModel),
            newsModel.authorState.toUiModel(),
            newsModel.authorState,
            newsModel.isExternalAuthor,
            isTranslationActive = translationModel != null
        )
    }

    /**
     * Builds the event tile or detail model. The attending flag is true while the event's end lies
     * after now, whatever the user replied. Counts default to 0 for missing responses, and
     * invitees are the sum of all response counts. Example: ATTEND 4, MAYBE 2 and one other
     * response with 1 give an attendee string for 4, a maybe string for 2 and an invitee string
     * for 7. A zero count gives no attendee or maybe string.
     */
    fun mapToEventTileUiModel(
        model: EventModel,
        activeUserEid: String? = null,
        now: ZonedDateTime,
        isTile: Boolean = true,
        replaceBodyWith: TranslationModel? = null,
        featureToggleModel: FeatureToggleModel,
        networkResponse: NetworkResponse,
        pronounsList: List<PronounsResponse.Options>?
    ): EventTileUiModel {
        val rawDate = commonMappers.timestamp(model)
        val attending = model.endDate.isAfter(now)
        val numberOfAttendees = model.respondersCount[HasEventModel.EventResponse.ATTEND] ?: 0
        val numberOfMaybes = model.respondersCount[HasEventModel.EventResponse.MAYBE] ?: 0
        val numberOfInvitees = model.respondersCount.values.sum()
        // eventStatus reads the clock on its own rather than using now, so the Past status and the
        // attending flag can disagree only at the exact moment the event ends.
        val eventStatus = model.eventStatus()
        return EventTileUiModel(
            model.eid,
            true,
            model.restrictionState,
            if (isTile) bubble(model, activeUserEid, networkResponse, pronounsList) else null,
            replaceBodyWith?.title ?: model.title,
            eventLocation(model),
            eventDate(model, eventStatus),
            model.headerImage,
            eventStatus,
            if (isTile) {
                // The tile uses the plain body and the detail view uses the HTML body, each taking
                // the translation when one is given.
                commonMappers.body(model, replaceBodyWith, isExpanded = true)
            } else {
                commonMappers.htmlBody(model, replaceBodyWith)
            },
            commonMappers.interactions(model, isSeparateCommentsAndReaction = featureToggleModel.separateCommentsAndReaction).copy(
                extraInfo = if (isTile) numAttenders(model) else null
            ),
            commonMappers.recipientsBadge(model),
            model.respondersCount,
            attending,
            if (isTile) emptyList() else eventAudience(model),
            if (numberOfAttendees > 0) stringProvider.getAttendeesString(numberOfAttendees, attending) else null,
            if (numberOfMaybes > 0) stringProvider.getMaybesString(numberOfMaybes) else null,
            stringProvider.getInviteesString(numberOfInvitees),
            commonMappers.sortedDate(model),
            model.isSubscribed,
            model.permissions,
            model.authorEid,
            model.authorName?.fullName.orEmpty(),
            model.authorState.toUiModel(),
            model.authorState,
            commonMappers.pronoun(model.authorPronouns, pronounsList, networkResponse),
            model.isExternalAuthor,
            FeatureToggle.Enabled(
                Reminder(
                    isReminderActive = isReminderActive(model, model),
                    canSetReminder = canSetReminder(model)
                )
            ),
            replaceBodyWith?.let { commonMappers.translation(replaceBodyWith) },
            replaceBodyWith != null,
            commonMappers.embeddedOptions(model, networkResponse, featureToggleModel),
            rawDate,
            dateUtil.timeSince(rawDate),
            model.isEdited,
            model.authorAvatar,
            if (isTile || !model.htmlBody.isNullOrEmpty()) {
                // Same rule as for news: attachments only in a detail view without an HTML body.
                emptyList()
            } else {
                commonMappers.attachments(model, true)
            },
            null,
            commonMappers.recipientName(model),
            commonMappers.moreRecipientsCount(model)
        )
    }

    /**
     * Updates have no title. The markdown body is expanded exactly when this is not a tile, and
     * formatting follows the timelineFormatting toggle. Attachments are listed in both forms,
     * tagged as belonging to an update. Pin texts exist only when a pinner is set.
     */
    fun mapToUpdateTileUiModel(
        update: UpdateModel,
        translation: TranslationModel? = null,
        activeUserEid: String? = null,
        isTile: Boolean = true,
        featureToggleModel: FeatureToggleModel,
        networkResponse: NetworkResponse,
        pronounsList: List<PronounsResponse.Options>?
    ): UpdateTileUiModel {
        val date = commonMappers.timestamp(update)

        return UpdateTileUiModel(
            update.eid,
            true,
            update.restrictionState,
            commonMappers.markdownBody(update, translation, !isTile, isFormatterEnabled = featureToggleModel.timelineFormatting),
            if (isTile) bubble(update, activeUserEid, networkResponse, pronounsList) else null,
            commonMappers.interactions(update, isSeparateCommentsAndReaction = featureToggleModel.separateCommentsAndReaction),
            commonMappers.recipientTitle(update),
            commonMappers.recipientName(update),
            commonMappers.moreRecipientsCount(update),
            update.isPostingFailed,
            update.authorEid,
            update.authorAvatar,
            update.authorName?.fullName.orEmpty(),
            commonMappers.pronoun(update.authorPronouns, pronounsList, networkResponse),
            update.authorState.toUiModel(),
            update.authorState,
            update.isExternalAuthor,
            commonMappers.sortedDate(update),
            date,
            dateUtil.timeSince(date),
            update.isEdited,
            commonMappers.attachments(
                update,
                true,
                AttachmentUiModel.Video.ContainingMessageType.UPDATE
            ),
            update.isSubscribed,
            update.permissions,
            translation?.let { commonMappers.translation(translation) },
            translation != null,
            update.pinner?.let {
                stringProvider.getPinString(
                    activeUserEid,
                    it.eid,
                    it.name.fullName,
                    MessageModel.Type.UPDATE
                )
            },
            update.pinner?.let {
                stringProvider.getPinAnnotatedString(
                    activeUserEid,
                    it.eid,
                    it.name.fullName,
                    update.pinnedUntil
                )
            },
            commonMappers.embeddedOptions(
                update,
                networkResponse,
                featureToggleModel
            )
        )
    }

    /**
     * The markdown body uses the mapper's default expansion. Attachments are included as in the
     * tile, and the translation flag follows whether a translation was passed in.
     */
    private fun mapToPinnedUpdateUiModel(
        model: UpdateModel,
        translation: TranslationModel?,
        borderVisible: Boolean,
        activeUserEid: String?,
        featureToggleModel: FeatureToggleModel,
        networkResponse: NetworkResponse,
        pronounsList: List<PronounsResponse.Options>?
    ): Message {
        val date = commonMappers.timestamp(model)
        return PinnedUpdateUiModel(
            model.eid,
            commonMappers.recipientTitle(model),
            commonMappers.recipientName(model),
            commonMappers.moreRecipientsCount(model),
            model.permissions,
            date,
            dateUtil.timeSince(date),
            model.isEdited,
            commonMappers.markdownBody(model, translation, isFormatterEnabled = featureToggleModel.timelineFormatting),
            model.authorAvatar,
            model.authorEid,
            model.authorName?.fullName.orEmpty(),
            commonMappers.pronoun(model.authorPronouns, pronounsList, networkResponse),
            stringProvider.getPinString(
                activeUserEid,
                model.pinner?.eid,
                model.pinner?.name?.fullName,
                MessageModel.Type.UPDATE
            ),
            model.pinner?.let {
                stringProvider.getPinAnnotatedString(
                    activeUserEid,
                    it.eid,
                    it.name.fullName,
                    model.pinnedUntil
                )
            },
            borderVisible,
            commonMappers.attachments(
                model,
                true,
                AttachmentUiModel.Video.ContainingMessageType.UPDATE
            ),
            model.restrictionState,
            null,
            translation != null,
            model.authorState.toUiModel(),
            model.authorState,
            model.isExternalAuthor
        )
    }

    /**
     * The toggle and network parameters are nullable. A null toggle counts as off for both
     * formatting and separate comments, because each check compares with true. Unlike the other
     * tiles, this one carries no author state or pin text.
     */
    fun mapToAppUpdateTileUiModel(
        update: AppUpdateModel,
        translation: TranslationModel? = null,
        activeUserEid: String? = null,
        isTile: Boolean = true,
        featureToggleModel: FeatureToggleModel? = null,
        networkResponse: NetworkResponse? = null,
        pronounsList: List<PronounsResponse.Options>?
    ): AppUpdateTileUiModel {
        val date = commonMappers.timestamp(update)

        return AppUpdateTileUiModel(
            update.eid,
            true,
            update.restrictionState,
            commonMappers.markdownBody(update, translation, !isTile, isFormatterEnabled = featureToggleModel?.timelineFormatting == true),
            if (isTile) bubble(update, activeUserEid, networkResponse, pronounsList) else null,
            commonMappers.interactions(update, isSeparateCommentsAndReaction = featureToggleModel?.separateCommentsAndReaction == true),
            commonMappers.recipientTitle(update),
            commonMappers.recipientName(update),
            commonMappers.moreRecipientsCount(update),
            update.isPostingFailed,
            update.authorEid,
            update.authorAvatar,
            update.authorName?.fullName.orEmpty(),
            commonMappers.pronoun(update.authorPronouns, pronounsList, networkResponse),
            commonMappers.sortedDate(update),
            date,
            dateUtil.timeSince(date),
            update.isEdited,
            commonMappers.attachments(
                update,
                true
            ),
            update.isSubscribed,
            update.permissions,
            translation?.let { commonMappers.translation(translation) },
            translation != null,
            commonMappers.embeddedOptions(
                update,
                networkResponse,
                featureToggleModel
            )
        )
    }

    /**
     * Votes are shown when the user cannot vote, has voted, or the poll has ended. Example: a
     * running poll the user may vote in but has not voted in hides the counts. The total vote
     * count is the extra info in both forms, and the body is expanded when this is a tile.
     */
    fun mapToPollTileUiModel(
        poll: PollModel,
        translation: TranslationModel? = null,
        activeUserEid: String? = null,
        isTile: Boolean = true,
        featureToggleModel: FeatureToggleModel? = null,
        networkResponse: NetworkResponse? = null,
        pronounsList: List<PronounsResponse.Options>?
    ): PollTileUiModel {
        // Voting needs the literal "vote" permission, an unlocked restriction state and a poll
        // that has not ended; one failing condition makes every answer non-votable.
        val hasVotePermission = poll.permissions.contains("vote")
        val isVotable = !poll.restrictionState.isLocked && !poll.isEnded && hasVotePermission
        val date = commonMappers.timestamp(poll)

        return PollTileUiModel(
            poll.eid,
            true,
            poll.restrictionState,
            translation?.title ?: poll.title,
            commonMappers.body(poll, translation, isExpanded = isTile),
            if (isTile) bubble(poll, activeUserEid, networkResponse, pronounsList) else null,
            commonMappers.interactions(
                poll,
                isSeparateCommentsAndReaction = featureToggleModel?.separateCommentsAndReaction == true
            ).copy(
                extraInfo = poll.numVotes
            ),
            commonMappers.recipientTitle(poll),
            commonMappers.recipientName(poll),
            commonMappers.moreRecipientsCount(poll),
            poll.authorEid,
            poll.authorAvatar,
            poll.authorName?.fullName.orEmpty(),
            commonMappers.pronoun(poll.authorPronouns, pronounsList, networkResponse),
            poll.authorState.toUiModel(),
            poll.authorState,
            poll.isExternalAuthor,
            commonMappers.sortedDate(poll),
            date,
            dateUtil.timeSince(date),
            poll.isEdited,
            poll.isSubscribed,
            poll.permissions,
            answers(poll, isVotable, translation),
            poll.hasUserVoted,
            poll.isEnded,
            hasVotePermission,
            shouldShowVotes = !hasVotePermission || poll.hasUserVoted || poll.isEnded,
            translation = translation?.let { commonMappers.translation(translation) },
            isTranslationActive = translation != null,
            pinInfo = poll.pinner?.let {
                stringProvider.getPinString(
                    activeUserEid,
                    it.eid,
                    it.name.fullName,
                    MessageModel.Type.POLL
                )
            },
            pinInfoAnnotatedString = poll.pinner?.let {
                stringProvider.getPinAnnotatedString(
                    activeUserEid,
                    it.eid,
                    it.name.fullName,
                    poll.pinnedUntil
                )
            },
            options = commonMappers.embeddedOptions(poll, networkResponse, featureToggleModel)
        )
    }

    /**
     * Pinned polls are read-only: the answers are built as non-votable, the third flag is false,
     * there are no options, and the title is never translated. The vote-visibility rule matches
     * the tile one, with the permission checked directly.
     */
    private fun mapToPinnedPollUiModel(
        model: PollModel,
        translation: TranslationModel?,
        borderVisible: Boolean,
        activeUserEid: String?,
        networkResponse: NetworkResponse,
        pronounsList: List<PronounsResponse.Options>?
    ): Message {
        val date = commonMappers.timestamp(model)
        return PinnedPollUiModel(
            commonMappers.recipientTitle(model),
            commonMappers.recipientName(model),
            commonMappers.moreRecipientsCount(model),
            model.eid,
            model.permissions,
            date,
            dateUtil.timeSince(date),
            model.isEdited,
            commonMappers.sortedDate(model),
            commonMappers.body(model, translation, isExpanded = true),
            model.authorAvatar,
            model.authorEid,
            model.authorName?.fullName.orEmpty(),
            commonMappers.pronoun(model.authorPronouns, pronounsList, networkResponse),
            model.isEnded,
            model.hasUserVoted,
            false,
            answers(model, false, translation),
            shouldShowVotes = !model.permissions.contains("vote") || model.hasUserVoted || model.isEnded,
            pinInfo = stringProvider.getPinString(
                activeUserEid,
                model.pinner?.eid,
                model.pinner?.name?.fullName,
                MessageModel.Type.POLL
            ),
            pinInfoAnnotatedString = model.pinner?.let {
                stringProvider.getPinAnnotatedString(
                    activeUserEid,
                    it.eid,
                    it.name.fullName,
                    model.pinnedUntil
                )
            },
            hasOptions = false,
            title = model.title,
            borderVisible = borderVisible,
            options = emptyList(),
            restrictionState = model.restrictionState,
            authorState = model.authorState.toUiModel(),
            authorUserState = model.authorState,
            isExternalAuthor = model.isExternalAuthor,
            isTranslationActive = translation != null
        )
    }

    /**
     * Lists every audience user, then adds a counter for invitees not in the list. Example: 3
     * users with response counts totalling 10 give the 3 users followed by Counter(7). When the
     * users reach or pass the total, no counter is added.
     */
    private fun eventAudience(eventModel: HasEventModel): List<AudienceItem> {
        val eventGuests =
            eventModel.audience.map { user ->
                AudienceItem.User(
                    avatar = user.avatarUrlSmall,
                    status = user.meta?.response,
                    userState = user.userState
                )
            }
        val numberOfInvitees = eventModel.respondersCount.values.sum()
        val numberOfRemainingInvitees = numberOfInvitees - eventGuests.size
        return if (eventGuests.size < numberOfInvitees) {
            eventGuests + AudienceItem.Counter(numberOfRemainingInvitees)
        } else {
            eventGuests
        }
    }

    /**
     * Null for a cancelled event, so no count is shown. Otherwise the ATTEND count, or 0 when
     * nobody has answered that way.
     */
    private fun numAttenders(eventModel: HasEventModel): Int? {
        return if (eventModel.isCancelled) {
            null
        } else {
            eventModel.respondersCount[HasEventModel.EventResponse.ATTEND]?.toInt() ?: 0
        }
    }

    /**
     * Gives text only when someone has read the message and the user holds "view_readers". The
     * reader count is passed as both arguments to the provider.
     */
    private fun getReadBy(readersModel: ReadersModel): String? {
        val hasReadPermission =
            PermissionUtil.hasAnyPermissions(
                readersModel.permissions,
                "view_readers"
            )
        return if (readersModel.numReaders > 0 && hasReadPermission) {
            stringProvider.getReadBy(readersModel.numReaders, readersModel.numReaders)
        } else {
            null
        }
    }

    /**
     * Same pattern as getReadBy, gated on a positive acknowledgement count and the
     * "view_acknowledgers" permission.
     */
    private fun getAcknowledgedBy(acknowledgeableModel: AcknowledgeableModel): String? {
        val hasAcknowledgedPermission =
            PermissionUtil.hasAnyPermissions(
                acknowledgeableModel.permissions,
                "view_acknowledgers"
            )
        return if (acknowledgeableModel.numAcknowledged > 0 &&
            hasAcknowledgedPermission
        ) {
            stringProvider.getAcknowledgedBy(
                acknowledgeableModel.numAcknowledged,
                acknowledgeableModel.numAcknowledged
            )
        } else {
            null
        }
    }

    /**
     * Null when the message has no bubble or when the provider returns an empty or null annotated
     * string. The author name gets the pronoun in brackets when there is one. Example: name "A"
     * and pronoun "p" give "A (p)". A missing author name becomes an empty string, and a null
     * plain string becomes empty while the annotated one is kept.
     */
    private fun <T> bubble(
        messageModel: T,
        activeUserEid: String?,
        networkResponse: NetworkResponse?,
        pronounsList: List<PronounsResponse.Options>?
    ): Bubble? where T : HasBubbleModel, T : HasAuthorModel, T : CommentableModel {
        return messageModel.bubble?.let {
            val authorPronoun = commonMappers.pronoun(messageModel.authorPronouns, pronounsList, networkResponse)
            val authorFullName = messageModel.authorName?.fullName?.let {
                if (authorPronoun == null) {
                    it
                } else {
                    "$it ($authorPronoun)"
                }
            }

            val bubbleString = stringProvider.getBubbleString(
                it,
                authorFullName.orEmpty(),
                messageModel.recentCommenters,
                activeUserEid
            )
            val bubbleAnnotatedString = stringProvider.getBubbleAnnotatedString(
                messageModel.bubble,
                authorFullName.orEmpty(),
                messageModel.recentCommenters,
                activeUserEid
            )
            if (bubbleAnnotatedString.isNullOrEmpty()) {
                null
            } else {
                Bubble(
                    bubbleString ?: "",
                    bubbleAnnotatedString
                )
            }
        }
    }

    /**
     * Picks a single-day or multi-day date layout. Month names are short names in the device's
     * default locale. For all-day events the shown end is one day before the stored end. Example:
     * an all-day event stored from the 3rd to the 5th is shown ending on the 4th. The single-day
     * check receives the stored end, not the moved one.
     */
    private fun eventDate(
        eventModel: HasEventModel,
        eventStatus: EventTileUiModel.Status
    ): EventDate {
        val startDateMonth = eventModel.startDate.month.getDisplayName(
            TextStyle.SHORT,
            Locale.getDefault()
        )
        val startDateDay = eventModel.startDate.dayOfMonth.toString()
        return if (isSingleDayEvent(eventModel.startDate, eventModel.endDate, eventModel.isAllDay)) {
            val endDate = if (eventModel.isAllDay) {
                eventModel.endDate.minusDays(1)
            } else {
                eventModel.endDate
            }
            val time = generateTimeString(eventModel.startDate, endDate, eventModel.isAllDay)
            EventDate.Simple(
                month = startDateMonth,
                day = startDateDay,
                time = time,
                dateText = generateEventDateText(
                    context,
                    eventModel.startDate,
                    endDate,
                    eventModel.isAllDay,
                    eventStatus
                )
            )
        } else {
            // Same all-day shift as in the single-day branch, so both layouts and the date text
            // use the same end day.
            val endDate = if (eventModel.isAllDay) {
                eventModel.endDate.minusDays(1)
            } else {
                eventModel.endDate
            }
            val endDateMonth = endDate.month.getDisplayName(
                TextStyle.SHORT,
                Locale.getDefault()
            )
            val endDateDay = endDate.dayOfMonth.toString()
            val time = generateTimeString(eventModel.startDate, endDate, eventModel.isAllDay)
            EventDate.Multi(
                start = SimpleDateView.formatMultiDate(
                    context,
                    startDateMonth,
                    startDateDay
                ),
                end = SimpleDateView.formatMultiDate(
                    context,
                    endDateMonth,
                    endDateDay
                ),
                time = time,
                dateText = generateEventDateText(
                    context,
                    eventModel.startDate,
                    endDate,
                    eventModel.isAllDay,
                    eventStatus
                )
            )
        }
    }

    /**
     * All-day events get the provider's all-day text and no times. Otherwise both ends are
     * formatted with DateUtil's short 12- or 24-hour pattern and joined by the time-range string.
     * Both provider calls are asserted non-null, so a null return throws here.
     */
    private fun generateTimeString(
        startDate: ZonedDateTime,
        endDate: ZonedDateTime,
        isAllDay: Boolean
    ): String {
        if (isAllDay) {
            return stringProvider.getEventAllDayString()!!
        }
        // With an override zone, the formatter converts each time to the device's zone first, so
        // an event stored in another zone is shown in local clock time.
        val timePattern = DateTimeFormatter.ofPattern(dateUtil.getTimePattern12or24short())
            .withZone(ZoneId.systemDefault())
        val startTime = startDate.format(timePattern)
        val endTime = endDate.format(timePattern)
        return stringProvider.getTimeRangeString(startTime, endTime)!!
    }

    /**
     * Cancellation wins over everything. Otherwise an event whose end is already past is Past, and
     * any other event is Active and carries the user's response.
     */
    private fun HasEventModel.eventStatus(): EventTileUiModel.Status {
        return when {
            isCancelled -> EventTileUiModel.Status.Cancelled
            endDate.isBefore(ZonedDateTime.now()) -> EventTileUiModel.Status.Past
            else -> EventTileUiModel.Status.Active(response)
        }
    }

    /**
     * A location without a name shows as an empty string, and the edited flag is the message's own
     * flag, not one specific to the location.
     */
    private fun <T> eventLocation(model: T): EventLocation where T : HasEventModel, T : EditableModel {
        return EventLocation(
            location = model.location.name.orEmpty(),
            isEdited = model.isEdited
        )
    }

    /**
     * Active only when the user answered attend or maybe and at least one reminder exists. The
     * event tile passes the same model for both roles.
     */
    private fun isReminderActive(
        hasRemindersModel: HasRemindersModel,
        hasEventModel: HasEventModel
    ): Boolean {
        return (
            hasEventModel.response == HasEventModel.EventResponse.ATTEND ||
                hasEventModel.response == HasEventModel.EventResponse.MAYBE
            ) && hasRemindersModel.reminders.isNotEmpty()
    }

    /**
     * Reminders can be set only after an attend or maybe response, so users who have not replied
     * or answered otherwise cannot set one.
     */
    private fun canSetReminder(hasEventModel: HasEventModel): Boolean {
        return hasEventModel.response == HasEventModel.EventResponse.ATTEND ||
            hasEventModel.response == HasEventModel.EventResponse.MAYBE
    }
}
