// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.models

/** Whether a locally made change has reached the server. */
enum class SyncStatus(val status: Int) {
    SYNC_NEEDED(-1),
    COMPLETED(1),
    FAILED_PERMANENTLY(2),
    IN_PROGRESS(3),
    AWAITING_ATTACHMENTS(4);

    companion object {
        fun fromInt(status: Int): SyncStatus? = entries.firstOrNull { it.status == status }
    }
}
