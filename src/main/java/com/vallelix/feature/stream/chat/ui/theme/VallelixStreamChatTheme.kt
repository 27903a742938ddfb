/*
 * Builds Stream Chat theme objects from the Vallelix color scheme, typography and app
 * configuration, then renders caller content inside Stream's ChatTheme. Three config flags are
 * collected as Compose state first, because the channel options theme depends on the pin flag and
 * two other flags are published as composition locals. Each Stream sub-theme is created from
 * library defaults, adjusted with Vallelix colors or flags, and passed through the matching caller
 * transform just before it reaches ChatTheme. A change in any collected flag recomposes this
 * function and rebuilds the themes that depend on it.
 */
package com.vallelix.feature.stream.chat.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

import com.vallelix.feature.stream.chat.ui.mappers.style.rememberStreamColorsMapping
import com.vallelix.feature.stream.chat.ui.mappers.style.rememberStreamTypographyMapping
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.ColorUtil
import com.vallelix.util.compositionlocal.LocalAppConfig
import com.vallelix.util.compositionlocal.LocalStreamChatUserPrivacyEnabled
import com.vallelix.util.compositionlocal.LocalStreamComponentFactory
import com.vallelix.util.compositionlocal.LocalStreamReactionIconFactory
import com.vallelix.util.compositionlocal.LocalUserOnlineStatusEnabled

import io.getstream.chat.android.compose.ui.components.channels.ChannelOptionItemVisibility
import io.getstream.chat.android.compose.ui.components.messageoptions.MessageOptionItemVisibility
import io.getstream.chat.android.compose.ui.theme.AttachmentPickerTheme
import io.getstream.chat.android.compose.ui.theme.ChannelOptionsTheme
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.theme.MessageComposerTheme
import io.getstream.chat.android.compose.ui.theme.MessageOptionsTheme
import io.getstream.chat.android.compose.ui.theme.MessageTheme
import io.getstream.chat.android.compose.ui.theme.ReactionOptionsTheme
import io.getstream.chat.android.compose.ui.theme.StreamColors
import io.getstream.chat.android.compose.ui.theme.StreamShapes
import io.getstream.chat.android.compose.ui.theme.StreamTypography
import io.getstream.chat.android.compose.ui.util.ReactionIconFactory

import nl.vallelix.libema.R

/**
 * Wraps Stream's ChatTheme with Vallelix colors, typography and feature flags. Each theme transform
 * lambda receives the Vallelix-mapped defaults, not Stream's raw ones, so callers adjust on top of
 * the mapping. Dark theme follows the system only in previews (inspection mode); at runtime it
 * defaults to light.
 */
