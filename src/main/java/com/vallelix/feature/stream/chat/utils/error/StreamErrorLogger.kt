/*
 * Sends stream chat errors to the shared Logger, attaching extra diagnostic fields chosen by the
 * concrete StreamError subtype. Callers pass any Throwable into log, and a single when expression
 * picks the parameter map. Any other throwable is still reported, only with its message and stack.
 * The class holds no state beyond the injected logger, so calls may come in any order.
 */
package com.vallelix.feature.stream.chat.utils.error

import com.vallelix.util.Logger

/**
 * Owns no state besides logger, which every branch of log forwards to through reportWithParams.
 */
class StreamErrorLogger(val logger: Logger) {

    /**
     * Each StreamError branch always sends errorCode. Channel errors add channelId, and user
     * errors add user identifiers. The map keys are the names under which the values reach the
     * logger.
     */
    fun log(error: Throwable) {
        when (error) {
            is StreamError.AddChannelMembersError -> {
                // Channel membership failures carry the channel id so the report can be tied to
                // one channel.
                logger.reportWithParams(
                    error.message,
                    error,
                    mapOf(
                        "channelId" to error.channelId,
                        "errorCode" to error.errorCode,
                    ),
                )
            }
            is StreamError.BadgeCountError -> {
                logger.reportWithParams(
                    error.message,
                    error,
                    mapOf(
                        "errorCode" to error.errorCode,
                    ),
                )
            }
            is StreamError.SubscribeChannelMembersError -> {
                logger.reportWithParams(
                    error.message,
                    error,
                    mapOf(
                        "channelId" to error.channelId,
                        "errorCode" to error.errorCode,
                    ),
                )
            }
            is StreamError.NetworkError -> {
                logger.reportWithParams(
                    error.message,
                    error,
                    mapOf(
                        "errorCode" to error.errorCode,
                    ),
                )
            }
            is StreamError.UserSettingsSyncError -> {
                logger.reportWithParams(
                    error.message,
                    error,
                    mapOf(
                        "errorCode" to error.errorCode,
                    ),
                )
            }
            is StreamError.UserToSyncNotFoundError -> {
                logger.reportWithParams(
                    error.message,
                    error,
                    mapOf(
                        "errorCode" to error.errorCode,
                    ),
                )
            }
            is StreamError.UserFetchError -> {
                // userIds is flattened to one comma-joined string, for example listOf("a", "b")
                // becomes "a,b". A null list becomes a null value under the "userIds" key, not an
                // absent key.
                logger.reportWithParams(
                    error.message,
                    error,
                    mapOf(
                        "userIds" to error.userIds?.joinToString(","),
                        "errorCode" to error.errorCode,
                    ),
                )
            }
            is StreamError.UserSyncCheckError -> {
                logger.reportWithParams(
                    error.message,
                    error,
                    mapOf(
                        "userId" to error.userId,
                        "errorCode" to error.errorCode,
                    ),
                )
            }
            is StreamError.GenericError -> {
                logger.reportWithParams(
                    error.message,
                    error,
                    mapOf(
                        "errorCode" to error.errorCode,
                    ),
                )
            }
            else -> {
                // This is the fallback for throwables outside the StreamError subtypes listed
                // above. It is reported without a parameter map, so no errorCode is attached.
                logger.reportWithParams(
                    error.message,
                    error,
                )
            }
        }
    }
}
