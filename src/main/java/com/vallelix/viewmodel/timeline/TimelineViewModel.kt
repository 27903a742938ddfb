/*
 * Runs the timeline screen. Public calls become actions posted through postAction, and the results
 * that come back are folded into one immutable TimelineState by stateReducer. Four delegates
 * handle message options, polls, events and attachments, and they post into the same pipeline. The
 * state holds top-level loading and error flags plus one FeedListState per feed filter, and each
 * loading result changes only the list whose filter it names. OneShot fields carry single events
 * to the UI, such as navigation, snackbars, errors, FAB changes and poll animations.
 */
package com.vallelix.viewmodel.timeline

import androidx.compose.foundation.lazy.LazyListState

import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.module.data.model.domain.feed.FeedFilter
import com.vallelix.module.data.model.domain.feed.FeedSorting
import com.vallelix.ui.composable.snackbar.SnackbarData
import com.vallelix.ui.models.EventTileUiModel
import com.vallelix.ui.models.HasPoll
import com.vallelix.ui.models.NewsTileUiModel
import com.vallelix.ui.models.PollTileUiModel
import com.vallelix.ui.models.UpdateTileUiModel
import com.vallelix.ui.models.mappers.TimelineUiMessageMappers
import com.vallelix.ui.pinning.PinnedItemsUiModel
import com.vallelix.ui.view.FabAction
import com.vallelix.ui.view.FabState
import com.vallelix.usecase.ComposeOption
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.Logger
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.delegates.attachments.AttachmentsResult
import com.vallelix.viewmodel.delegates.attachments.AttachmentsViewModelDelegate
import com.vallelix.viewmodel.delegates.event.EventActionsViewModelDelegate
import com.vallelix.viewmodel.delegates.event.EventResult
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.delegates.poll.PollResult
import com.vallelix.viewmodel.delegates.poll.PollViewModelDelegate
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result

import java.util.Date

/**
 * The four delegates are both constructor dependencies and interface implementations, so their
 * public methods are exposed on this view model directly.
 */
