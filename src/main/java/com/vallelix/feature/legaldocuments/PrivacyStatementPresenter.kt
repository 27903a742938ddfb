package com.vallelix.feature.legaldocuments

import com.vallelix.feature.legaldocuments.usecase.AcceptPrivacyStatementUseCase
import com.vallelix.feature.legaldocuments.usecase.GetPrivacyStatementUseCase
import com.vallelix.module.data.model.api.response.PrivacyStatementResponse
import com.vallelix.usecase.StringProvider
import com.vallelix.util.SharedStorageUtils

/**
 * Shows the passed-in privacy statement, replaces it by the current one once loaded, and records
 * the version on screen as accepted unless this device already accepted it.
 * setParameters must run before initialize.
 */
class PrivacyStatementPresenter(
    private val getPrivacyStatementUseCase: GetPrivacyStatementUseCase,
    private val acceptPrivacyStatementUseCase: AcceptPrivacyStatementUseCase,
    private val stringProvider: StringProvider,
    private val sharedStorageUtils: SharedStorageUtils
) {

    private lateinit var networkEid: String
    private lateinit var privacyStatement: PrivacyStatementResponse

    private var view: PrivacyStatementView? = null

    fun bindView(view: PrivacyStatementView) {
        this.view = view
    }

    fun unbindView() {
        view = null
    }

    fun setParameters(networkEid: String, privacyStatement: PrivacyStatementResponse) {
        this.networkEid = networkEid
        this.privacyStatement = privacyStatement
    }

    fun initialize() {
        if (view != null) {
            displayDocument(privacyStatement)
            loadCurrentPrivacyStatement()
        }
    }

    private fun displayDocument(statement: PrivacyStatementResponse) {
        view?.let { view ->
            view.showPageTitle(getTitle(statement))
            statement.url?.let { view.displayDocument(it) }
        }
        acceptIfNeeded(statement)
    }

    /**
     * A statement with no version cannot be accepted, and one already accepted on this device is
     * not sent again.
     */
    private fun acceptIfNeeded(statement: PrivacyStatementResponse) {
        val version = statement.version ?: return
        if (!sharedStorageUtils.isPrivacyStatementAcceptedLocally(version)) {
            acceptPrivacyStatementUseCase.acceptPrivacyStatement(networkEid, version)
        }
    }

    private fun loadCurrentPrivacyStatement() {
        getPrivacyStatementUseCase.getCurrentPrivacyStatement(networkEid, object : GetPrivacyStatementUseCase.Listener {
            override fun onSuccess(currentPrivacyStatement: PrivacyStatementResponse) {
                // Stored before display so later error messages use this statement's title.
                privacyStatement = currentPrivacyStatement
                displayDocument(currentPrivacyStatement)
            }

            override fun onFailure() {
                showFailedToLoad()
            }
        })
    }

    fun onBackPressed() {
        view?.close(networkEid)
    }

    fun onRefresh() {
        loadCurrentPrivacyStatement()
    }

    fun onPageLoaded() {
        view?.hideRefreshing()
    }

    fun onFailedToLoadDocument() {
        showFailedToLoad()
    }

    private fun showFailedToLoad() {
        view?.showMessageFailedToLoad(stringProvider.getFailedToLoadTermsMessage(getTitle(privacyStatement)))
    }

    /**
     * A null or empty name falls back to the generic privacy statement label.
     */
    private fun getTitle(statement: PrivacyStatementResponse): String =
        statement.name.takeUnless { it.isNullOrEmpty() } ?: stringProvider.privacyStatementLabel
}
