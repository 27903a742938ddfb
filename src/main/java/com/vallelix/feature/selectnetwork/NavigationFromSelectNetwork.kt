/*
 * Sealed set of navigation targets; a when over it must handle each case, and each case carries
 * only its own payload.
 */
package com.vallelix.feature.selectnetwork

import com.vallelix.feature.activation.ActivateAccountUIModel

sealed class NavigationFromSelectNetwork {
    data class ActivateAccount(val accountDataModel: ActivateAccountUIModel) : NavigationFromSelectNetwork()

    data object Timeline : NavigationFromSelectNetwork()

    /**
     * networkThumbnail may be null, while the id and name strings are required.
     */
    data class ConfirmEmail(
        val networkEid: String,
        val networkName: String,
        val networkThumbnail: String?
    ) : NavigationFromSelectNetwork()
}
