// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.ui.common.utils.extensions

import io.getstream.chat.android.models.User

/** Up to two initials of the user's name (or id). */
val User.initials: String
    get() = name.ifBlank { id }
        .split(' ')
        .filter { it.isNotBlank() }
        .take(2)
        .joinToString("") { it.first().uppercase() }
