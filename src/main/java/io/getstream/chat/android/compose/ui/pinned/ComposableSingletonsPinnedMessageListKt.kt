/*
 * Keeps reusable composable lambdas for the pinned message list: divider and loading-more slots
 * that defer to the theme's component factory, plus preview bodies. From lambda-6 on, each
 * even-numbered lambda wraps the lambda before it in a Material 3 Surface. Each wrapped lambda
 * must therefore be declared above its wrapper, because a forward reference would read null while
 * the object initialises.
 */
package io.getstream.chat.android.compose.ui.pinned

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.previewdata.PreviewPinnedMessageData

object `ComposableSingletons$PinnedMessageListKt` {

    /**
     * The Int argument is ignored, so every gap gets the same divider.
     */
    internal val `lambda-1`: @Composable (Int) -> Unit = @Composable { _: Int ->
        ChatTheme.componentFactory.PinnedMessageListItemDivider()
    }

    internal val `lambda-2`: @Composable ()-> Unit = @Composable {
        ChatTheme.componentFactory.PinnedMessageListLoadingMoreContent()
    }

    /**
     * Behaves like lambda-1 but is a separate value.
     */
    internal val `lambda-3`: @Composable (Int) -> Unit = @Composable { _: Int ->
        ChatTheme.componentFactory.PinnedMessageListItemDivider()
    }

    internal val `lambda-4`: @Composable ()-> Unit = @Composable {
        ChatTheme.componentFactory.PinnedMessageListLoadingMoreContent()
    }

    internal val `lambda-5`: @Composable () -> Unit = @Composable {
        // Uses sample data, passes null as the second argument and an empty lambda as the third,
        // so invoking that callback has no effect.
        PinnedMessageItem(
            PreviewPinnedMessageData.pinnedMessage1,
            null,
            {},
        )
    }

    /**
     * A [Surface] wrapper around [lambda-5] for UI preview purposes.
     */
    internal val `lambda-6`: @Composable () -> Unit =
        @Composable { Surface(content = `lambda-5`) }

    internal val `lambda-7`: @Composable () -> Unit = @Composable {
        // Reached through lambda-8, which adds the Surface.
        DefaultPinnedMessageListEmptyContent()
    }

    /**
     * A [Surface] wrapper around [lambda-7] for UI preview purposes.
     */
    internal val `lambda-8`: @Composable () -> Unit =
        @Composable { Surface(content = `lambda-7`) }

    internal val `lambda-9`: @Composable () -> Unit = @Composable {
        // Reached through lambda-10, which adds the Surface.
        DefaultPinnedMessageListLoadingContent()
    }

    /**
     * A [Surface] wrapper around [lambda-9] for UI preview purposes.
     */
    internal val `lambda-10`: @Composable () -> Unit =
        @Composable { Surface(content = `lambda-9`) }

    internal val `lambda-11`: @Composable () -> Unit = @Composable {
        // Reached through lambda-12, which adds the Surface.
        DefaultPinnedMessageListLoadingMoreContent()
    }

    /**
     * A [Surface] wrapper around [lambda-11] for UI preview purposes.
     */
    internal val `lambda-12`: @Composable () -> Unit =
        @Composable { Surface(content = `lambda-11`) }
}
