/*
 * Exposes the terms title as observable UI state. It starts in Loading and moves to NameLoaded
 * once a name is known, either passed to init or fetched for the network. Fetching never produces
 * an error state, because failures fall back to the generic label.
 */
package com.vallelix.feature.legaldocuments

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.vallelix.feature.legaldocuments.usecase.GetTermsAndConditionsUseCase
import com.vallelix.module.data.model.api.response.TermsResponse
import com.vallelix.ui.state.UiState
import com.vallelix.usecase.StringProvider
import com.vallelix.viewmodel.ViewModelUiState

class TermsOfUseViewModel(
    private var getTermsUseCase: GetTermsAndConditionsUseCase,
    private var stringProvider: StringProvider,
) : ViewModel(), ViewModelUiState<UiState> {

    /**
     * Starts as Loading, so observers get a state before init runs.
     */
    private val uiState = MutableLiveData<UiState>(TermsOfUseUiState.Loading)

    fun init(networkEid: String, termsName: String?) {
        if (termsName != null) {
            uiState.value = TermsOfUseUiState.NameLoaded(termsName)
        } else {
            loadTermsName(networkEid)
        }
    }

    override fun observeUiState(owner: LifecycleOwner, observer: Observer<UiState>) {
        // The !! relies on only non-null states ever being set.
        uiState.observe(owner) { observer.onChanged(it!!) }
    }

    private fun loadTermsName(networkEid: String) {
        getTermsUseCase.getRecentTerms(networkEid, object : GetTermsAndConditionsUseCase.Listener {
            // A null or blank name such as " " is replaced by the generic label.
            override fun onSuccess(currentTerms: TermsResponse) =
                uiState.setValue(TermsOfUseUiState.NameLoaded(currentTerms.name?.takeIf { it.isNotBlank() } ?: stringProvider.getTermsAndConditionsLabel()))

            override fun onFailure() =
                uiState.setValue(TermsOfUseUiState.NameLoaded(stringProvider.getTermsAndConditionsLabel()))
        })
    }
}
