package com.vallelix.feature.stream.chat.utils.error

/**
 * Sealed class hierarchy for Stream Chat SDK errors.
 * Each error carries its own error code.
 */
sealed class StreamError(
    message: String,
    cause: Throwable? = null,
    val errorCode: String
) : Exception(message, cause) {

    // === Network & Connection Errors ===

    /**
     * Network connectivity failures when communicating with Stream servers
     */
    data class NetworkError(
        override val message: String,
        override val cause: Throwable? = null,
    ) : StreamError(
        message = message,
        cause = cause,
        errorCode = "STREAM_NET_001"
    )

    /**
     * User synchronization check failed
     */
    data class UserSyncCheckError(
        override val message: String,
        override val cause: Throwable? = null,
        val userId: String? = null
    ) : StreamError(
        message = message,
        cause = cause,
        errorCode = "STREAM_SYNC_001"
    )

    /**
     * Unable to fetch user data from Stream
     */
    data class UserFetchError(
        override val message: String,
        override val cause: Throwable? = null,
        val userIds: List<String>? = null,
    ) : StreamError(
        message = message,
        cause = cause,
        errorCode = "STREAM_USER_002"
    )

    /**
     * Raised when the user that should be synced cannot be found. Its code, STREAM_USER_001, sits
     * in the user group with UserFetchError even though it is declared after it. The formatter
     * maps both classes to the same chat-creation message, so a user sees no difference between
     * them.
     */
    data class UserToSyncNotFoundError(
        override val message: String,
        override val cause: Throwable? = null,
    ) : StreamError(
        message = message,
        cause = cause,
        errorCode = "STREAM_USER_001"
    )

    // === Channel Data & Membership Errors ===
    /**
     * Failed to subscribe to channel member updates
     */
    data class SubscribeChannelMembersError(
        override val message: String,
        override val cause: Throwable? = null,
        val channelId: String? = null
    ) : StreamError(
        message = message,
        cause = cause,
        errorCode = "STREAM_DATA_001"
    )

    /**
     * Failed to add members to a channel
     */
    data class AddChannelMembersError(
        override val message: String,
        override val cause: Throwable? = null,
        val channelId: String? = null
    ) : StreamError(
        message = message,
        cause = cause,
        errorCode = "STREAM_DATA_002"
    )

    // === User Status & Settings Errors ===
    /**
     * Failed to sync user settings (e.g., do not disturb status) with Stream
     */
    data class UserSettingsSyncError(
        override val message: String,
        override val cause: Throwable? = null,
    ) : StreamError(
        message = message,
        cause = cause,
        errorCode = "STREAM_STATUS_001"
    )

    /**
     * Failed to sync the user's do not disturb status with Stream
     */
    data class DndStatusSyncError(
        override val message: String,
        override val cause: Throwable? = null,
    ) : StreamError(
        message = message,
        cause = cause,
        errorCode = "STREAM_STATUS_002"
    )

    // === Badge & Notification Errors ===
    /**
     * Failed to update notification badge count from Stream data
     */
    data class BadgeCountError(
        override val message: String,
        override val cause: Throwable? = null
    ) : StreamError(
        message = message,
        cause = cause,
        errorCode = "STREAM_BADGE_001"
    )


    // === Generic Fallback ===
    /**
     * Catch-all for unspecified Stream-related errors
     */
    data class GenericError(
        override val message: String,
        override val cause: Throwable? = null
    ) : StreamError(
        message = message,
        cause = cause,
        errorCode = "STREAM_UNKNOWN_001"
    )
}