@Composable
fun VallelixStreamChatTheme(
    isDarkTheme: Boolean = if (LocalInspectionMode.current) { isSystemInDarkTheme() } else { false },
    reactionIconFactory: ReactionIconFactory = LocalStreamReactionIconFactory.current,
    showDateSeparators: Boolean = false,
    showTypingIndicator: Boolean = true,
    isAudioRecordingEnabled: Boolean = true,
    showReadIndicator: Boolean = false,
    showUploadIndicators: Boolean = true,
    channelOptionsTransform: @Composable (ChannelOptionsTheme) -> ChannelOptionsTheme = { it },
    messageComposerTheme: @Composable (MessageComposerTheme) -> MessageComposerTheme = { it },
    attachmentPickerTheme: @Composable (AttachmentPickerTheme) -> AttachmentPickerTheme = { it },
    messageOptionsTheme: (MessageOptionsTheme) -> MessageOptionsTheme = { it },
    reactionOptionsTheme: (ReactionOptionsTheme) -> ReactionOptionsTheme = { it },
    messageTheme: (MessageTheme) -> MessageTheme = { it },
    colors: StreamColors = rememberStreamColorsMapping(VallelixTheme.colorScheme, isDarkTheme),
    typography: StreamTypography = rememberStreamTypographyMapping(VallelixTheme.typography),
    shapes: StreamShapes = StreamShapes.defaultShapes(),
    content: @Composable () -> Unit
) {
    // Starts as false until the config flow emits, so the pin channel option stays hidden on the
    // first frames.
    val isStreamChatChannelPinEnabled by LocalAppConfig.current.isStreamChatChannelPinEnabled().collectAsState(false)
    // Defaults to false before the first emission; the value reaches descendants only through
    // LocalStreamChatUserPrivacyEnabled, not through ChatTheme.
    val isStreamChatUserPrivacyEnabled by LocalAppConfig.current.isStreamChatUserPrivacyEnabled().collectAsState(false)
    // Unlike the other two flags, this one starts as true, so online status is treated as enabled
    // until the config says otherwise.
    val isUserOnlineStatusEnabled by LocalAppConfig.current.isUserOnlineStatusEnabled().collectAsState(true)

    // Merge new Vallelix Compose design system with Stream Chat SDK theme objects

    val mappedMessageComposerTheme = MessageComposerTheme.defaultTheme(
        isDarkTheme = isDarkTheme,
        typography = typography,
        shapes = shapes,
        colors = colors
    ).let { theme ->
        theme.copy(
            attachmentCancelIcon = theme.attachmentCancelIcon.copy(
                icon = painterResource(R.drawable.stream_compose_ic_clear),
                iconColor = colors.appBackground,
                iconTintColor = colors.overlayDark
            ),
            audioRecording = theme.audioRecording.copy(
                enableRecording = isAudioRecordingEnabled
            )
        )
    }

    // Overrides the picker options colors so the overlay and containers follow the mapped Vallelix
    // palette instead of Stream defaults.
    val mappedAttachmentPickerTheme = AttachmentPickerTheme.defaultTheme(colors).copy(
        optionsOverlayColor = colors.overlayDark,
        optionsContainerColor = colors.inputBackground,
        optionsItemColor = colors.barsBackground,
    )

    // Uses only the library's default item visibility with no Vallelix colors; any customisation
    // has to come from the messageOptionsTheme transform.
    val mappedMessageCorrectionTheme = MessageOptionsTheme.defaultTheme(
        itemVisible = MessageOptionItemVisibility()
    )

    // Built from library defaults with no mapped colors or typography, so it does not follow the
    // Vallelix palette unless the caller's transform changes it.
    val mappedReactionOptionsTheme = ReactionOptionsTheme.defaultTheme()

    // Picks a foreground color that fits the brand solid background, which is also used as the
    // own-message bubble color below. This keeps body text and link descriptions readable on that
    // bubble. The link description style is built from an empty TextStyle, so it sets only the
    // underline and color.
    val textColor = ColorUtil.getForegroundForColor(VallelixTheme.colorScheme.bgBrandPrimarySolid)
    // Own message bubble styling should have texts colored depending on the bubble background color
    val mappedMessageTheme = MessageTheme.defaultOwnTheme(
        isDarkTheme,
        typography,
        shapes,
        colors
    ).copy(
        textStyle = typography.body.copy(color = textColor),
        messageBubbleColor = VallelixTheme.colorScheme.bgBrandPrimarySolid,
        linkDescriptionTextStyle = TextStyle(textDecoration = TextDecoration.Underline, color = textColor)
    )

    // Only the pin item depends on config; every other channel option uses the visibility
    // defaults.
    val mappedChannelOptionsTheme = ChannelOptionsTheme.defaultTheme(
        itemVisible = ChannelOptionItemVisibility(
            showPinChannelItem = isStreamChatChannelPinEnabled
        )
    )

    // Read here, outside the provider below, so the factory comes from the caller's composition
    // scope.
    val streamComponentsFactory = LocalStreamComponentFactory.current

    // Wrapping ChatTheme makes both flags visible to everything it renders, including content and
    // the composable theme transforms that are called inside this block.
    CompositionLocalProvider(
        LocalStreamChatUserPrivacyEnabled provides isStreamChatUserPrivacyEnabled,
        LocalUserOnlineStatusEnabled provides isUserOnlineStatusEnabled
    ) {
        // Each caller transform is applied to the mapped default at this point, so a transform
        // that returns its input keeps the Vallelix mapping. The composer and attachment picker
        // transforms are composable, while the message options, reaction options and message
        // transforms are plain functions. The channel options transform is composable as well.
        ChatTheme(
            streamColors = colors,
            messageComposerTheme = messageComposerTheme(mappedMessageComposerTheme),
            attachmentPickerTheme = attachmentPickerTheme(mappedAttachmentPickerTheme),
            reactionOptionsTheme = reactionOptionsTheme(mappedReactionOptionsTheme),
            reactionIconFactory = reactionIconFactory,
            messageOptionsTheme = messageOptionsTheme(mappedMessageCorrectionTheme),
            channelOptionsTheme = channelOptionsTransform(mappedChannelOptionsTheme),
            messageTheme = messageTheme(mappedMessageTheme),
            streamShapes = shapes,
            streamTypography = typography,
            streamComponentFactory = streamComponentsFactory,
            showDateSeparators = showDateSeparators,
            showTypingIndicator = showTypingIndicator,
            showReadIndicator = showReadIndicator,
            showUploadIndicators = showUploadIndicators,
            isDarkTheme = isDarkTheme,
            content = { content() },
        )
    }
}
