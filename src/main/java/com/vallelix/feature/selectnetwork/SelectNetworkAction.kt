/*
 * Sealed inputs implementing the rx Action interface: two are payload-free signals and two carry
 * data.
 */
package com.vallelix.feature.selectnetwork

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.viewmodel.rx.Action

sealed class SelectNetworkAction : Action {
    data object CheckNetworkInvite : SelectNetworkAction()
    data object ShowNoNetworkMessage : SelectNetworkAction()
    /**
     * Wraps a NavigationFromSelectNetwork so the chosen destination travels as an action.
     */
    data class NavigationNext(val navigationFromSelectNetwork: NavigationFromSelectNetwork) : SelectNetworkAction()
    data class CheckPrimaryEmailRequired(val network: NetworkResponse) : SelectNetworkAction()
}
