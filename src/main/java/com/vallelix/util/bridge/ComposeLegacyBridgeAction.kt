/*
 * Closed set of navigation actions, each carrying the string identifiers of its target. Because
 * the class is sealed, a `when` over it can be exhaustive, so adding a variant makes every such
 * `when` need a new branch.
 */
package com.vallelix.util.bridge

import com.vallelix.viewmodel.rx.Action

sealed class ComposeLegacyBridgeAction : Action {
    data class NavigateToNews(val eid: String) : ComposeLegacyBridgeAction()
    data class NavigateToEvent(val eid: String) : ComposeLegacyBridgeAction()
    data class NavigateToUpdate(val eid: String) : ComposeLegacyBridgeAction()
    data class NavigateToPoll(val eid: String) : ComposeLegacyBridgeAction()
    /**
     * The only two-field action: it needs both the parent eid and the parent comment's eid.
     */
    data class NavigateToCommentThread(val parentEid: String, val parentCommentEid: String) : ComposeLegacyBridgeAction()
    data class NavigateToEditNews(val eid: String) : ComposeLegacyBridgeAction()
}
