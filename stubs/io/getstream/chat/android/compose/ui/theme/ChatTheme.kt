// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import io.getstream.chat.android.compose.ui.util.ChannelNameFormatter
import io.getstream.chat.android.compose.ui.util.ReactionIconFactory
import io.getstream.chat.android.ui.common.model.UserPresence

/** Everything [ChatTheme] provides to the chat components below it. */
internal data class ChatThemeValues(
    val isDarkTheme: Boolean,
    val colors: StreamColors,
    val typography: StreamTypography,
    val shapes: StreamShapes,
    val dimens: StreamDimens,
    val componentFactory: ChatComponentFactory,
    val reactionIconFactory: ReactionIconFactory,
    val channelNameFormatter: ChannelNameFormatter,
    val userPresence: UserPresence,
    val ownMessageTheme: MessageTheme,
    val otherMessageTheme: MessageTheme,
    val messageComposerTheme: MessageComposerTheme,
    val attachmentPickerTheme: AttachmentPickerTheme,
    val messageOptionsTheme: MessageOptionsTheme,
    val reactionOptionsTheme: ReactionOptionsTheme,
    val channelOptionsTheme: ChannelOptionsTheme,
    val showDateSeparators: Boolean,
    val showTypingIndicator: Boolean,
    val showReadIndicator: Boolean,
    val showUploadIndicators: Boolean,
)

internal val LocalChatTheme = staticCompositionLocalOf<ChatThemeValues?> { null }

/** Provides colors, text styles, shapes, component factory and options to the chat components in [content]. */
@Composable
fun ChatTheme(
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    streamColors: StreamColors = if (isDarkTheme) StreamColors.defaultDarkColors() else StreamColors.defaultColors(),
    streamTypography: StreamTypography = StreamTypography.defaultTypography(),
    streamShapes: StreamShapes = StreamShapes.defaultShapes(),
    streamDimens: StreamDimens = StreamDimens.defaultDimens(),
    streamComponentFactory: ChatComponentFactory = DefaultChatComponentFactory,
    reactionIconFactory: ReactionIconFactory = ReactionIconFactory.defaultFactory(),
    channelNameFormatter: ChannelNameFormatter = ChannelNameFormatter.defaultFormatter(),
    userPresence: UserPresence = UserPresence(),
    messageTheme: MessageTheme = MessageTheme.defaultOwnTheme(isDarkTheme, streamTypography, streamShapes, streamColors),
    otherMessageTheme: MessageTheme = MessageTheme.defaultOtherTheme(isDarkTheme, streamTypography, streamShapes, streamColors),
    messageComposerTheme: MessageComposerTheme = MessageComposerTheme.defaultTheme(isDarkTheme, streamTypography, streamShapes, streamColors),
    attachmentPickerTheme: AttachmentPickerTheme = AttachmentPickerTheme.defaultTheme(streamColors),
    messageOptionsTheme: MessageOptionsTheme = MessageOptionsTheme.defaultTheme(),
    reactionOptionsTheme: ReactionOptionsTheme = ReactionOptionsTheme.defaultTheme(),
    channelOptionsTheme: ChannelOptionsTheme = ChannelOptionsTheme.defaultTheme(),
    showDateSeparators: Boolean = true,
    showTypingIndicator: Boolean = true,
    showReadIndicator: Boolean = true,
    showUploadIndicators: Boolean = true,
    content: @Composable () -> Unit,
) {
    val values = ChatThemeValues(
        isDarkTheme = isDarkTheme,
        colors = streamColors,
        typography = streamTypography,
        shapes = streamShapes,
        dimens = streamDimens,
        componentFactory = streamComponentFactory,
        reactionIconFactory = reactionIconFactory,
        channelNameFormatter = channelNameFormatter,
        userPresence = userPresence,
        ownMessageTheme = messageTheme,
        otherMessageTheme = otherMessageTheme,
        messageComposerTheme = messageComposerTheme,
        attachmentPickerTheme = attachmentPickerTheme,
        messageOptionsTheme = messageOptionsTheme,
        reactionOptionsTheme = reactionOptionsTheme,
        channelOptionsTheme = channelOptionsTheme,
        showDateSeparators = showDateSeparators,
        showTypingIndicator = showTypingIndicator,
        showReadIndicator = showReadIndicator,
        showUploadIndicators = showUploadIndicators,
    )
    CompositionLocalProvider(LocalChatTheme provides values, content = content)
}

/**
 * Replaces the component factory for [content] with the one [factory] makes from the current one (for
 * example one that delegates to it).
 */
