/*
 * Holds six pending navigation requests, each a OneShot of the target id; the comment-thread
 * request carries a pair of parent id and parent-comment id.
 */
package com.vallelix.util.bridge

import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class ComposeLegacyBridgeState(
    val navigateToNewsDetails: OneShot<String>,
    val navigateToEditNews: OneShot<String>,
    val navigateToEventDetails: OneShot<String>,
    val navigateToUpdateDetails: OneShot<String>,
    val navigateToPollDetails: OneShot<String>,
    val navigateToCommentThread: OneShot<Pair<String, String>>
) : UiStateWithId by UiStateWithIdDelegate()
