// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.ui.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.TextStyle
import io.getstream.chat.android.compose.ui.components.channels.ChannelOptionItemVisibility
import io.getstream.chat.android.compose.ui.components.messageoptions.MessageOptionItemVisibility

/** How a message bubble looks. */
@Immutable
data class MessageTheme(
    val textStyle: TextStyle,
    val messageBubbleColor: Color,
    val linkDescriptionTextStyle: TextStyle,
    val footerTextStyle: TextStyle,
) {
    companion object {
        /**
         * Only text, bubble color, link description and footer styles are set, and the shapes
         * argument is never read; the SDK's MessageTheme carries many more styles.
         */
        fun defaultOwnTheme(
            isDarkTheme: Boolean = false,
            typography: StreamTypography = StreamTypography.defaultTypography(),
            shapes: StreamShapes = StreamShapes.defaultShapes(),
            colors: StreamColors = if (isDarkTheme) StreamColors.defaultDarkColors() else StreamColors.defaultColors(),
        ): MessageTheme = MessageTheme(
            textStyle = typography.body.copy(color = colors.textHighEmphasis),
            messageBubbleColor = colors.ownMessagesBackground,
            linkDescriptionTextStyle = typography.footnote.copy(color = colors.textHighEmphasis),
            footerTextStyle = typography.footnote.copy(color = colors.textLowEmphasis),
        )

        fun defaultOtherTheme(
            isDarkTheme: Boolean = false,
            typography: StreamTypography = StreamTypography.defaultTypography(),
            shapes: StreamShapes = StreamShapes.defaultShapes(),
            colors: StreamColors = if (isDarkTheme) StreamColors.defaultDarkColors() else StreamColors.defaultColors(),
        ): MessageTheme = defaultOwnTheme(isDarkTheme, typography, shapes, colors)
            .copy(messageBubbleColor = colors.otherMessagesBackground)
    }
}

/** The cancel icon on an attachment in the composer. */
@Immutable
data class ComposerCancelIconStyle(
    val icon: Painter,
    val iconColor: Color,
    val iconTintColor: Color,
)

/** The audio recording button of the composer. */
@Immutable
data class AudioRecordingTheme(
    val enableRecording: Boolean = false,
)

/** How the message composer looks. */
@Immutable
data class MessageComposerTheme(
    val inputTextStyle: TextStyle,
    val inputBackground: Color,
    val attachmentCancelIcon: ComposerCancelIconStyle,
    val audioRecording: AudioRecordingTheme,
) {
    companion object {
        @Composable
        fun defaultTheme(
            isDarkTheme: Boolean = false,
            typography: StreamTypography = StreamTypography.defaultTypography(),
            shapes: StreamShapes = StreamShapes.defaultShapes(),
            colors: StreamColors = if (isDarkTheme) StreamColors.defaultDarkColors() else StreamColors.defaultColors(),
        ): MessageComposerTheme = MessageComposerTheme(
            inputTextStyle = typography.body.copy(color = colors.textHighEmphasis),
            inputBackground = colors.inputBackground,
            attachmentCancelIcon = ComposerCancelIconStyle(
                icon = rememberVectorPainter(Icons.Filled.Close),
                iconColor = colors.overlayDark,
                iconTintColor = colors.appBackground,
            ),
            audioRecording = AudioRecordingTheme(),
        )
    }
}

/** How the attachment picker looks. */
@Immutable
data class AttachmentPickerTheme(
    val backgroundOverlay: Color,
    val backgroundSecondary: Color,
    val backgroundPrimary: Color,
    val optionsOverlayColor: Color,
    val optionsContainerColor: Color,
    val optionsItemColor: Color,
) {
    companion object {
        fun defaultTheme(colors: StreamColors = StreamColors.defaultColors()): AttachmentPickerTheme = AttachmentPickerTheme(
            backgroundOverlay = colors.overlay,
            backgroundSecondary = colors.inputBackground,
            backgroundPrimary = colors.barsBackground,
            optionsOverlayColor = colors.overlay,
            optionsContainerColor = colors.barsBackground,
            optionsItemColor = colors.inputBackground,
        )
    }
}

/** Which message options are offered. */
@Immutable
data class MessageOptionsTheme(
    val optionVisibility: MessageOptionItemVisibility,
) {
    companion object {
        fun defaultTheme(itemVisible: MessageOptionItemVisibility = MessageOptionItemVisibility()): MessageOptionsTheme =
            MessageOptionsTheme(itemVisible)
    }
}

/** Whether the reaction options are shown. */
@Immutable
data class ReactionOptionsTheme(
    val areReactionOptionsVisible: Boolean = true,
) {
    companion object {
        fun defaultTheme(areReactionOptionsVisible: Boolean = true): ReactionOptionsTheme =
            ReactionOptionsTheme(areReactionOptionsVisible)
    }
}

/** Which channel options are offered. */
@Immutable
data class ChannelOptionsTheme(
    val optionVisibility: ChannelOptionItemVisibility,
) {
    companion object {
        fun defaultTheme(itemVisible: ChannelOptionItemVisibility = ChannelOptionItemVisibility()): ChannelOptionsTheme =
            ChannelOptionsTheme(itemVisible)
    }
}
