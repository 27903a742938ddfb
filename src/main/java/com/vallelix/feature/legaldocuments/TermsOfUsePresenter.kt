/*
 * Drives the terms-of-use screen by holding the network id, whether acceptance is mandatory and
 * the terms on display, and by pushing display calls to whichever view is bound. Callers must call
 * setParameters before initialize, because networkEid is lateinit and both loading and acceptance
 * read it. initialize either shows the supplied terms or fetches the latest ones. Accepting asks
 * the view for confirmation and then sends the displayed version; a version-mismatch error clears
 * the terms and reloads them. Every view call is skipped while no view is bound.
 */
package com.vallelix.feature.legaldocuments

import com.vallelix.feature.legaldocuments.usecase.AcceptTermsAndConditionsUseCase
import com.vallelix.feature.legaldocuments.usecase.GetTermsAndConditionsUseCase
import com.vallelix.module.data.model.api.response.TermsResponse
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.usecase.StringProvider

class TermsOfUsePresenter(
    private val getTermsUseCase: GetTermsAndConditionsUseCase,
    private val acceptTermsUseCase: AcceptTermsAndConditionsUseCase,
    private val stringProvider: StringProvider,
) {

    /**
     * Assigned only in setParameters; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var networkEid: String
    private var isAcceptanceMandatory: Boolean = false
    /**
     * Terms currently shown, whose version gets accepted; null until they are supplied or loaded,
     * and while null the accept flow does nothing.
     */
    private var pendingTerms: TermsResponse? = null
    private var termsName: String? = null

    private var view: TermsOfUseView? = null

    fun bindView(view: TermsOfUseView) {
        this.view = view
    }

    fun unbindView() {
        this.view = null
    }

    fun setParameters(networkEid: String, isAcceptanceMandatory: Boolean, precondition: TermsResponse?, termsName: String?) {
        this.networkEid = networkEid
        this.isAcceptanceMandatory = isAcceptanceMandatory
        pendingTerms = precondition
        // Both null and "" fall back to the generic label from stringProvider, so the title is
        // never blank at this point.
        this.termsName = if (termsName.isNullOrEmpty()) {
            stringProvider.getTermsAndConditionsLabel()
        } else {
            termsName
        }
    }

    fun initialize() {
        view?.apply {
            // Accept button is enabled only when acceptance of terms is mandatory
            enableAcceptButton(isAcceptanceMandatory)
            // Back button is enabled when acceptance of terms is not mandatory
            enableBackButton(!isAcceptanceMandatory)
            // Displays precondition if available
            val terms = pendingTerms
            if (terms != null) {
                displayPreconditions(terms)
            } else {
                this@TermsOfUsePresenter.termsName?.let { updateTitle(it) }
                // Loading preconditions otherwise
                loadPreconditions()
            }
        }
    }

    fun onTermsAccepted() {
        view?.apply {
            // Ignores the accept tap until terms are known; the confirmation also needs a name,
            // which setParameters normally provides.
            if (pendingTerms != null) {
                termsName?.let { promptConfirmation(it) }
            }
        }
    }

    fun onAcceptanceConfirmed() {
        // Sends the version of the terms on display, so the server can reject it if newer terms
        // exist.
        pendingTerms?.let {
            acceptTermsUseCase.acceptTerms(networkEid, it.version,
                object : AcceptTermsAndConditionsUseCase.Listener {
                    override fun onSuccess() {
                        onAcceptanceSuccess()
                    }

                    override fun onFailure(t: Throwable) {
                        onAcceptanceFailure(t)
                    }
                })
        }
    }

    private fun onAcceptanceSuccess() {
        // Closing reports the network id back to the view, the same as the non-mandatory back
        // path.
        view?.close(networkEid)
    }

    private fun onAcceptanceFailure(t: Throwable) {
        view?.apply {
            // Only a version mismatch reloads; any other failure keeps the current terms so the
            // user can retry.
            if (isWrongVersionError(t)) {
                // The T&C have changed in the meantime so we should reload a new precondition.
                // reset the value in "pendingTerms" so loadPreconditions fetches the current terms
                pendingTerms = null
                loadPreconditions()

                // The !! throws if the provider returns null for this message.
                showTermsChangedMessage(stringProvider.getTermsChangedMessage(termsName.orEmpty())!!)
            } else {
                // We display a failed message
                showFailedToAcceptTermsMessage(stringProvider.getFailedToAcceptTermsMessage(termsName.orEmpty())!!)
            }
        }
    }

    private fun displayPreconditions(precondition: TermsResponse) {
        view?.apply {
            // The response's own name overrides the earlier title; a null or "" name becomes the
            // generic label.
            termsName = precondition.name.takeIf { !it.isNullOrEmpty() } ?: stringProvider.getTermsAndConditionsLabel()
            termsName?.let { updateTitle(it) }
            // A null URL updates the title but leaves the document area untouched.
            precondition.url?.let { displayTerm(it) }
        }
    }

    private fun loadPreconditions() {
        getTermsUseCase.getRecentTerms(networkEid, object : GetTermsAndConditionsUseCase.Listener {
            override fun onSuccess(currentTerms: TermsResponse) {
                // Stored before display so that a later acceptance uses this freshly fetched
                // version.
                pendingTerms = currentTerms
                displayPreconditions(currentTerms)
            }

            override fun onFailure() {
                // pendingTerms is left unchanged on failure; a null termsName yields an empty name
                // in the message.
                view?.apply {
                    showFailedToLoadTermsMessage(stringProvider.getFailedToLoadTermsMessage(termsName.orEmpty()))
                }
            }
        })
    }

    fun onBackPressed() {
        // Back button does nothing when acceptance of terms is mandatory
        if (isAcceptanceMandatory) return
        // close screen if its back button is enabled
        view?.close(networkEid)
    }

    fun onRefresh() {
        view?.refreshUrl()
    }

    fun onTermsLoaded() {
        view?.hideRefreshing()
    }

    fun onFailureToLoadTerms() {
        // Unlike the load-failure path above, nothing is shown when termsName is null.
        termsName?.let {
            view?.showFailedToLoadTermsMessage(stringProvider.getFailedToLoadTermsMessage(it))
        }
    }

    private fun isWrongVersionError(throwable: Throwable): Boolean {
        // Only an ApiError with code ACCEPT_TOS_FAILURE counts as a changed version; every other
        // throwable gets the generic failure message.
        return throwable is ApiError && throwable.code == ApiError.Code.ACCEPT_TOS_FAILURE
    }
}
