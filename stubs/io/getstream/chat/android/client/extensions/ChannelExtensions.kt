// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.extensions

import io.getstream.chat.android.models.Channel

/** A channel is pinned for the current user once it has a pin date. */
val Channel.isPinned: Boolean get() = pinnedAt != null

/** A channel is archived for the current user once it has an archive date. */
val Channel.isArchive: Boolean get() = archivedAt != null
