/*
 * Serializable navigation destinations for the user selection screens; AddMembers carries a list
 * of member strings.
 */
package com.vallelix.feature.stream.chat.ui.users

import kotlinx.serialization.Serializable

sealed class UserSelectionRoute {
    @Serializable
    data object UserSelection : UserSelectionRoute()

    @Serializable
    data object GroupSelection : UserSelectionRoute()

    @Serializable
    data class AddMembers(val members: List<String>) : UserSelectionRoute()
}
