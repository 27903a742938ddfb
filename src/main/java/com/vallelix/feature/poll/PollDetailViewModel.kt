/*
 * A view model for the poll detail screen that turns results into an immutable PollState through a
 * single reducer. Load requests and the results from two delegates, one for message actions and
 * one for poll voting, all pass through postAction. They reach stateReducer, which decides each
 * new state. Public calls from the screen are mostly forwarded to the matching delegate. The view
 * model adds a once-only init guard and works out a vote animation by comparing the previous poll
 * with the newly loaded one.
 */
package com.vallelix.feature.poll

import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.ui.composable.snackbar.SnackbarData
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.PollTileUiModel
import com.vallelix.ui.models.Reactable
import com.vallelix.ui.models.mappers.TimelineUiMessageMappers
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.usecase.StringProvider
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.Logger
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.delegates.messageactions.PinResult
import com.vallelix.viewmodel.delegates.poll.PollViewModelDelegate
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result
import java.time.LocalDateTime

/**
 * Implements both delegate interfaces by forwarding calls to the injected Impl instances, and
 * hands the interactor to CoViewModel.
 */
class PollDetailViewModel(
    interactor: PollInteractor,
    private val uiMessageMapper: TimelineUiMessageMappers,
    private val logger: Logger,
    private val messageActionsViewModelDelegate: MessageActionsViewModelDelegate.Impl,
    private val pollViewModelDelegate: PollViewModelDelegate.Impl,
    private val stringProvider: StringProvider,
) : CoViewModel<Action, Result, PollState>(interactor),
    MessageActionsViewModelDelegate,
    PollViewModelDelegate {

    /**
     * Each delegate is given postAction as its callback, so its results reach this view model's
     * stateReducer. Without this, delegate results would never change the screen state.
     */
    init {
        messageActionsViewModelDelegate.setPostAction { result ->
            postAction(result)
        }

        pollViewModelDelegate.setPostAction { result ->
            postAction(result)
        }
    }

    /**
     * The screen starts out loading and refreshing with no poll. The pair false to null means no
     * vote retraction is waiting for confirmation.
     */
    override fun getDefaultState() = PollState(
        isLoading = true,
        isRefreshing = true,
        hasLoadingFailed = false,
        poll = null,
        navigation = OneShot.empty(),
        snackbar = OneShot.empty(),
        error = OneShot.empty(),
        voteRetraction = false to null
    )

    /**
     * Each branch builds the new state with copy, so fields it does not name carry over from
     * prevState. Navigation, snackbar and error are wrapped in OneShot so each event is handed out
     * once. LoadingStarted clears animateChanges so an earlier animation is not played again.
     */
    override fun stateReducer(): (PollState, Result) -> PollState = { prevState, result ->
        when (result) {
            is PollResult.LoadingFailed -> prevState.copy(isLoading = false, isRefreshing = false, hasLoadingFailed = true)

            is MessageDetailResult.ShowSnackbar -> {
                getSnackbarDataForOptionType(
                    optionType = result.optionType,
                    pinResult = result.pinResult
                )?.let { prevState.copy(snackbar = OneShot(it)) } ?: prevState
            }

            is MessageDetailResult.Error -> prevState.copy(
                isLoading = false,
                isRefreshing = false,
                hasLoadingFailed = prevState.hasLoadingFailed,
                error = OneShot(result.error)
            )

            is PollResult.LoadingStarted -> prevState.copy(
                isLoading = true,
                isRefreshing = result.isRefreshing,
                hasLoadingFailed = false,
                poll = prevState.poll?.copy(animateChanges = null)
            )

            // Clears only the two loading flags and keeps poll and hasLoadingFailed as they were.
            PollResult.LoadingFinished -> prevState.copy(isLoading = false, isRefreshing = false)

            is PollResult.LoadingSucceed -> prevState.copy(
                poll = uiMessageMapper.mapToPollTileUiModel(
                    poll = result.poll,
                    result.translation,
                    result.activeUserEid,
                    false,
                    result.featureToggleModel,
                    result.networkResponse,
                    result.pronounsList,
                ).copy(animateChanges = getPollAnimation(prevState, result))
            )

            is com.vallelix.viewmodel.delegates.poll.PollResult.ShowRetractVoteConfirmation -> {
                // Stores the eid of the poll whose retraction needs confirming. It stays set until
                // UnVoteSucceeded or CancelUnVotePoll resets it to false to null.
                prevState.copy(voteRetraction = true to result.pollEid)
            }

            is com.vallelix.viewmodel.delegates.poll.PollResult.UnVoteSucceeded -> {
                prevState.copy(voteRetraction = false to null)
            }

            is com.vallelix.viewmodel.delegates.poll.PollResult.CancelUnVotePoll -> {
                prevState.copy(voteRetraction = false to null)
            }

            is com.vallelix.viewmodel.delegates.poll.PollResult.VoteSucceeded -> {
                // A successful vote does not change state here.
                prevState.copy()
            }

            is MessageDetailResult.Navigation -> prevState.copy(navigation = OneShot(result.navigateTo))

            is MessageDetailResult.MessageDeleted -> prevState.copy(navigation = OneShot(CloseScreen))

            else -> {
                // Result types with no branch are reported and the state is left as it was.
                logger.report("Unhandled result: ${result::class.java.simpleName}")
                prevState.copy()
            }
        }
    }

    /**
     * Loads the poll only on the first call, unless isRefreshing is true. For example, init("p1")
     * followed by init("p1") loads once, while a later init("p1", isRefreshing = true) loads
     * again.
     */
    fun init(pollEid: String, isRefreshing: Boolean = false, withTranslation: Boolean = false) {
        if (isInitialized() && !isRefreshing) return
        markAsInitialized()
        loadPoll(pollEid, isRefreshing, withTranslation)
    }

    /**
     * Message-level actions such as translation, links, downloads, reactions, pinning, moderation
     * and editing are forwarded unchanged to messageActionsViewModelDelegate.
     */
    override fun translate(messageEid: String) {
        messageActionsViewModelDelegate.translate(messageEid)
    }

    override fun removeTranslation(messageEid: String) {
        messageActionsViewModelDelegate.removeTranslation(messageEid)
    }

    override fun handleUrlClick(url: String) {
        messageActionsViewModelDelegate.handleUrlClick(url)
    }

    override fun downloadFile(model: AttachmentUiModel.File) {
        messageActionsViewModelDelegate.downloadFile(model)
    }

    /**
     * Vote, retraction, end and reactivation requests go to pollViewModelDelegate. Its results
     * come back through the postAction callback set in init.
     */
    override fun retractVote(pollEid: String, isConfirm: Boolean) {
        pollViewModelDelegate.retractVote(pollEid, isConfirm)
    }

    override fun endPoll(pollEid: String) {
        pollViewModelDelegate.endPoll(pollEid)
    }

    override fun reactivatePoll(pollEid: String) {
        pollViewModelDelegate.reactivatePoll(pollEid)
    }

    override fun cancelRetractVote() {
        pollViewModelDelegate.cancelRetractVote()
    }

    override fun vote(pollEid: String, answerEid: String) {
        pollViewModelDelegate.vote(pollEid, answerEid)
    }

    override fun openRecipients(messageEid: String) {
        messageActionsViewModelDelegate.openRecipients(messageEid)
    }

    override fun changeReaction(messageEid: String, isReact: Boolean, reactionType: ReactableModel.ReactionType) {
        messageActionsViewModelDelegate.changeReaction(messageEid, isReact, reactionType)
    }

    override fun changeReaction(message: Reactable, reactionType: ReactableModel.ReactionType) {
        messageActionsViewModelDelegate.changeReaction(message, reactionType)
    }

    override fun openEditHistory(messageEid: String) {
        messageActionsViewModelDelegate.openEditHistory(messageEid)
    }

    override fun blockMessage(messageEid: String) {
        messageActionsViewModelDelegate.blockMessage(messageEid)
    }

    override fun reportMessage(messageEid: String) {
        messageActionsViewModelDelegate.reportMessage(messageEid)
    }

    override fun blockUser(userEid: String) {
        messageActionsViewModelDelegate.blockUser(userEid)
    }

    override fun reportUser(userEid: String) {
        messageActionsViewModelDelegate.reportUser(userEid)
    }

    override fun unpin(messageEid: String) {
        messageActionsViewModelDelegate.unpin(messageEid)
    }

    override fun pin(messageEid: String, time: LocalDateTime?, messageType: MessageModel.Type) {
        messageActionsViewModelDelegate.pin(messageEid, time, messageType)
    }

    override fun openEditMessage(messageEid: String, messageType: MessageModel.Type) {
        messageActionsViewModelDelegate.openEditMessage(messageEid, messageType)
    }

    override fun delete(messageEid: String, messageType: MessageModel.Type) {
        messageActionsViewModelDelegate.delete(messageEid, messageType)
    }

    override fun duplicate(messageEid: String, messageType: MessageModel.Type) {
        messageActionsViewModelDelegate.duplicate(messageEid, messageType)
    }

    override fun changeSubscribed(messageEid: String, isSubscribe: Boolean) {
        messageActionsViewModelDelegate.changeSubscribed(messageEid, isSubscribe)
    }

    override fun changeCommentable(messageEid: String, isCommentable: Boolean) {
        messageActionsViewModelDelegate.changeCommentable(messageEid, isCommentable)
    }

    override fun changeReactable(messageEid: String, isReactable: Boolean) {
        messageActionsViewModelDelegate.changeReactable(messageEid, isReactable)
    }

    override fun changeLocked(messageEid: String, messageType: MessageModel.Type, shouldLock: Boolean) {
        messageActionsViewModelDelegate.changeLocked(messageEid, messageType, shouldLock)
    }

    /**
     * Text and snackbar lookups come from the message actions delegate, so this screen shows the
     * same wording as the delegate.
     */
    override fun getPinResultMessage(pinResult: PinResult): String {
        return messageActionsViewModelDelegate.getPinResultMessage(pinResult)
    }

    override fun getReportMessageSuccessText(): String {
        return messageActionsViewModelDelegate.getReportMessageSuccessText()
    }

    override fun getBlockMessageSuccessText(): String {
        return messageActionsViewModelDelegate.getBlockMessageSuccessText()
    }

    override fun getReportUserSuccessText(): String {
        return messageActionsViewModelDelegate.getReportUserSuccessText()
    }

    override fun getBlockUserSuccessText(): String {
        return messageActionsViewModelDelegate.getBlockUserSuccessText()
    }

    override fun getLegacySnackbarDataForOptionType(
        optionType: OptionType,
        pinResult: PinResult?
    ): SnackbarData? {
        return messageActionsViewModelDelegate.getLegacySnackbarDataForOptionType(optionType, pinResult)
    }

    override fun getSnackbarDataForOptionType(
        optionType: OptionType,
        pinResult: PinResult?
    ): SnackbarData {
        return messageActionsViewModelDelegate.getSnackbarDataForOptionType(optionType, pinResult)
    }

    /**
     * Loading is started by posting an action rather than by a direct call, so the request passes
     * through the view model's action handling.
     */
    private fun loadPoll(pollEid: String, isRefreshing: Boolean, withTranslation: Boolean) {
        postAction(PollAction.LoadPollData(pollEid, isRefreshing, withTranslation = withTranslation))
    }

    /**
     * Options from the message options sheet are split by type. Retracting a vote, ending a poll
     * and reactivating a poll are handled as poll actions using the message eid as the poll eid.
     * Every other option goes to the message actions delegate.
     */
    override fun applyMessageAction(analytics: AnalyticsWrapper, actionData: MessageOptionsFragment.ActionsListener.ActionData) {
        when (actionData.optionType) {
            OptionType.UN_VOTE -> retractVote(actionData.messageEid)
            OptionType.END_POLL -> endPoll(actionData.messageEid)
            OptionType.REACTIVATE_POLL -> reactivatePoll(actionData.messageEid)
            else -> messageActionsViewModelDelegate.applyMessageAction(analytics, actionData)
        }
    }

    /**
     * Picks an animation by comparing the poll in prevState with the newly loaded one. The order
     * of the checks matters: a first vote also changes the voted answer from null to some eid, so
     * FirstVote must be tested before VoteChanged. For example, prev not voted and new voted on a1
     * gives FirstVote. Prev voted a1 and new voted a2 gives VoteChanged. Prev voted a1 and new has
     * no vote also gives VoteChanged.
     */
    private fun getPollAnimation(prevState: PollState, result: PollResult.LoadingSucceed): PollTileUiModel.PollAnimation? {
        // Takes the eid of the first answer marked as voted, or null when none is marked or there
        // is no previous poll.
        val userVotedPreviousAnswer = prevState.poll?.answers?.firstOrNull { it.hasUserVoted }?.eid
        val userVotedCurrentAnswer = result.poll.answers.firstOrNull { it.hasUserVoted }?.eid

        return when {
            // On the first successful load there is nothing to compare against, so no animation is
            // chosen.
            prevState.poll == null -> null
            !prevState.poll.hasUserVoted && result.poll.hasUserVoted -> PollTileUiModel.PollAnimation.FirstVote
            userVotedPreviousAnswer != userVotedCurrentAnswer -> PollTileUiModel.PollAnimation.VoteChanged
            else -> null
        }
    }
}
