/*
 * Adds default headers to each outgoing OkHttp request before passing it down the chain. It always
 * sets a User-Agent from NetworkUtils. It adds a versioned Accept header only when the caller set
 * none. It adds a Capabilities header built from feature toggles when network toggles are
 * available. The API version and the toggles are read by blocking on reactive sources inside
 * intercept, so each request waits for those reads on the calling thread.
 */
package com.vallelix.api.interceptor

import com.vallelix.feature.updating.forceupdate.ForceUpdateManager
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository
import com.vallelix.util.NetworkUtils

import okhttp3.Interceptor
import okhttp3.Response

class DefaultHeaderInterceptor(
    private val networkUtils: NetworkUtils,
    private val localFeatureToggleRepository: LocalFeatureToggleRepository,
    private val featureToggleRepository: FeatureToggleRepository,
    private val forceUpdateManager: ForceUpdateManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The Accept header is read from the original request so that an Accept set explicitly by
        // a caller is kept and no versioned one is added.
        val acceptHeader = chain.request().header("Accept")
        val newRequest = chain.request().newBuilder()
        newRequest.addHeader("User-Agent", networkUtils.getUserAgent())
        if (acceptHeader == null) {
            // Blocks until the stored API version is emitted, and an error from that source
            // propagates out of intercept.
            val apiVersion: String = localFeatureToggleRepository.getApiVersion().blockingGet()
            // With a stored version of 2.3 the header becomes the prefix, then 2.3, then the
            // postfix. When a force update is being simulated, the stored version is ignored and
            // SIMULATED_FORCE_UPDATE_VERSION takes its place.
            newRequest.addHeader(
                "Accept",
                "$API_VERSION_PREFFIX${if (forceUpdateManager.shouldSimulateForceUpdate()) {
                    SIMULATED_FORCE_UPDATE_VERSION
                } else {
                    apiVersion
                }
                }$API_VERSION_POSTFIX"
            )
        }
        // makes feature toggles available to be used locally when calling backend, if the value is not empty or null the capability will be added to the request capabilities header
        if (featureToggleRepository.areNetworkTogglesAvailable()) {
            // Takes only the first combined toggle set and blocks until it arrives, so a source
            // that completes without emitting makes firstOrError fail.
            val toggles = featureToggleRepository.observeCombinedToggles().firstOrError().blockingGet()

            // Each enabled toggle maps to a capability name and each disabled one maps to null,
            // which filterNotNull drops. joinToString then joins what remains with a comma and a
            // space, so with only the announcement toggle on the value is feature_announcements.
            val capabilities = listOf(
                if (toggles.isFeatureAnnouncementEnabled) {
                    "feature_announcements"
                } else {
                    null
                }
            ).filterNotNull()
                .joinToString()

            // An empty string means no toggle was on, so no Capabilities header is sent at all.
            if (capabilities.isNotEmpty()) {
                newRequest.addHeader("Capabilities", capabilities)
            }
        }
        return chain.proceed(newRequest.build())
    }

    companion object {
        const val API_VERSION_PREFFIX = "application/vnd.vallelix.api-v"
        const val API_VERSION_POSTFIX = "+json "
        private const val SIMULATED_FORCE_UPDATE_VERSION = "0.0.9"
    }
}
