/*
 * Holds a composable lambda that shows UserSelectionLoading with default arguments, and a
 * LazyItemScope item body that ignores its Int index and draws one UserSelectionLoadingItem.
 */
package com.vallelix.composable.userselection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ComposableSingletonsUserSelectionLoadingKt {
    val userSelectionLoadingPreview: @Composable () -> Unit = {
        UserSelectionLoading()
    }

    val loadingItemContent: @Composable LazyItemScope.(Int) -> Unit = {
        UserSelectionLoadingItem()
    }
}
