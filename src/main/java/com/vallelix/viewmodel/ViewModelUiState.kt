/*
 * Contract for view models that let a lifecycle owner observe their UI state.
 */
package com.vallelix.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

interface ViewModelUiState<T> {

    fun observeUiState(owner: LifecycleOwner, observer: Observer<T>)
}
