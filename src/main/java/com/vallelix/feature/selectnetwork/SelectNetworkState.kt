/*
 * Holds the select-network screen state: each field wraps one event or flag in a OneShot, and the
 * screen's identity comes from UiStateWithIdDelegate through delegation.
 */
package com.vallelix.feature.selectnetwork

import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class SelectNetworkState(
    val onCheckEmailRequired: OneShot<SelectNetworkResults.OnCheckPrimaryEmailRequired>,
    val onCheckNetworkInvite: OneShot<SelectNetworkResults.OnCheckNetworkInvite>,
    val nextNavigation: OneShot<NavigationFromSelectNetwork>,
    val noNetworkAvailable: OneShot<Unit>,
    val error: OneShot<Throwable>,
    val isLoading: OneShot<Boolean>
) : UiStateWithId by UiStateWithIdDelegate()
