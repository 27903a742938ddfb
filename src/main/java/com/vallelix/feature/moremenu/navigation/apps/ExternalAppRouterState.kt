/*
 * Holds the external app router's pending navigation and error events; identity comes from
 * UiStateWithIdDelegate.
 */
package com.vallelix.feature.moremenu.navigation.apps

import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class ExternalAppRouterState(
    val navigateTo: OneShot<NavigateToExternalApp>,
    val error: OneShot<Throwable>,
) : UiStateWithId by UiStateWithIdDelegate()
