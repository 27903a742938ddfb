/*
 * Parcelable ExternalNavigator that carries a URL and offers two checks on what kind of link it
 * is. Each check parses the URL with OkHttp and compares the first path segment with a
 * SupportedPath value. It then also requires ParseUrlForNavigationUseCase to extract matching
 * credentials from the same URL.
 */
package com.vallelix.controller.externalnavigation

import com.vallelix.usecase.ParseUrlForNavigationUseCase
import com.vallelix.usecase.model.SupportedPath
import kotlinx.parcelize.Parcelize
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

@Parcelize
data class AppLink(val url: String) : ExternalNavigator() {

    val isJoinNetworkLink: Boolean get() {
        val parsedLink = url.toHttpUrlOrNull()

        // toHttpUrlOrNull returns null for anything that is not a valid http or https URL, and
        // that case ends the check with false.
        val firstPathComponent = parsedLink?.pathSegments?.firstOrNull() ?: return false
        if (firstPathComponent != SupportedPath.JOIN.path) return false

        // A matching path is not enough on its own: the link counts only if credentials can also
        // be extracted from it.
        val joinNetworkCredentials = ParseUrlForNavigationUseCase.extractActivateAccountCredentials(url)
        return joinNetworkCredentials != null
    }

    val isConfirmEmailLink: Boolean get() {
        val parsedLink = url.toHttpUrlOrNull()

        val firstPathComponent = parsedLink?.pathSegments?.firstOrNull() ?: return false

        if (firstPathComponent != SupportedPath.CONFIRM_EMAIL.path) return false

        val confirmEmailCredentials = ParseUrlForNavigationUseCase.extractConfirmEmailCredentials(url)
        return confirmEmailCredentials != null
    }
}
