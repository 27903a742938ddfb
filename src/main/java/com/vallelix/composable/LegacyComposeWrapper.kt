/*
 * Supplies a fixed set of app services and settings to every composable inside `content` through
 * composition locals, then applies the app theme around that content. Callers pass each dependency
 * explicitly, and the function binds them all in one `CompositionLocalProvider` call.
 * `VallelixTheme` is nested inside that provider, so the theme itself and the content beneath it
 * can both read the provided values.
 */
package com.vallelix.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.MutableLiveData
import coil3.compose.AsyncImagePreviewHandler
import coil3.compose.LocalAsyncImagePreviewHandler
import com.vallelix.feature.stream.chat.ui.composable.StreamChatComponentFactory
import com.vallelix.module.data.model.domain.reaction.ReactionTypeProvider
import com.vallelix.service.NavigationService
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.compose.theme.ThemeColors
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.compositionlocal.AppConfig
import com.vallelix.util.compositionlocal.HtmlProcessor
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import com.vallelix.util.compositionlocal.LocalAppConfig
import com.vallelix.util.compositionlocal.LocalChatBotStreamReactionIconFactory
import com.vallelix.util.compositionlocal.LocalChatClientProvider
import com.vallelix.util.compositionlocal.LocalHtmlProcessor
import com.vallelix.util.compositionlocal.LocalMarkwon
import com.vallelix.util.compositionlocal.LocalNavigationService
import com.vallelix.util.compositionlocal.LocalReactionTypeProvider
import com.vallelix.util.compositionlocal.LocalStatusBarStyle
import com.vallelix.util.compositionlocal.LocalStreamComponentFactory
import com.vallelix.util.compositionlocal.LocalStreamReactionIconFactory
import com.vallelix.util.compositionlocal.StatusBarStyle
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.compose.ui.util.ReactionIconFactory
import io.noties.markwon.Markwon

/**
 * `reactionIconFactory` and `chatBotReactionIconFactory` share a type, so swapping them at the
 * call site still compiles but exchanges the regular and chatbot reaction icons. `statusBarConfig`
 * is passed as the `MutableLiveData` holder itself, so any descendant reading
 * `LocalStatusBarStyle` can post a new style to the same object.
 */
@Composable
fun LegacyComposeWrapper(
    analyticsWrapper: AnalyticsWrapper,
    markwon: Markwon,
    statusBarConfig: MutableLiveData<StatusBarStyle>,
    asyncImagePreviewHandler: AsyncImagePreviewHandler,
    appConfig: AppConfig,
    htmlProcessor: HtmlProcessor,
    chatClient: ChatClient,
    streamChatComponentFactory: StreamChatComponentFactory,
    reactionIconFactory: ReactionIconFactory,
    chatBotReactionIconFactory: ReactionIconFactory,
    reactionTypeProvider: ReactionTypeProvider,
    themeColors: ThemeColors,
    navigationService: NavigationService,
    content: @Composable () -> Unit
) {
    // Every binding is made in this single provider call, so all of them become visible to
    // descendants together. Each local receives exactly the argument named beside it, and none of
    // the values are wrapped or transformed on the way.
    CompositionLocalProvider(
        LocalAnalyticsWrapper provides analyticsWrapper,
        LocalMarkwon provides markwon,
        LocalStatusBarStyle provides statusBarConfig,
        LocalAsyncImagePreviewHandler provides asyncImagePreviewHandler,
        LocalAppConfig provides appConfig,
        LocalHtmlProcessor provides htmlProcessor,
        LocalChatClientProvider provides chatClient,
        LocalStreamComponentFactory provides streamChatComponentFactory,
        LocalStreamReactionIconFactory provides reactionIconFactory,
        LocalChatBotStreamReactionIconFactory provides chatBotReactionIconFactory,
        LocalNavigationService provides navigationService,
        LocalReactionTypeProvider provides reactionTypeProvider
    ) {
        // The theme sits inside the provider, so theme code can read these locals, and `content`
        // is composed once, as the theme's child.
        VallelixTheme(themeColors) {
            content()
        }
    }
}
