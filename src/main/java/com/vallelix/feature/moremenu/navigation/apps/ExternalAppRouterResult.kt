/*
 * AppLoaded pairs the loaded app with the network id it was looked up under; Error wraps the
 * thrown exception.
 */
package com.vallelix.feature.moremenu.navigation.apps

import com.vallelix.module.data.model.domain.ApplicationModel

sealed class ExternalAppRouterResult {

    data class AppLoaded(val networkEid: String, val app: ApplicationModel) : ExternalAppRouterResult()

    data class Error(val error: Throwable) : ExternalAppRouterResult()
}
