/*
 * Screen operations the presenter drives: title and document display, button enabling,
 * confirmation and error messages, closing with the network id, and refresh control.
 */
package com.vallelix.feature.legaldocuments

interface TermsOfUseView {
    fun updateTitle(name: String)
    fun displayTerm(termUrl: String)
    fun enableAcceptButton(enabled: Boolean)
    fun enableBackButton(enabled: Boolean)
    fun promptConfirmation(name: String)
    fun showFailedToLoadTermsMessage(errorMessage: String)
    fun showFailedToAcceptTermsMessage(errorMessage: String)
    fun showTermsChangedMessage(errorMessage: String)
    fun close(networkEid: String)
    fun refreshUrl()
    fun hideRefreshing()
}
