/*
 * Holds the search screen's state in LiveData and turns raw input into a cleared-search or search
 * state that observers get through observeUiState.
 */
package com.vallelix.feature.search

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.vallelix.ui.state.UiState
import com.vallelix.ui.state.search.SearchUiState
import com.vallelix.viewmodel.ViewModelUiState

class SearchViewModel : ViewModel(), ViewModelUiState<UiState> {

    val uiState = MutableLiveData<UiState>()

    override fun observeUiState(owner: LifecycleOwner, observer: Observer<UiState>) {
        // Each value is passed on as non-null, so a null set on uiState would throw here.
        uiState.observe(owner) { observer.onChanged(it!!) }
    }

    fun search(searchTerm: String?) {
        // Null, empty or whitespace-only input such as "  " clears the search, while " cats "
        // becomes Search("cats").
        if (searchTerm.isNullOrBlank()) uiState.value = SearchUiState.ClearedSearch
        else uiState.value = SearchUiState.Search(searchTerm.trim())
    }
}
