package com.vallelix.module.data.model.domain

/**
 * How an app of the network is opened: inside the app's web view, in the browser, or as another
 * Android app (with a store link to fall back on).
 */
data class AppEntry(
    val appId: String,
    val appType: AppType,
    val externalUrl: String? = null,
    val fallbackUrl: String? = null,
) {
    enum class AppType {
        INTERNAL_WEB,
        EXTERNAL_WEB,
        EXTERNAL_ANDROID,
    }
}
