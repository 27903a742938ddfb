/*
 * Result type pairing a resolved navigation target with the active network's eid.
 */
package com.vallelix.feature.home

import com.vallelix.ui.navigation.NavigateTo

sealed class HomeResult {

    data class Navigation(val networkEid: String, val navigateTo: NavigateTo) : HomeResult()
}
