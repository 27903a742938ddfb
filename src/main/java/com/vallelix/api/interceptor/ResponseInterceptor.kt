package com.vallelix.api.interceptor

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName
import com.vallelix.Environment
import com.vallelix.feature.updating.forceupdate.ForceUpdateManager
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.module.data.model.error.AuthenticationError
import com.vallelix.util.Logger
import okhttp3.Interceptor
import okhttp3.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Looks at every answer of the API before it reaches Retrofit. An answer that says the app's API
 * version is no longer supported (HTTP 410 Gone) starts the force update. The OAuth error answer of
 * the auth server ({"error": "invalid_grant", ...}) fails the call with an [AuthenticationError] of
 * that type, with the Retry-After seconds as its back-off. Other error answers fail the call with an
 * [ApiError] of the API's own error code and message from the body (or of the HTTP status). It is an
 * application interceptor, so a 401 reaches it only after the [TokenAuthenticator] tried a refresh.
 * A server that can't be reached fails the call with [ApiError.Code.NO_CONNECTION], one that doesn't
 * answer in time with [ApiError.Code.SOCKET_TIMEOUT].
 */
class ResponseInterceptor(
    private val gson: Gson,
    private val environment: Environment,
    private val logger: Logger,
    private val forceUpdateManager: ForceUpdateManager,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = try {
            chain.proceed(chain.request())
        } catch (e: SocketTimeoutException) {
            throw ApiError(ApiError.Code.SOCKET_TIMEOUT, e.message, null)
        } catch (e: UnknownHostException) {
            throw ApiError(ApiError.Code.NO_CONNECTION, e.message, null)
        } catch (e: ConnectException) {
            throw ApiError(ApiError.Code.NO_CONNECTION, e.message, null)
        }
        if (response.isSuccessful) return response

        if (response.code == HTTP_GONE) {
            forceUpdateManager.triggerForceUpdate()
            return response
        }

        val errorBody = try {
            gson.fromJson(response.peekBody(MAX_ERROR_BODY_BYTES).charStream(), ErrorBody::class.java)
        } catch (e: JsonParseException) {
            null
        }
        errorBody?.error?.let { error ->
            response.close()
            throw AuthenticationError(
                AuthenticationError.Type.fromValue(error),
                errorBody.errorDescription,
                response.header("Retry-After")?.toIntOrNull() ?: 0,
            )
        }
        val apiError = ApiError.fromResponse(response.code, errorBody?.code, errorBody?.friendlyMessage)
        if (environment.isDevelopmentBuild) {
            logger.debug("${chain.request().method} ${chain.request().url.encodedPath}: ${apiError.message}")
        }
        response.close()
        throw apiError
    }

    /**
     * The error answer of the API: its own error code and a message that can be shown to the user;
     * or the OAuth error answer: its error and description.
     */
    private class ErrorBody(
        val code: ApiError.Code?,
        val friendlyMessage: String?,
        val error: String?,
        @SerializedName("error_description") val errorDescription: String?,
    )

    companion object {
        private const val HTTP_GONE = 410
        private const val MAX_ERROR_BODY_BYTES = 64L * 1024
    }
}
