/*
 * Calls the presenter makes into its screen: loading, list and error displays, navigation to each
 * step after selection, and storage hooks. hasCallingActivity is the only query and feeds the
 * auto-redirect decision.
 */
package com.vallelix.ui.activities

import com.vallelix.module.data.model.api.response.NetworkResponse

interface SelectNetworkView {
    fun setLoadingVisible(isLoading: Boolean)

    fun showAuthenticationError()

    fun showConnectionError()

    fun showRetryLayout()

    fun showNetworks(networks: List<NetworkResponse>)

    fun onNetworksNotAvailable()

    fun updateNetworkColors(network: NetworkResponse)

    fun hasCallingActivity(): Boolean

    fun openSetPasswordActivity(network: NetworkResponse)

    fun storePendingTermsAvailable()

    fun displayTermsDialog(network: NetworkResponse)

    fun displayPrivacyDialog(network: NetworkResponse)

    fun openTimeline(networkResponse: NetworkResponse)

    fun navigateUp()

    fun logOut(throwable: Throwable? = null)

    fun storeNetworkCount(networks: List<NetworkResponse>)
}
