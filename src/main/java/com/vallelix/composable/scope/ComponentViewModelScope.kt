/*
 * Gives the wrapped content its own ViewModelStore, so ViewModels requested inside it live as long
 * as this composable rather than the activity. The store and its owner are remembered inside a key
 * group that is driven by a saved counter. When the group leaves composition, the store is cleared
 * and the counter is bumped. The owner is exposed through LocalViewModelStoreOwner and delegates
 * saved state, lifecycle and creation extras to the activity. Its default factory is Hilt's.
 */
package com.vallelix.composable.scope

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

@Composable
fun ComponentViewModelScope(content: @Composable () -> Unit) {
    // Throws IllegalArgumentException when there is no current activity or it is not a
    // ComponentActivity.
    val activity = requireNotNull(LocalActivity.current as? ComponentActivity) {
        "ComponentViewModelScope requires a ComponentActivity"
    }

    // Used to force the key(keyIncrement) {} for the effect below.
    val keyIncrement = rememberSaveable { mutableIntStateOf(0) }
    key(keyIncrement.intValue) {
        // Remembered only within the current key group, so a new counter value yields a new, empty
        // store.
        val viewModelStore = remember { ViewModelStore() }
        val viewModelStoreOwner = remember(viewModelStore, activity) {
            HiltViewModelStoreOwner(viewModelStore, activity)
        }
        CompositionLocalProvider(
            LocalViewModelStoreOwner provides viewModelStoreOwner,
            content = { content() },
        )

        // Keyed on Unit, so this runs only when the key group itself leaves composition.
        DisposableEffect(Unit) {
            onDispose {
                // Releases every ViewModel held by this scope before the store is dropped.
                viewModelStore.clear()
                keyIncrement.intValue += 1
            }
        }
    }
}

/**
 * Stands in for the activity as an owner, sharing everything with it except the ViewModelStore.
 */
private class HiltViewModelStoreOwner(
    override val viewModelStore: ViewModelStore,
    private val activity: ComponentActivity,
) : ViewModelStoreOwner, HasDefaultViewModelProviderFactory, SavedStateRegistryOwner {

    /**
     * Built once per owner, on first use, by wrapping the activity's default factory.
     */
    override val defaultViewModelProviderFactory : ViewModelProvider.Factory by lazy {
        HiltViewModelFactory.createInternal(
            activity,
            activity,
            null,
            activity.defaultViewModelProviderFactory
        )
    }
    /**
     * ViewModels using SavedStateHandle save into the activity's registry and follow its
     * lifecycle.
     */
    override val savedStateRegistry: SavedStateRegistry
        get() = activity.savedStateRegistry

    override val lifecycle: Lifecycle
        get() = activity.lifecycle

    override val defaultViewModelCreationExtras: CreationExtras
        get() = activity.defaultViewModelCreationExtras
}
