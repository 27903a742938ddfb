package com.vallelix.api.interceptor

import com.vallelix.Environment
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

/**
 * Sends the device language as Accept-Language on requests to the API host, so the server answers
 * with localized texts. The locale is read per request, so a language change takes effect at once.
 */
class LocaleInterceptor(
    private val environment: Environment,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(ACCEPT_LANGUAGE_HEADER) != null ||
            request.url.host != environment.apiBaseUrl.toHttpUrlOrNull()?.host
        ) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder()
                .header(ACCEPT_LANGUAGE_HEADER, Locale.getDefault().toLanguageTag())
                .build()
        )
    }

    companion object {
        const val ACCEPT_LANGUAGE_HEADER = "Accept-Language"
    }
}
