/*
 * Closed set of user-list UI events, so a `when` over them can be exhaustive without an else
 * branch.
 */
package com.vallelix.ui.event.user

import com.vallelix.ui.event.UiEvents

sealed class UserListEvents : UiEvents {
    data object BlockNavigateToAnonymizedUser : UserListEvents()

    data class NavigateToConversation(val networkId: String, val recipientEid: String) : UserListEvents()

    data class NavigateToUserDetail(val networkId: String, val eid: String) : UserListEvents()
}
