package com.vallelix.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable

import kotlinx.coroutines.delay

/**
 * Default delay in milliseconds before showing loading content.
 * Used to prevent loading animation from appearing for very fast operations.
 */
private const val DEFAULT_CONTENT_LOADING_DELAY_MILLIS = 200L

/**
 * Default minimum duration in milliseconds to show loading content once it appears.
 * Ensures loading animation is visible long enough to avoid a jarring flash-like experience.
 */
private const val DEFAULT_CONTENT_LOADING_MIN_DURATION_MILLIS = 500L

/**
 * A composable wrapper that manages the display of loading content and fallback or main content.
 *
 * This wrapper implements a smart loading pattern with delayed and minimum duration display:
 * - Loading content only appears if the operation takes longer than [contentLoadingDelayMillis]
 * - Once loading appears, it remains visible for at least [contentLoadingMinDurationMillis]
 *   to prevent a jarring flash-like experience
 * - When loading content is not shown, either fallback content or the main content is shown based on [showFallback]
 *
 * @param isLoading Boolean indicating whether the content is currently loading
 * @param showFallback Boolean indicating whether to show fallback content instead of main content when not loading
 * @param contentLoadingDelayMillis Milliseconds to wait before showing loading content.
 *   Prevents loading animation for fast operations. Defaults to [DEFAULT_CONTENT_LOADING_DELAY_MILLIS] (200ms).
 * @param contentLoadingMinDurationMillis Minimum duration to show loading content once it appears.
 *   Ensures loading animation remains visible long enough to avoid brief flash-like experiences.
 *   Defaults to [DEFAULT_CONTENT_LOADING_MIN_DURATION_MILLIS] (500ms).
 * @param fallbackContent Fallback content to display instead of main content when not loading and [showFallback] is true
 * @param loadingContent Composable content to display while loading
 * @param content Main content to display when not loading and [showFallback] is false
 *
 * @see rememberSaveable
 * @see LaunchedEffect
 * @see delay
 */
@Composable
fun ContentLoadingAnimationWrapper(
    isLoading: Boolean = false,
    showFallback: Boolean = false,
    contentLoadingDelayMillis: Long = DEFAULT_CONTENT_LOADING_DELAY_MILLIS,
    contentLoadingMinDurationMillis: Long = DEFAULT_CONTENT_LOADING_MIN_DURATION_MILLIS,
    fallbackContent: (@Composable () -> Unit)? = null,
    loadingContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // rememberSaveable keeps the shown-loading flag through configuration changes, so an indicator
    // already on screen is not reset.
    val isShowLoading = rememberSaveable { mutableStateOf(false) }
    // The effect is keyed on isLoading, so each change cancels any pending delay. If loading ends
    // within contentLoadingDelayMillis, the delay is cancelled before true is written, and the
    // loading content never appears.
    LaunchedEffect(isLoading) {
        isShowLoading.value = getContentLoadingValue(
            prevIsLoading = isShowLoading.value,
            newIsLoading = isLoading,
            contentLoadingDelayMillis = contentLoadingDelayMillis,
            contentLoadingMinDurationMillis = contentLoadingMinDurationMillis,
        )
    }

    when {
        // Loading takes priority over both the fallback and the main content.
        isShowLoading.value -> {
            loadingContent()
        }
        // Without a fallbackContent, showFallback has no effect and the main content is shown.
        showFallback && fallbackContent != null -> {
            fallbackContent()
        }
        else -> {
            content()
        }
    }
}

/**
 * The result becomes the new shown-loading flag. It reads the previous shown state, not the
 * previous isLoading value.
 */
private suspend fun getContentLoadingValue(
    prevIsLoading: Boolean,
    newIsLoading: Boolean,
    contentLoadingDelayMillis: Long,
    contentLoadingMinDurationMillis: Long,
): Boolean = when {
    // if the content was not loading before and the content is loading now -
    // start the timer and then launch loading animation
    !prevIsLoading && newIsLoading -> {
        delay(contentLoadingDelayMillis)
        true
    }
    // if the content was loading before and is not loading now - wait for the
    // minimum duration before hiding the loading content, so that it stays visible
    // for at least some short period of time in order to avoid flashes
    prevIsLoading && !newIsLoading -> {
        // This delay starts when loading ends, not when the indicator appeared. So the indicator
        // stays up for contentLoadingMinDurationMillis after loading finishes, for example 500ms
        // with the default.
        delay(contentLoadingMinDurationMillis)
        false
    }
    else -> newIsLoading
}
