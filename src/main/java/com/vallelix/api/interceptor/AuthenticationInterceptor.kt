package com.vallelix.api.interceptor

import android.content.Context
import com.vallelix.Environment
import com.vallelix.api.webservice.AuthService
import com.vallelix.storage.IDBHandler
import com.vallelix.util.SharedStorageUtils
import dagger.Lazy
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the stored access token as a Bearer Authorization header to requests that go to the API
 * host and carry no Authorization header yet. Requests to other hosts (file CDNs, the auth server)
 * go out unchanged. An expired token is not refreshed here: the server answers 401 and
 * TokenAuthenticator takes over.
 */
class AuthenticationInterceptor(
    private val sharedStorageUtils: SharedStorageUtils,
    private val applicationContext: Context,
    private val environment: Environment,
    private val dbHandler: IDBHandler,
) : Interceptor {

    private var authService: Lazy<AuthService>? = null

    fun setAuthService(authService: Lazy<AuthService>) {
        this.authService = authService
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(AUTHORIZATION_HEADER) != null || !isApiRequest(request.url.host)) {
            return chain.proceed(request)
        }
        val accessToken = sharedStorageUtils.getValidAccessToken()
            ?: return chain.proceed(request)
        return chain.proceed(
            request.newBuilder()
                .header(AUTHORIZATION_HEADER, "$BEARER_PREFIX$accessToken")
                .build()
        )
    }

    private fun isApiRequest(host: String): Boolean =
        host == environment.apiBaseUrl.toHttpUrlOrNull()?.host

    companion object {
        const val AUTHORIZATION_HEADER = "Authorization"
        const val BEARER_PREFIX = "Bearer "
    }
}
