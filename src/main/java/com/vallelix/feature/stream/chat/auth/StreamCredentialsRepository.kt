package com.vallelix.feature.stream.chat.auth

import com.vallelix.util.Logger
import com.vallelix.util.SharedStorageUtils

import java.security.KeyStoreException
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Reads and writes Stream credentials through SharedStorageUtils, turning the stored millisecond
 * expiry into a ZonedDateTime.
 */
class StreamCredentialsRepository(
    private val sharedStorageUtils: SharedStorageUtils,
    private val logger: Logger,
) {

    init {
        logger.setTag(StreamCredentialsRepository::class.java.simpleName)
    }

    /**
     * Saves the given [StreamCredentials] to persistent storage using the underlying [SharedStorageUtils].
     */
    fun saveCredentials(credentials: StreamCredentials) {
        // Only the token and its expiration are written here. The network id is read separately
        // from networkEid when loading.
        sharedStorageUtils.storeStreamCredentials(
            credentials.token,
            credentials.tokenExpiration,
        )
    }

    /**
     * Loads the stored [StreamCredentials] from persistent storage.
     * Returns `null` if any required field is missing.
     */
    fun loadCredentials(): StreamCredentials? {
        val token = sharedStorageUtils.streamToken
        // This is a non-null millisecond value, so it is not part of the completeness check below.
        val expirationMs = sharedStorageUtils.streamTokenExpiration
        val networkId = sharedStorageUtils.getNetworkEid()

        // A token without a network id is treated the same as having no credentials at all.
        if (token == null || networkId == null) {
            logger.debug("No complete credentials found")
            return null
        }

        // The system zone only affects how the expiry is displayed. The expiry check compares
        // instants, so the zone does not change the result.
        val tokenExpiration = ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(expirationMs),
            ZoneId.systemDefault(),
        )

        return StreamCredentials(
            token = token,
            tokenExpiration = tokenExpiration,
            networkId = networkId,
        )
    }

    /**
     * Returns `true` if valid (non-expired) credentials exist in storage.
     */
    fun hasValidCredentials(): Boolean {
        val credentials = loadCredentials() ?: return false
        return !isTokenExpired(credentials.tokenExpiration)
    }

    /**
     * Determines whether the given [expiration] timestamp is in the past or
     * within the next 5 minutes (300 seconds buffer).
     */
    fun isTokenExpired(expiration: ZonedDateTime?): Boolean {
        if (expiration == null) return true
        // Negative when the expiry is already past. For example, an expiry 200 seconds ahead gives
        // 200, which counts as expired.
        val seconds = Duration.between(ZonedDateTime.now(expiration.zone), expiration).toSeconds()
        // The 300-second buffer makes tokens count as expired five minutes early, so a token is
        // not handed out just before it lapses.
        return seconds <= 300
    }

    /**
     * Clears stored Stream credentials from persistent storage.
     */
    @Throws(KeyStoreException::class)
    fun clearCredentials() {
        logger.debug("Clearing Stream credentials")
        // Only the token is cleared here. The network id stays in storage.
        sharedStorageUtils.clearStreamToken()
        logger.debug("Token cleared - user will need to reconnect")
    }
}
