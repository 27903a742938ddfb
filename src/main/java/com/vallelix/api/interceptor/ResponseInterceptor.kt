package com.vallelix.api.interceptor

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.vallelix.Environment
import com.vallelix.feature.updating.forceupdate.ForceUpdateManager
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.util.Logger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Looks at every answer of the API before it reaches Retrofit. An answer that says the app's API
 * version is no longer supported (HTTP 410 Gone) starts the force update. Other error answers are
 * logged with the API's own error code and message from the body; the response itself is passed on
 * unchanged, so the caller still sees the HTTP error.
 */
class ResponseInterceptor(
    private val gson: Gson,
    private val environment: Environment,
    private val logger: Logger,
    private val forceUpdateManager: ForceUpdateManager,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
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
        val apiError = ApiError.fromResponse(response.code, errorBody?.code, errorBody?.friendlyMessage)
        if (environment.isDevelopmentBuild) {
            logger.debug("${chain.request().method} ${chain.request().url.encodedPath}: ${apiError.message}")
        }
        return response
    }

    /**
     * The error answer of the API: its own error code and a message that can be shown to the user.
     */
    private class ErrorBody(
        val code: ApiError.Code?,
        val friendlyMessage: String?,
    )

    companion object {
        private const val HTTP_GONE = 410
        private const val MAX_ERROR_BODY_BYTES = 64L * 1024
    }
}
