/*
 * Shows the scroll-to-bottom button inside an animated-visibility block, with its click handled by
 * an object built from the coroutine scope, the list state and the visibility state.
 */
package com.vallelix.feature.conversations.thread

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.vallelix.ui.compose.ScrollToBottomButton

import kotlinx.coroutines.CoroutineScope

internal class ScrollToBottomVisibility(
    private val scope: CoroutineScope,
    private val lazyListState: LazyListState,
    private val isScrollButtonVisible: MutableState<Boolean>
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        // remember keeps one click handler across recompositions until scope or lazyListState
        // changes.
        ScrollToBottomButton(onClick = remember(scope, lazyListState) {
            ScrollToBottomClick(scope, isScrollButtonVisible, lazyListState)
        })
    }
}