@Composable
fun CompoundComponentFactory(
    factory: (ChatComponentFactory) -> ChatComponentFactory,
    content: @Composable () -> Unit,
) {
    val current = ChatTheme.values
    val compound = remember(current.componentFactory, factory) { factory(current.componentFactory) }
    CompositionLocalProvider(LocalChatTheme provides current.copy(componentFactory = compound), content = content)
}

/** The values of the nearest [ChatTheme] (light defaults outside of one). */
object ChatTheme {
    /**
     * These defaults exist only because of the fallback in values; the composer cancel icon here
     * is a plain ColorPainter of overlayDark rather than an icon.
     */
    private val defaults: ChatThemeValues by lazy {
        val colors = StreamColors.defaultColors()
        val typography = StreamTypography.defaultTypography()
        val shapes = StreamShapes.defaultShapes()
        ChatThemeValues(
            isDarkTheme = false,
            colors = colors,
            typography = typography,
            shapes = shapes,
            dimens = StreamDimens.defaultDimens(),
            componentFactory = DefaultChatComponentFactory,
            reactionIconFactory = ReactionIconFactory.defaultFactory(),
            channelNameFormatter = ChannelNameFormatter.defaultFormatter(),
            userPresence = UserPresence(),
            ownMessageTheme = MessageTheme.defaultOwnTheme(false, typography, shapes, colors),
            otherMessageTheme = MessageTheme.defaultOtherTheme(false, typography, shapes, colors),
            messageComposerTheme = MessageComposerTheme(
                inputTextStyle = typography.body,
                inputBackground = colors.inputBackground,
                attachmentCancelIcon = ComposerCancelIconStyle(
                    icon = androidx.compose.ui.graphics.painter.ColorPainter(colors.overlayDark),
                    iconColor = colors.overlayDark,
                    iconTintColor = colors.appBackground,
                ),
                audioRecording = AudioRecordingTheme(),
            ),
            attachmentPickerTheme = AttachmentPickerTheme.defaultTheme(colors),
            messageOptionsTheme = MessageOptionsTheme.defaultTheme(),
            reactionOptionsTheme = ReactionOptionsTheme.defaultTheme(),
            channelOptionsTheme = ChannelOptionsTheme.defaultTheme(),
            showDateSeparators = true,
            showTypingIndicator = true,
            showReadIndicator = true,
            showUploadIndicators = true,
        )
    }

    internal val values: ChatThemeValues
        /**
         * Outside any ChatTheme this stub falls back to the light defaults built above; the Stream
         * SDK instead throws when its theme values are read with no ChatTheme provided.
         */
        @Composable @ReadOnlyComposable get() = LocalChatTheme.current ?: defaults

    val isDarkTheme: Boolean @Composable @ReadOnlyComposable get() = values.isDarkTheme
    val colors: StreamColors @Composable @ReadOnlyComposable get() = values.colors
    val typography: StreamTypography @Composable @ReadOnlyComposable get() = values.typography
    val shapes: StreamShapes @Composable @ReadOnlyComposable get() = values.shapes
    val dimens: StreamDimens @Composable @ReadOnlyComposable get() = values.dimens
    val componentFactory: ChatComponentFactory @Composable @ReadOnlyComposable get() = values.componentFactory
    val reactionIconFactory: ReactionIconFactory @Composable @ReadOnlyComposable get() = values.reactionIconFactory
    val channelNameFormatter: ChannelNameFormatter @Composable @ReadOnlyComposable get() = values.channelNameFormatter
    val userPresence: UserPresence @Composable @ReadOnlyComposable get() = values.userPresence
    val ownMessageTheme: MessageTheme @Composable @ReadOnlyComposable get() = values.ownMessageTheme
    val otherMessageTheme: MessageTheme @Composable @ReadOnlyComposable get() = values.otherMessageTheme
    val messageComposerTheme: MessageComposerTheme @Composable @ReadOnlyComposable get() = values.messageComposerTheme
    val attachmentPickerTheme: AttachmentPickerTheme @Composable @ReadOnlyComposable get() = values.attachmentPickerTheme
    val messageOptionsTheme: MessageOptionsTheme @Composable @ReadOnlyComposable get() = values.messageOptionsTheme
    val reactionOptionsTheme: ReactionOptionsTheme @Composable @ReadOnlyComposable get() = values.reactionOptionsTheme
    val channelOptionsTheme: ChannelOptionsTheme @Composable @ReadOnlyComposable get() = values.channelOptionsTheme
    val showTypingIndicator: Boolean @Composable @ReadOnlyComposable get() = values.showTypingIndicator
    val showReadIndicator: Boolean @Composable @ReadOnlyComposable get() = values.showReadIndicator
    val showDateSeparators: Boolean @Composable @ReadOnlyComposable get() = values.showDateSeparators
}
