package com.vallelix.api.interceptor

import android.content.Context
import com.vallelix.Environment
import com.vallelix.api.interceptor.AuthenticationInterceptor.Companion.AUTHORIZATION_HEADER
import com.vallelix.api.interceptor.AuthenticationInterceptor.Companion.BEARER_PREFIX
import com.vallelix.api.webservice.AuthService
import com.vallelix.storage.IDBHandler
import com.vallelix.util.Logger
import com.vallelix.util.SharedStorageUtils
import dagger.Lazy
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Called by OkHttp when a response comes back 401: trades the stored refresh token for a new
 * access token at the auth server (refresh_token grant) and repeats the request with it.
 * Returning null gives the 401 back to the caller, which happens when there is no refresh token,
 * the refresh fails, or the request already failed with the freshest token.
 */
class TokenAuthenticator(
    private val sharedStorageUtils: SharedStorageUtils,
    private val applicationContext: Context,
    private val environment: Environment,
    private val dbHandler: IDBHandler,
) : Authenticator {

    private var authService: Lazy<AuthService>? = null

    fun setAuthService(authService: Lazy<AuthService>) {
        this.authService = authService
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        // Only one retry: a second 401 after a refresh ends the chain.
        if (response.priorResponse != null) return null
        val service = authService?.get() ?: return null

        synchronized(LOCK) {
            val failedToken = response.request.header(AUTHORIZATION_HEADER)?.removePrefix(BEARER_PREFIX)
            val currentToken = sharedStorageUtils.getValidAccessToken()
            // Another request refreshed the token while this one waited: retry with that token.
            if (currentToken != null && currentToken != failedToken) {
                return withToken(response.request, currentToken)
            }
            val refreshToken = sharedStorageUtils.getValidRefreshToken() ?: return null
            val params = mapOf(
                "grant_type" to "refresh_token",
                "refresh_token" to refreshToken,
                "client_id" to "YOUR_CLIENT_ID",
                "client_secret" to "YOUR_CLIENT_SECRET",
            )
            val access = try {
                service.login(params).execute().body()
            } catch (e: java.io.IOException) {
                Logger.logBreadcrumbs(TAG, "token refresh failed: ${e.message}")
                null
            }
            val newToken = access?.accessToken ?: return null
            sharedStorageUtils.storeAccessToken(newToken, access.expiresIn)
            access.refreshToken?.let { sharedStorageUtils.storeRefreshToken(it) }
            return withToken(response.request, newToken)
        }
    }

    private fun withToken(request: Request, token: String): Request =
        request.newBuilder().header(AUTHORIZATION_HEADER, "$BEARER_PREFIX$token").build()

    companion object {
        private const val TAG = "TokenAuthenticator"
        private val LOCK = Any()
    }
}
