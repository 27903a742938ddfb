/*
 * Decides what the legal notice screen shows: it first displays the notice passed in, then fetches
 * the current one for the network and replaces it on success. The view is attached only between
 * bindView and unbindView, and every view call goes through a nullable reference, so results that
 * arrive while unbound are dropped. setParameters must run before initialize or any failure
 * message, because the notice field is lateinit.
 */
package com.vallelix.feature.legaldocuments

import com.vallelix.feature.legaldocuments.usecase.GetLegalNoticeUseCase
import com.vallelix.module.data.model.api.response.LegalNoticeResponse
import com.vallelix.usecase.StringProvider

class LegalNoticePresenter(private val getLegalNoticeUseCase: GetLegalNoticeUseCase, private val stringProvider: StringProvider) {

    private lateinit var legalNotice: LegalNoticeResponse
    private var networkEid: String? = null

    private var view: LegalNoticeView? = null

    fun bindView(view: LegalNoticeView) {
        this.view = view
    }

    fun unbindView() {
        view = null
    }

    fun setParameters(networkEid: String, precondition: LegalNoticeResponse) {
        this.networkEid = networkEid
        this.legalNotice = precondition
    }

    fun initialize() {
        // Without a bound view nothing is shown or fetched.
        if (view != null) {
            displayDocument(legalNotice)
            loadCurrentLegalNotice()
        }
    }

    private fun displayDocument(newLegalNotice: LegalNoticeResponse){
        view?.let { view ->
            view.showPageTitle(getTitle(newLegalNotice))

            newLegalNotice.url?.let { url ->
                view.displayDocument(url)
            }
        }
    }

    private fun loadCurrentLegalNotice() {
        // With no network id there is nothing to fetch, so the call returns without a request.
        val networkEid = networkEid ?: return

        getLegalNoticeUseCase.getCurrentLegalNotice(networkEid, object : GetLegalNoticeUseCase.Listener {
            override fun onSuccess(currentLegalNotice: LegalNoticeResponse?) {
                // A null result keeps the notice already shown and only stops the refresh spinner.
                if (currentLegalNotice == null) {
                    view?.hideRefreshing()
                    return
                }

                displayDocument(currentLegalNotice)
                // Stored so later failure messages use the newer notice's title.
                legalNotice = currentLegalNotice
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
        loadCurrentLegalNotice()
    }

    fun onPageLoaded() {
        view?.hideRefreshing()
    }

    fun onFailedToLoadDocument() {
        showFailedToLoad()
    }

    private fun showFailedToLoad() {
        val title = getTitle(legalNotice)
        view?.let { view ->
            val errorMessage = stringProvider.getFailedToLoadTermsMessage(title)
            view.showMessageFailedToLoad(errorMessage)
        }
    }

    private fun getTitle(legalNotice: LegalNoticeResponse?): String {
        val name: String? = legalNotice?.name

        // For example, a name of null or an empty string yields the label from the string
        // provider, while a name like Terms is used as it is.
        return if (name.isNullOrEmpty()) {
            stringProvider.legalNoticeLabel!!
        } else {
            name
        }
    }
}
