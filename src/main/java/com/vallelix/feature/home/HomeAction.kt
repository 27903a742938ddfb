/*
 * The single home-screen action, carrying a URL for the interactor to open.
 */
package com.vallelix.feature.home

import com.vallelix.viewmodel.rx.Action

sealed class HomeAction : Action {

    data class OpenUrl(val url: String) : HomeAction()
}
