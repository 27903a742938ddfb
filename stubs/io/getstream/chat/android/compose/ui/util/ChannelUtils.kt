// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.ui.util

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

/** A channel of exactly two members, one of them [currentUser], identified by its members. */
fun Channel.isOneToOne(currentUser: User?): Boolean =
    id.startsWith("!members") && members.size == 2 && members.any { it.user.id == currentUser?.id }

/** The members other than [currentUser]. */
fun Channel.getOtherUsers(currentUser: User?): List<User> =
    members.map { it.user }.filter { it.id != currentUser?.id }
