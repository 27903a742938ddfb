/*
 * Home screen state holding the navigation result wrapped in OneShot, with its id supplied by
 * UiStateWithIdDelegate.
 */
package com.vallelix.feature.home

import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class HomeState(val navigateTo: OneShot<HomeResult.Navigation>) :
    UiStateWithId by UiStateWithIdDelegate()
