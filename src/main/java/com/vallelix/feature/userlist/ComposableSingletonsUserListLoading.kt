/*
 * Holds two composable lambdas: an item builder that draws one loading placeholder, and a
 * full-size preview of the whole loading list.
 */
package com.vallelix.feature.userlist

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("ktlint:standard:function-naming")
@SuppressLint("ComposableNaming")
internal object ComposableSingletonsUserListLoading {
    /**
     * The Int argument is discarded, so each call draws an identical UserListLoadingItem.
     */
    val loadingItem: @Composable LazyItemScope.(Int) -> Unit =
        { _ ->
            UserListLoadingItem()
        }

    val userListLoadingPreview: @Composable (() -> Unit) =
        @Composable {
            UserListLoading(modifier = Modifier.fillMaxSize())
        }
}
