/*
 * Turns Stream SDK Error results and their message text into the app's StreamError types. It can
 * also pull out user ids that the server reports as missing. The message-based checks work on
 * plain strings, so a null or blank message gives an empty or false result.
 */
package com.vallelix.feature.stream.chat.utils.error

import io.getstream.result.Error
import io.getstream.result.extractCause

object StreamErrorParser {

    fun extractUnsyncedUserIds(errorMessage: String?): List<String> {
        // A null or blank message short-circuits, so the regex never runs on it.
        if (errorMessage.isNullOrBlank()) return emptyList()

        // Only the first match is used. Whitespace splits the bracket contents, so "but don't
        // exist: [u1 u2]" yields ["u1", "u2"].
        val bracketPattern = Regex("""but don't exist:\s*\[([^\]]+)\]""")
        val match = bracketPattern.find(errorMessage)

        return match?.let {
            it.groupValues[1]
                .split(Regex("\\s+"))
                .map(String::trim)
                .filter(String::isNotBlank)
        }.orEmpty()
    }

    /**
     * Both phrases are matched case-insensitively anywhere in the message. A null message returns
     * false.
     */
    fun isUsersNotExistError(errorMessage: String?): Boolean = !errorMessage.isNullOrBlank() && (
        errorMessage.contains("but don't exist:", true) ||
            errorMessage.contains("Please create the user objects", true)
        )

    /**
     * The when has no else branch, so it must cover every Error subtype. A NetworkError with no
     * cause gets a synthetic Throwable made of its message, server code and status code joined by
     * "|".
     */
    fun classifyStreamError(error: Error): StreamError = when (error) {
        is Error.NetworkError -> StreamError.NetworkError(
            error.message,
            error.cause
                ?: Throwable("Network error: ${error.message}|${error.serverErrorCode}|${error.statusCode}")
        )
        is Error.GenericError, -> StreamError.GenericError(
            error.message,
            Throwable(error.message)
        )
        is Error.ThrowableError -> StreamError.GenericError(
            error.message,
            error.cause
        )
    }

    /**
     * Both branches return UserToSyncNotFoundError with the extracted cause. They differ only in
     * message text, chosen by isUsersNotExistError.
     */
    fun classifyUserSyncError(error: Error): StreamError = if (isUsersNotExistError(error.message)) {
        StreamError.UserToSyncNotFoundError(
            "Failed to parse unsynced user IDs from error: ${error.message}",
            error.extractCause()
        )
    } else {
        StreamError.UserToSyncNotFoundError(
            "Error occurred while creating chat: ${error.message}",
            error.extractCause(),
        )
    }
}
