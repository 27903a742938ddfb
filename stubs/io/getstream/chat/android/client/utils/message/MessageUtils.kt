// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.utils.message

import io.getstream.chat.android.models.Message

/** A deleted message keeps its row but has a deletion date. */
fun Message.isDeleted(): Boolean = deletedAt != null
