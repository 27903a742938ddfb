/*
 * Returns the activity's ViewModelStore when called, so ViewModels created through it are kept in
 * that activity's store.
 */
package com.vallelix.feature.compose.message

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ComposeMessageActivityViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
