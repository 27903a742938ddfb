/*
 * Renders the dated message-option confirmation sheet with a fixed pin confirmation. It uses
 * literal message and author ids, the UPDATE message type, the pin icon and no date. The lambda
 * takes no input, so every call draws the same content.
 */
package com.vallelix.feature.options

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

import com.vallelix.feature.options.message.Confirmation
import com.vallelix.feature.options.message.MessageOption
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.OptionType

import nl.vallelix.libema.R

/**
 * The body copy appears twice, once as bodyText and once as an AnnotatedString. The two literals
 * match, so a wording change must go into both. isTerminalOption is false, and date is passed as
 * null.
 */
internal val messageOptionConfirmationLambda: @Composable () -> Unit = {
    MessageOptionConfirmationWithDateBottomSheet(
        confirmation = Confirmation(
            option = MessageOption(
                messageEid = "messageEid",
                messageType = MessageModel.Type.UPDATE,
                optionType = OptionType.PIN,
                authorEid = "authorEid",
                text = "Pin",
                textSecondary = "",
                iconResId = R.drawable.ic_pin,
                isTerminalOption = false
            ),
            text = Confirmation.Text(
                title = "Configure Pin",
                bodyText = "This post will remain at the top of the network timeline. If " +
                    "no date or time is set, it will stay pinned indefinitely until manually " +
                    "removed.",
                confirmationButtonText = "Pin Post",
                bodyTextAnnotatedString = AnnotatedString(
                    text = "This post will remain at the top of the network timeline. If " +
                        "no date or time is set, it will stay pinned indefinitely until " +
                        "manually removed."
                )
            ),
            date = null
        ),
    )
}
