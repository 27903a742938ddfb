/*
 * Declares router actions; NavigateToApp carries the appEid to open.
 */
package com.vallelix.feature.moremenu.navigation.apps

sealed class ExternalAppRouterAction {
    data class NavigateToApp(val appEid: String) : ExternalAppRouterAction()
}
