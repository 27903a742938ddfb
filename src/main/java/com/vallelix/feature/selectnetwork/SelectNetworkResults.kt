/*
 * Sealed outcomes implementing the rx Result interface. Four are named after a SelectNetworkAction
 * and carry matching data, and two report loading and failure.
 */
package com.vallelix.feature.selectnetwork

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.WhoAmIResponse
import com.vallelix.viewmodel.rx.Result

sealed class SelectNetworkResults : Result {
    /**
     * An explicit flag lets this one case signal both the start and the end of loading.
     */
    data class LoadingStarted(
        val isLoading: Boolean
    ) : SelectNetworkResults()

    data object OnShowNoNetworkMessage : SelectNetworkResults()

    data class OnCheckNetworkInvite(val whoAmIResponse: WhoAmIResponse) : SelectNetworkResults()

    /**
     * Bundles the network, the WhoAmI response and the email-confirmation flag into one value.
     */
    data class OnCheckPrimaryEmailRequired(
        val network: NetworkResponse,
        val whoAmIResponse: WhoAmIResponse,
        val isEmailConfirmEnabled: Boolean
    ) : SelectNetworkResults()

    data class OnNavigationNext(val navigationFromSelectNetwork: NavigationFromSelectNetwork) : SelectNetworkResults()
    /**
     * Carries a failure as a value rather than throwing it, so errors stay in the result stream.
     */
    data class OnError(val throwable: Throwable) : SelectNetworkResults()
}
