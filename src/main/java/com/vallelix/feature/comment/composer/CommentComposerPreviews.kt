/*
 * Defines composable lambdas for the comment composer and two of its icons, built from mock state
 * and no-op callbacks. The composer lambda sets up two image and two file attachments, an empty
 * text field and a mention transformation with two user mentions. The icon lambdas draw the cancel
 * and send drawables at 16 dp.
 */
package com.vallelix.feature.comment.composer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.vallelix.composable.composer.ComposerUiMocks
import com.vallelix.feature.mentions.MentionsVisualTransformation
import com.vallelix.module.data.model.domain.MentionModel
import com.vallelix.ui.compose.theme.VallelixTheme
import nl.vallelix.libema.R

/**
 * Passes a fixed string as the message id; the mention style is the small semibold type recoloured
 * with the brand colour and reduced to a span style.
 */
val editCommentLambda: @Composable () -> Unit = {
    CommentComposerContent(
        modifier = Modifier.fillMaxWidth(),
        messageEid = "edit_comment",
        composerState = ComposerUiMocks.createComposeState(
            imageAttachments = ComposerUiMocks.createComposerImageAttachments(2),
            fileAttachments = ComposerUiMocks.createComposerFileAttachments(2),
        ),
        textFieldValue = TextFieldValue(""),
        visualTransformation = MentionsVisualTransformation(
            mentions = listOf(
                MentionModel(0, 5, "123", MentionModel.Type.USER),
                MentionModel(10, 5, "456", MentionModel.Type.USER)
            ),
            mentionStyle = VallelixTheme.typography.textSmSemibold.copy(
                color = VallelixTheme.colorScheme.utilityBrandPrimary500
            ).toSpanStyle()
        ),
        focusRequester = remember { FocusRequester() },
        onUiAction = {}
    )
}

/**
 * Tinted with the tertiary text colour, while the send icon below sets no tint.
 */
val cancelIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_x_close),
        contentDescription = "Cancel",
        modifier = Modifier.size(16.dp),
        tint = VallelixTheme.colorScheme.textTertiary
    )
}

/**
 * Declared with a RowScope receiver, so it can only be invoked inside a Row or another RowScope
 * content slot.
 */
val sendIconLambda: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_send_redesign),
        contentDescription = "Send",
        modifier = Modifier.size(16.dp, 16.dp)
    )
}
