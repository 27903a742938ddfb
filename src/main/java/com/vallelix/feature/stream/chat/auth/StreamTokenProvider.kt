package com.vallelix.feature.stream.chat.auth

import com.vallelix.feature.stream.chat.usecase.GetStreamTokenUseCase
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.util.Logger

import io.getstream.chat.android.client.token.TokenProvider

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

/**
 * Supplies tokens to the Stream SDK from an in-memory cache, then storage, and fetches a new token
 * only when both are expired or missing.
 */
class StreamTokenProvider(
    private val credentialsRepository: StreamCredentialsRepository,
    private val getStreamTokenUsecase: GetStreamTokenUseCase,
    private val networkRepository: NetworkRepositoryCo,
    private val featureToggleRepositoryCo: FeatureToggleRepositoryCo,
    private val logger: Logger,
) : TokenProvider {

    private val tag = StreamTokenProvider::class.java.simpleName

    // In-memory cache of the last known credentials.
    @Volatile
    private var streamCredentials: StreamCredentials? = null

    init {
        logger.setTag(tag)
    }

    /**
     * Caches Stream credentials in memory for token reuse.
     *
     * @param streamCredentials The credentials to cache
     */
    fun cacheCredentials(streamCredentials: StreamCredentials) {
        this.streamCredentials = streamCredentials
    }

    /**
     * Clears cached credentials from memory.
     */
    fun clearCachedCredentials() {
        streamCredentials = null
    }

    /**
     * Any failure reading the toggles counts as "flag off", so token loading never fetches when
     * the toggle state is unknown.
     */
    private fun isStreamEnabledSafe(): Boolean {
        // Treat any failure as "flag off".
        return runCatching {
            featureToggleRepositoryCo.combinedTogglesBlocking.isStreamChatEnabled
        }
            .onFailure { e ->
                logger.reportWithParams("$tag: Failed to read feature toggles", e)
            }
            .getOrDefault(false)
    }

    private fun isExpiredOrMissing(credentials: StreamCredentials?): Boolean {
        // Uses the repository's five-minute buffer, so a token close to expiry also triggers a
        // refresh.
        return credentials == null || credentialsRepository.isTokenExpired(credentials.tokenExpiration)
    }

    /**
     * Synchronously refreshes the Stream token from the API.
     * Returns the new credentials on success, or null on failure.
     */
    private fun fetchFreshToken(): StreamCredentials? {
        return try {
            // Blocks because TokenProvider.loadToken is synchronous. The active network is taken
            // from the first emission of the flow.
            runBlocking {
                val network = networkRepository.getActiveNetworkFlow().first()
                val networkId = network.eid
                val streamTokenModel = getStreamTokenUsecase.execute(networkId)

                StreamCredentials(
                    token = streamTokenModel.token,
                    tokenExpiration = streamTokenModel.expiration,
                    networkId = networkId,
                )
            }
        } catch (e: Exception) {
            // Exceptions are swallowed here so that loadToken returns the empty sentinel instead
            // of propagating the failure.
            logger.reportWithParams("$tag: Failed to synchronously refresh Stream token", e)
            null
        }
    }

    /**
     * Loads a valid Stream token, refreshing it synchronously if expired or missing.
     *
     * If Stream is disabled, an empty sentinel is returned without any network fetch.
     *
     * Refresh is serialized under synchronized so concurrent threads share a
     * single fetch.
     *
     * If the refresh fails, returns "" (empty token).
     *
     * This method blocks the calling thread during token refresh.
     *
     * @return a valid Stream token string
     */
    override fun loadToken(): String {
        // Every path ends in a string, and any Throwable becomes the empty sentinel. The SDK
        // therefore always gets a value, never an exception.
        return try {
            // 1. Try to resolve credentials (cache, then persistent).
            var credentials = streamCredentials
                ?: credentialsRepository.loadCredentials()

            // 2. If Stream is disabled, return the sentinel without any network work.
            if (!isStreamEnabledSafe()) return DEFAULT_STREAM_TOKEN

            // 3. Fast path: valid token already in hand. No synchronized block, no network.
            if (!isExpiredOrMissing(credentials)) return credentials!!.token

            // 4. Slow path: serialize the refresh. Another thread may have already
            //    populated streamCredentials while we were waiting for the lock.
            synchronized(this@StreamTokenProvider) {
                // Re-reads the cache after acquiring the lock. If another thread already refreshed
                // it, that token is reused without a second fetch.
                streamCredentials?.let { credentials = it }
                if (isExpiredOrMissing(credentials)) {
                    val fresh = fetchFreshToken()
                    if (fresh == null) return DEFAULT_STREAM_TOKEN
                    // The fresh credentials are persisted before being cached in memory, so a
                    // later process start can reuse them from storage.
                    credentialsRepository.saveCredentials(fresh)
                    streamCredentials = fresh
                    credentials = fresh
                    logger.debug("Token refreshed synchronously")
                }
            }
            // Non-null here in practice, since a failed fetch already returned early. The elvis
            // keeps the return non-null for the compiler.
            credentials?.token ?: DEFAULT_STREAM_TOKEN
        } catch (e: Throwable) {
            logger.reportWithParams("$tag: loadToken failed", e)
            DEFAULT_STREAM_TOKEN
        }
    }

    companion object {
        /**
         * Sentinel returned to the Stream SDK when no usable token can be found.
         */
        const val DEFAULT_STREAM_TOKEN = ""
    }
}