class TimelineViewModel(
    interactor: TimelineInteractor,
    private val uiMessageMapper: TimelineUiMessageMappers,
    private val logger: Logger,
    private val messageActionsViewModelDelegate: MessageActionsViewModelDelegate.Impl,
    private val pollViewModelDelegate: PollViewModelDelegate.Impl,
    private val eventActionsViewModelDelegate: EventActionsViewModelDelegate.Impl,
    private val attachmentsViewModelDelegate: AttachmentsViewModelDelegate.Impl,

) : CoViewModel<Action, Result, TimelineState>(interactor),
    MessageActionsViewModelDelegate by messageActionsViewModelDelegate,
    PollViewModelDelegate by pollViewModelDelegate,
    EventActionsViewModelDelegate by eventActionsViewModelDelegate,
    AttachmentsViewModelDelegate by attachmentsViewModelDelegate {

    /**
     * Gives each delegate this view model's postAction, so actions they start reach the same
     * reducer. Without this a delegate has no way to emit actions.
     */
    init {
        messageActionsViewModelDelegate.setPostAction(::postAction)
        pollViewModelDelegate.setPostAction(::postAction)
        eventActionsViewModelDelegate.setPostAction(::postAction)
        attachmentsViewModelDelegate.setPostAction(::postAction)
    }

    /**
     * Every feed list starts with isLoading = true, so each tab shows a loading state before its
     * first LoadingStarted arrives, while the top-level isLoading starts false.
     * showRetractVoteConfirmation is a pair of a visible flag and the poll eid it concerns.
     */
    override fun getDefaultState(): TimelineState =
        TimelineState(
            isLoading = false,
            isRefreshing = false,
            isError = false,
            hasMore = false,
            timelineRestriction = TimelineRestriction.Unrestricted,
            error = OneShot.empty(),
            items = emptyList(),
            pinnedItemsUiModel = PinnedItemsUiModel(emptyList(), false),
            dndEnabled = false,
            navigateTo = OneShot.empty(),
            pinMessage = OneShot.empty(),
            animateVotedPoll = OneShot.empty(),
            fabState = OneShot.empty(),
            showSnackbar = OneShot.empty(),
            showDuplicationInProgress = OneShot.empty(),
            allPostsListState = FeedListState(isLoading = true),
            newsListState = FeedListState(isLoading = true),
            updatesListState = FeedListState(isLoading = true),
            eventsListState = FeedListState(isLoading = true),
            pollsListState = FeedListState(isLoading = true),
            showRetractVoteConfirmation = false to null,
        )

    /**
     * Each branch returns a new state built from prevState. A result no branch matches is reported
     * to the logger and leaves the contents unchanged.
     */
    override fun stateReducer(): (TimelineState, Result) -> TimelineState = { prevState, result ->
        when (result) {
            is TimelineResult.LoadingFailed,
            -> {
                // Sets the top-level error flags and a one-shot throwable, then clears the loading
                // flags only on the list whose filter matches result.feedFilter. Other lists keep
                // whatever loading state they had.
                setLoadingFailedFeedListState(
                    result,
                    prevState.copy(
                        isLoading = false,
                        isRefreshing = false,
                        isError = true,
                        error = OneShot(result.throwable),
                    ),
                )
            }

            is TimelineResult.TimelineRestricted -> {
                // A restricted timeline keeps only the start-chat FAB action. For example,
                // MULTIPLE([UPDATE, START_CHAT]) becomes SINGLE(START_CHAT), and if no FAB state
                // has been emitted yet the result is NONE.
                prevState.copy(isLoading = false, isError = false, timelineRestriction = result.restriction, fabState = OneShot(prevState.fabState.value?.filterForRestrict() ?: FabState.NONE))
            }

            is TimelineResult.LoadingStarted -> {
                // The top-level flags change first, then only the list named by result.feedFilter
                // is marked loading with the same isRefreshing value.
                setLoadingStartedFeedListState(result, prevState.copy(isLoading = true, isRefreshing = result.isRefreshing, isError = false))
            }

            is TimelineResult.LoadingFinished -> {
                // hasMore is kept at the top level and written into the matching list as
                // isLastPage = !hasMore.
                setLoadingFinishedFeedListState(result, prevState.copy(isRefreshing = false, hasMore = result.hasMore, isLoading = false))
            }

            is TimelineResult.LoadingSucceed -> setLoadingSucceedFeedListState(result, prevState.copy(isError = false, timelineRestriction = TimelineRestriction.Unrestricted, items = uiMessageMapper.map(result.items, result.translations, result.translationStates, result.activeUserEid, result.group, result.featureToggleModel, result.networkResponse, result.pronounsList), pinnedItemsUiModel = if (result.pinnedItems.isEmpty()) null else PinnedItemsUiModel(uiMessageMapper.mapPinnedItems(result.pinnedItems, result.translations, result.translationStates, result.pinnedItems.size > 1, result.activeUserEid, result.featureToggleModel, result.networkResponse, result.pronounsList), result.pinnedItems.size > 1)))
            // Both results empty every list, drop its pinned items, reset its scroll position and
            // mark it loading, so no list keeps items loaded under the previous sorting or
            // translation setting.
            TimelineResult.FeedSortingSelected,
            TimelineResult.AutomaticTranslationsTurnedOn,
            -> prevState.clearAllFeedAndStartLoading()
            is MessageDetailResult.Navigation -> prevState.copy(navigateTo = OneShot(result.navigateTo))
            is MessageDetailResult.Error -> prevState.copy(error = OneShot(result.error))
            is TimelineResult.ComposeOptions -> prevState.copy(fabState = OneShot(result.composeOptions.getFabState()))
            is PollResult.VoteSucceeded -> {
                // The animation is computed against prevState, because prevState still holds the
                // poll as it was before this vote.
                val pollTileUiModel = uiMessageMapper
                    .mapToPollTileUiModel(
                        result.poll,
                        isTile = true,
                        featureToggleModel = result.featureToggleModel,
                        networkResponse = result.networkResponse,
                        pronounsList = result.pronounsList,
                    )
                    .copy(animateChanges = getPollAnimation(prevState, result))

                // Wrapping the tile in a OneShot means the voted-poll animation is delivered to
                // the UI once.
                val toastText = OneShot(pollTileUiModel)
                prevState.copy(animateVotedPoll = toastText)
            }
            is PollResult.ShowRetractVoteConfirmation -> {
                // Opens the retract dialog for this poll eid. UnVoteSucceeded and CancelUnVotePoll
                // both close it again with false to null.
                prevState.copy(showRetractVoteConfirmation = true to result.pollEid)
            }
            is PollResult.UnVoteSucceeded -> {
                prevState.copy(showRetractVoteConfirmation = false to null)
            }
            is PollResult.CancelUnVotePoll -> {
                prevState.copy(showRetractVoteConfirmation = false to null)
            }
            is EventResult.EventRemindersSaved -> {
                prevState.copy(showSnackbar = OneShot(snackbarDataForRemindersSaved))
            }
            is MessageDetailResult.ShowSnackbar -> {
                // A null result means this option type shows no snackbar, and prevState is
                // returned unchanged.
                val snackbarData = getSnackbarDataForOptionType(result.optionType, result.pinResult)

                if (snackbarData != null) {
                    prevState.copy(showSnackbar = OneShot(snackbarData))
                } else {
                    prevState
                }
            }
            // Only signals that duplication has begun, so the payload is Unit.
            MessageDetailResult.MessageDuplicated -> {
                prevState.copy(showDuplicationInProgress = OneShot(Unit))
            }
            AttachmentsResult.DownloadStarted -> {
                prevState.copy(showSnackbar = OneShot(SnackbarData(message = downloadStartedText)))
            }

            is TimelineResult.Error -> prevState.handleError(result.throwable)
            is AttachmentsResult.Error -> prevState.handleError(result.throwable)

            else -> {
                // Only the simple class name is logged, which is enough to identify a result type
                // no branch handles.
                logger.report("Unhandled result: ${result::class.java.simpleName}")
                // Returns a copy equal to prevState, so an unknown result changes no field.
                prevState.copy()
            }
        }
    }

    /**
     * Guards initTimeline so only the first call loads data. Later calls do nothing and their
     * arguments are ignored.
     */
    private var isInited: Boolean = false
    fun initTimeline(groupEid: String? = null, userEid: String? = null) {
        if (!isInited) loadData(groupEid, userEid)
        isInited = true
    }

    /**
     * Posts LoadData and then a LoadMore with no loadBeforeDate and isRefreshing = true, for the
     * given filter and scope.
     */
    fun refreshFeed(feedFilter: FeedFilter = FeedFilter.ALL_POSTS, groupEid: String? = null, userEid: String? = null) {
        postAction(TimelineAction.LoadData(feedFilter, groupEid, userEid))
        postAction(TimelineAction.LoadMore(feedFilter, groupEid = groupEid, userEid = userEid, loadBeforeDate = null, isRefreshing = true))
    }

    /**
     * Always loads the all-posts feed. Unlike refreshFeed, the LoadMore here does not set
     * isRefreshing.
     */
    fun loadData(groupEid: String?, userEid: String?) {
        postAction(TimelineAction.LoadData(FeedFilter.ALL_POSTS, groupEid, userEid))
        postAction(TimelineAction.LoadMore(FeedFilter.ALL_POSTS, groupEid = groupEid, userEid = userEid, loadBeforeDate = null))
    }

    /**
     * loadBeforeDate is passed through unchanged. refreshFeed, loadData and selectFeedFilter pass
     * null here when starting a list.
     */
    fun loadMore(feedFilter: FeedFilter = FeedFilter.ALL_POSTS, groupEid: String? = null, userEid: String? = null, loadBeforeDate: Date?) {
        postAction(TimelineAction.LoadMore(feedFilter, groupEid = groupEid, userEid = userEid, loadBeforeDate = loadBeforeDate))
    }

    /**
     * Only posts the action. Opening the screen is left to whatever handles OpenComposeScreen.
     */
    fun openComposeScreen(messageType: MessageModel.Type, groupEid: String?, userEid: String?) {
        postAction(TimelineAction.OpenComposeScreen(messageType, groupEid, userEid))
    }

    /**
     * The reply arrives as TimelineResult.ComposeOptions, which the reducer turns into a FAB
     * state.
     */
    fun loadComposeOptions(groupEid: String?, userEid: String?) {
        postAction(TimelineAction.LoadComposeOptions(groupEid, userEid))
    }

    /**
     * Looks for the poll first in the main items, then in the polls list. If it is not found, or
     * is not a HasPoll, there is no animation. Example: no earlier vote and now voted gives
     * FirstVote. Voted answer A before and B now gives VoteChanged. Voted A before and no voted
     * answer now also gives VoteChanged, since A differs from null. The same answer both times
     * gives null.
     */
    private fun getPollAnimation(prevState: TimelineState, result: PollResult.VoteSucceeded): PollTileUiModel.PollAnimation? {
        val currentlyVotedPoll = (
            prevState.items.find { result.poll.eid == it.eid }
                ?: prevState.pollsListState?.items?.find { result.poll.eid == it.eid }
            ) as? HasPoll ?: return null
        val currentlyVotedAnswer = currentlyVotedPoll.answers.find { it.hasUserVoted }?.eid
        val newlyVotedAnswer = result.poll.answers.find { it.hasUserVoted }?.eid

        return when {
            !currentlyVotedPoll.hasUserVoted && result.poll.hasUserVoted -> PollTileUiModel.PollAnimation.FirstVote
            currentlyVotedAnswer != newlyVotedAnswer -> PollTileUiModel.PollAnimation.VoteChanged
            else -> null
        }
    }

    /**
     * Filter selection always uses the unscoped feed, with null groupEid and userEid. A LoadMore
     * is posted only when isFirstLoad is true, so returning to a tab does not fetch its first page
     * again.
     */
    fun selectFeedFilter(feedFilter: FeedFilter, isFirstLoad: Boolean) {
        postAction(TimelineAction.LoadData(feedFilter, null, null))
        if (isFirstLoad) postAction(TimelineAction.LoadMore(feedFilter, groupEid = null, userEid = null, loadBeforeDate = null))
    }

    /**
     * Posts the sorting choice, then asks for the first page of the current filter with that
     * sorting. There is no loadBeforeDate, so paging starts over.
     */
    fun selectFeedSorting(feedFilter: FeedFilter, feedSorting: FeedSorting) {
        postAction(TimelineAction.SelectFeedSorting(feedSorting))
        postAction(TimelineAction.LoadMore(feedFilter, feedSorting = feedSorting, groupEid = null, userEid = null, loadBeforeDate = null))
    }

    /**
     * Overrides the delegated implementation. Poll and event options are dispatched here to
     * retractVote, endPoll, reactivatePoll, cancelEvent and reinstateEvent. Every other option is
     * forwarded explicitly to the message-actions delegate, since this override replaces the one
     * supplied by delegation.
     */
    override fun applyMessageAction(analytics: AnalyticsWrapper, actionData: MessageOptionsFragment.ActionsListener.ActionData) {
        when (actionData.optionType) {
            OptionType.UN_VOTE -> retractVote(actionData.messageEid)
            OptionType.END_POLL -> endPoll(actionData.messageEid)
            OptionType.REACTIVATE_POLL -> reactivatePoll(actionData.messageEid)
            OptionType.CANCEL_EVENT -> cancelEvent(actionData.messageEid)
            OptionType.REINSTATE_EVENT -> reinstateEvent(actionData.messageEid)
            else -> messageActionsViewModelDelegate.applyMessageAction(analytics, actionData)
        }
    }

    /**
     * Keeps only START_CHAT. For example, MULTIPLE with START_CHAT among its actions becomes
     * SINGLE(START_CHAT), MULTIPLE without it becomes NONE, SINGLE keeps itself only if it is
     * START_CHAT, and NONE stays NONE.
     */
    private fun FabState.filterForRestrict() =
        when (this) {
            is FabState.MULTIPLE -> if (FabAction.START_CHAT in actions) FabState.SINGLE(FabAction.START_CHAT) else FabState.NONE
            is FabState.SINGLE -> if (action == FabAction.START_CHAT) this else FabState.NONE
            is FabState.NONE -> this
        }

    /**
     * Actions are added in a fixed order (UPDATE, POLL, NEWS, START_CHAT, PUBLIC_EVENT) whatever
     * the input order, and duplicates in the input add nothing extra. For example, [ComposeNews,
     * ComposeUpdate] gives MULTIPLE([UPDATE, NEWS]), [ComposePoll] gives SINGLE(POLL), and an
     * empty list gives NONE.
     */
    private fun List<ComposeOption>.getFabState(): FabState {
        val fabActions = mutableListOf<FabAction>()

        if (this.contains(ComposeOption.ComposeUpdate)) fabActions.add(FabAction.UPDATE)
        if (this.contains(ComposeOption.ComposePoll)) fabActions.add(FabAction.POLL)
        if (this.contains(ComposeOption.ComposeNews)) fabActions.add(FabAction.NEWS)
        if (this.contains(ComposeOption.ComposePrivateMessage)) fabActions.add(FabAction.START_CHAT)
        if (this.contains(ComposeOption.ComposePublicEvent)) fabActions.add(FabAction.PUBLIC_EVENT)

        return when {
            fabActions.size == 1 -> FabState.SINGLE(fabActions.first())
            fabActions.size > 1 -> FabState.MULTIPLE(fabActions)
            else -> FabState.NONE
        }
    }

    /**
     * Maps the result items once, then writes them into the one list whose filter matches
     * result.feedFilter. Every other list is returned as it was.
     */
    private fun setLoadingSucceedFeedListState(
        result: TimelineResult.LoadingSucceed,
        state: TimelineState,
    ): TimelineState {
        val messageList = uiMessageMapper.map(
            result.items,
            result.translations,
            result.translationStates,
            result.activeUserEid,
            result.group,
            result.featureToggleModel,
            result.networkResponse,
            result.pronounsList,
        )
        // The all-posts list gets the full mapped list plus the pinned messages. state here is the
        // copy the reducer has already built, so pinnedItemsUiModel is the newly mapped one, and a
        // null model gives an empty pinned list.
        val allPostsListState = state.allPostsListState?.takeIf { result.feedFilter == FeedFilter.ALL_POSTS }?.copy(
            items = messageList,
            pinnedItems = state.pinnedItemsUiModel?.pinnedMessages.orEmpty(),
        ) ?: state.allPostsListState

        // Typed lists keep only their own tile class. For example, a mapped list of news, poll and
        // update tiles leaves just the news tile in the news list.
        val newsListState = state.newsListState?.takeIf { result.feedFilter == FeedFilter.NEWS }?.copy(
            items = messageList.filterIsInstance<NewsTileUiModel>(),
        ) ?: state.newsListState

        val updatesListState = state.updatesListState?.takeIf { result.feedFilter == FeedFilter.UPDATES }?.copy(
            items = messageList.filterIsInstance<UpdateTileUiModel>(),
        ) ?: state.updatesListState
        val eventsListState = state.eventsListState?.takeIf { result.feedFilter == FeedFilter.EVENTS }?.copy(
            items = messageList.filterIsInstance<EventTileUiModel>(),
        ) ?: state.eventsListState
        val pollsListState = state.pollsListState?.takeIf { result.feedFilter == FeedFilter.POLLS }?.copy(
            items = messageList.filterIsInstance<PollTileUiModel>(),
        ) ?: state.pollsListState

        return state.copy(
            allPostsListState = allPostsListState,
            newsListState = newsListState,
            updatesListState = updatesListState,
            eventsListState = eventsListState,
            pollsListState = pollsListState,
        )
    }

    /**
     * Same matching rule as the success path: only the list named by result.feedFilter gets
     * isLoading = true and the result's isRefreshing.
     */
    private fun setLoadingStartedFeedListState(
        result: TimelineResult.LoadingStarted,
        state: TimelineState,
    ): TimelineState {
        val allPostsListState = state.allPostsListState?.takeIf { result.feedFilter == FeedFilter.ALL_POSTS }?.copy(
            isLoading = true,
            isRefreshing = result.isRefreshing,
        ) ?: state.allPostsListState
        val newsListState = state.newsListState?.takeIf { result.feedFilter == FeedFilter.NEWS }?.copy(
            isLoading = true,
            isRefreshing = result.isRefreshing,
        ) ?: state.newsListState
        val updatesListState = state.updatesListState?.takeIf { result.feedFilter == FeedFilter.UPDATES }?.copy(
            isLoading = true,
            isRefreshing = result.isRefreshing,
        ) ?: state.updatesListState
        val eventsListState = state.eventsListState?.takeIf { result.feedFilter == FeedFilter.EVENTS }?.copy(
            isLoading = true,
            isRefreshing = result.isRefreshing,
        ) ?: state.eventsListState
        val pollsListState = state.pollsListState?.takeIf { result.feedFilter == FeedFilter.POLLS }?.copy(
            isLoading = true,
            isRefreshing = result.isRefreshing,
        ) ?: state.pollsListState
        return state.copy(
            allPostsListState = allPostsListState,
            newsListState = newsListState,
            updatesListState = updatesListState,
            eventsListState = eventsListState,
            pollsListState = pollsListState,
        )
    }

    /**
     * Clears loading and refreshing on the matching list and marks whether more pages exist. For
     * example, hasMore = false sets isLastPage = true.
     */
    private fun setLoadingFinishedFeedListState(
        result: TimelineResult.LoadingFinished,
        state: TimelineState,
    ): TimelineState {
        val allPostsListState = state.allPostsListState?.takeIf { result.feedFilter == FeedFilter.ALL_POSTS }?.copy(
            isLoading = false,
            isRefreshing = false,
            isLastPage = !result.hasMore,
        ) ?: state.allPostsListState
        val newsListState = state.newsListState?.takeIf { result.feedFilter == FeedFilter.NEWS }?.copy(
            isLoading = false,
            isRefreshing = false,
            isLastPage = !result.hasMore,
        ) ?: state.newsListState
        val updatesListState = state.updatesListState?.takeIf { result.feedFilter == FeedFilter.UPDATES }?.copy(
            isLoading = false,
            isRefreshing = false,
            isLastPage = !result.hasMore,
        ) ?: state.updatesListState
        val eventsListState = state.eventsListState?.takeIf { result.feedFilter == FeedFilter.EVENTS }?.copy(
            isLoading = false,
            isRefreshing = false,
            isLastPage = !result.hasMore,
        ) ?: state.eventsListState
        val pollsListState = state.pollsListState?.takeIf { result.feedFilter == FeedFilter.POLLS }?.copy(
            isLoading = false,
            isRefreshing = false,
            isLastPage = !result.hasMore,
        ) ?: state.pollsListState
        return state.copy(
            allPostsListState = allPostsListState,
            newsListState = newsListState,
            updatesListState = updatesListState,
            eventsListState = eventsListState,
            pollsListState = pollsListState,
        )
    }

    /**
     * Only the matching list has its loading and refreshing flags cleared. Its items stay, so
     * content already loaded remains visible after a failed load.
     */
    private fun setLoadingFailedFeedListState(
        result: TimelineResult.LoadingFailed,
        state: TimelineState,
    ): TimelineState {
        val allPostsListState = state.allPostsListState?.takeIf { result.feedFilter == FeedFilter.ALL_POSTS }?.copy(
            isLoading = false,
            isRefreshing = false,
        ) ?: state.allPostsListState
        val newsListState = state.newsListState?.takeIf { result.feedFilter == FeedFilter.NEWS }?.copy(
            isLoading = false,
            isRefreshing = false,
        ) ?: state.newsListState
        val updatesListState = state.updatesListState?.takeIf { result.feedFilter == FeedFilter.UPDATES }?.copy(
            isLoading = false,
            isRefreshing = false,
        ) ?: state.updatesListState
        val eventsListState = state.eventsListState?.takeIf { result.feedFilter == FeedFilter.EVENTS }?.copy(
            isLoading = false,
            isRefreshing = false,
        ) ?: state.eventsListState
        val pollsListState = state.pollsListState?.takeIf { result.feedFilter == FeedFilter.POLLS }?.copy(
            isLoading = false,
            isRefreshing = false,
        ) ?: state.pollsListState
        return state.copy(
            allPostsListState = allPostsListState,
            newsListState = newsListState,
            updatesListState = updatesListState,
            eventsListState = eventsListState,
            pollsListState = pollsListState,
        )
    }

    /**
     * Unlike the per-filter helpers, this resets all five lists at once.
     */
    private fun TimelineState.clearAllFeedAndStartLoading() =
        copy(
            allPostsListState = allPostsListState.clearAndStartLoading(),
            newsListState = newsListState.clearAndStartLoading(),
            updatesListState = updatesListState.clearAndStartLoading(),
            eventsListState = eventsListState.clearAndStartLoading(),
            pollsListState = pollsListState.clearAndStartLoading(),
        )

    /**
     * A fresh LazyListState puts the list back at the top, since the old scroll position would
     * point into items that were just removed.
     */
    private fun FeedListState.clearAndStartLoading() = copy(items = emptyList(), pinnedItems = emptyList(), isLoading = true, lazyListState = LazyListState())

    /**
     * Sets only the one-shot error and leaves the loading flags and isError untouched, unlike the
     * LoadingFailed branch.
     */
    private fun TimelineState.handleError(throwable: Throwable) = copy(error = OneShot(throwable))
}
