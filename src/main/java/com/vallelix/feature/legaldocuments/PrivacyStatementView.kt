/*
 * Callbacks PrivacyStatementPresenter drives while bound: page title, document URL, failure
 * message, refresh end, closing.
 */
package com.vallelix.feature.legaldocuments

interface PrivacyStatementView {

    fun displayDocument(documentUrl: String)

    fun close(networkEid: String)

    fun showPageTitle(name: String)

    fun showMessageFailedToLoad(errorMessage: String)

    fun hideRefreshing()
}
