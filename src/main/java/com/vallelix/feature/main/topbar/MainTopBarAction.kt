/*
 * Init carries the MainRoute that the top bar is given.
 */
package com.vallelix.feature.main.topbar

import com.vallelix.viewmodel.rx.Action

sealed class MainTopBarAction : Action {
    data class Init(val route: MainRoute) : MainTopBarAction()
}
