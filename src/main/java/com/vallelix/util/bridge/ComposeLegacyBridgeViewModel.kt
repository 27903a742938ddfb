/*
 * Lets callers request navigation to news, news editing, events, updates, polls and comment
 * threads by id. Each public method posts one action carrying its ids. The reducer copies the
 * current state with a new OneShot in the single matching field, so requests already held in the
 * other fields keep their values.
 */
package com.vallelix.util.bridge

import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result

class ComposeLegacyBridgeViewModel(composeLegacyBridgeInteractor: ComposeLegacyBridgeInteractor) :
    CoViewModel<ComposeLegacyBridgeAction, Result, ComposeLegacyBridgeState>(composeLegacyBridgeInteractor) {

    /**
     * Every field starts as OneShot.empty() and keeps it until a matching result reaches the
     * reducer.
     */
    override fun getDefaultState(): ComposeLegacyBridgeState {
        return ComposeLegacyBridgeState(
            navigateToNewsDetails = OneShot.empty(),
            navigateToEditNews = OneShot.empty(),
            navigateToEventDetails = OneShot.empty(),
            navigateToUpdateDetails = OneShot.empty(),
            navigateToPollDetails = OneShot.empty(),
            navigateToCommentThread = OneShot.empty()
        )
    }

    /**
     * Nothing in the state changes here; navigateToNewsDetails is set only when the reducer
     * receives a NewsOpened result.
     */
    fun openNewsDetails(newsEid: String) {
        postAction(ComposeLegacyBridgeAction.NavigateToNews(newsEid))
    }

    /**
     * Takes the same news id as openNewsDetails but posts a separate action type, so the two
     * requests stay distinguishable.
     */
    fun editNews(newsEid: String) {
        postAction(ComposeLegacyBridgeAction.NavigateToEditNews(newsEid))
    }

    fun openEventDetails(eventEid: String) {
        postAction(ComposeLegacyBridgeAction.NavigateToEvent(eventEid))
    }

    fun openUpdateDetails(updateEid: String) {
        postAction(ComposeLegacyBridgeAction.NavigateToUpdate(updateEid))
    }

    fun openPollDetails(pollEid: String) {
        postAction(ComposeLegacyBridgeAction.NavigateToPoll(pollEid))
    }

    /**
     * Both ids travel in one action, and the reducer stores them as a Pair in this order, e.g.
     * ("p1", "c7"), so consumers read first as the parent and second as the comment.
     */
    fun openCommentThread(parentEid: String, parentCommentEid: String) {
        postAction(ComposeLegacyBridgeAction.NavigateToCommentThread(parentEid, parentCommentEid))
    }

    // Each result becomes a one-shot navigation event; unknown results leave the state unchanged.
    override fun stateReducer(): (ComposeLegacyBridgeState, Result) -> ComposeLegacyBridgeState = { state, result ->
        when (result) {
            is ComposeLegacyBridgeResult.NewsOpened ->
                state.copy(navigateToNewsDetails = OneShot(result.eid))
            is ComposeLegacyBridgeResult.OnEditNews ->
                state.copy(navigateToEditNews = OneShot(result.eid))
            is ComposeLegacyBridgeResult.EventOpened ->
                state.copy(navigateToEventDetails = OneShot(result.eid))
            is ComposeLegacyBridgeResult.UpdateOpened ->
                state.copy(navigateToUpdateDetails = OneShot(result.eid))
            is ComposeLegacyBridgeResult.PollOpened ->
                state.copy(navigateToPollDetails = OneShot(result.eid))
            is ComposeLegacyBridgeResult.CommentThreadOpened ->
                state.copy(navigateToCommentThread = OneShot(result.parentEid to result.parentCommentEid))
            else -> state
        }
    }
}
