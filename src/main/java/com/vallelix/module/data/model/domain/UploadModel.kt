package com.vallelix.module.data.model.domain

/**
 * A file the user picked while composing, on its way to the server. uploadType is "image",
 * "video", "file" or null (sent as a file).
 */
data class UploadModel(
    val id: Long,
    val messageId: String,
    val name: String,
    val size: Long,
    val mimeType: String,
    val fileUri: String,
    val state: State,
    val uploadType: String?,
    val width: Int? = null,
    val height: Int? = null,
    /** True for a file the message already had on the server (kept while editing). */
    val existing: Boolean = false,
) {
    val uri: String get() = fileUri

    sealed class State {
        /** Waiting to be sent, or being sent. */
        sealed class Working : State()

        data object Scheduled : Working()

        data class InProgress(val progress: Int) : Working()

        data object Failed : State()

        /** Sent; uploadEid is the eid the server gave the file. */
        data class Finished(val uploadEid: String) : State()
    }
}
