/*
 * Turns domain message-option models into UI rows and confirmation dialog contents, with every
 * label coming from the injected string provider. Each mapper is a lambda property: the view model
 * calls it with a model and gets back a ready `MessageOption` or `Confirmation`. Every
 * confirmation mapper first builds the row through `messageOptionMapper`, so a dialog carries the
 * same item the list shows. Some lambdas read private mapper properties declared below them; these
 * are read when the lambda runs, so callers must wait until construction has finished.
 */
package com.vallelix.feature.options.message

import androidx.compose.ui.text.AnnotatedString
import com.vallelix.feature.options.MessageOptionsUiMapperHelper
import com.vallelix.module.data.model.domain.MessageOptionModel
import com.vallelix.module.data.model.domain.OptionType

class MessageOptionsUiMapper(private val messageOptionsStringProvider: MessageOptionsStringProvider) {

    /**
     * Missing provider strings become an empty label rather than null. A secondary line is only
     * produced for `CONFIGURE_PIN`, describing `pinnedUntilDate`; every other type gets null.
     */
    val messageOptionMapper = { model: MessageOptionModel ->
        MessageOption(
            messageEid = model.messageEid,
            messageType = model.messageType,
            optionType = model.type,
            authorEid = model.authorEid,
            text = messageOptionsStringProvider.getString(model.messageType, model.type).orEmpty(),
            textSecondary = when (model.type) {
                OptionType.CONFIGURE_PIN -> messageOptionsStringProvider.getPinnedUntilDescription(
                    model.pinnedUntilDate
                )
                else -> null
            },
            iconResId = MessageOptionsUiMapperHelper.getMessageOptionIcon(model.type),
            isTerminalOption = MessageOptionsUiMapperHelper.isTerminalOption(model.type),
        )
    }

    /**
     * The dialog text depends on both the option type and the message type, so the same action on
     * different message kinds can read differently.
     */
    val confirmationMapper = { model: MessageOptionModel ->
        val messageOptionItem = messageOptionMapper(model)
        val text = confirmationTextMapper(model)
        Confirmation(messageOptionItem, text)
    }

    /**
     * Retract text is fixed and ignores the model's type. The title is passed by position as the
     * first `Text` argument. The plain body and the annotated body hold the same string.
     */
    val retractVoteMapper = { model: MessageOptionModel ->
        val messageOptionItem = messageOptionMapper(model)
        val retractText = Confirmation.Text(
            messageOptionsStringProvider.retractConfirmTitle,
            bodyText = messageOptionsStringProvider.retractConfirmBody,
            confirmationButtonText = messageOptionsStringProvider.retractPositiveButton,
            bodyTextAnnotatedString = AnnotatedString(messageOptionsStringProvider.retractConfirmBody)
        )
        Confirmation(messageOptionItem, retractText)
    }

    /**
     * The description is fetched once and used for both the plain and the annotated body, so the
     * two always match.
     */
    private val confirmationTextMapper = { model: MessageOptionModel ->
        val description = messageOptionsStringProvider.getConfirmationDescription(model.type, model.messageType).orEmpty()
        Confirmation.Text(
            title = messageOptionsStringProvider.getConfirmationTitle(model.type, model.messageType).orEmpty(),
            bodyText = description,
            confirmationButtonText = messageOptionsStringProvider.getConfirmationButton(model.type).orEmpty(),
            bodyTextAnnotatedString = AnnotatedString(description)
        )
    }

    /**
     * Here the body comes from separate plain and annotated provider calls built from the info
     * about the pin being replaced, so the annotated form can carry styling that the plain string
     * lacks.
     */
    val replacePinConfirmationMapper = {
        messageOption: MessageOptionModel,
        updateToBeReplacedInfo: MessageOptionResult.ReplacePinConfirmation.UpdateToBeReplacedInfo ->
        val messageOptionItem = messageOptionMapper(messageOption)
        Confirmation(messageOptionItem, replacePinConfirmationTextMapper(updateToBeReplacedInfo))
    }

    /**
     * Unlike `confirmationMapper`, this passes the model's `pinnedUntilDate` as a third argument,
     * so the dialog can start from the current pin end date.
     */
    val configurePinConfirmationMapper = { model: MessageOptionModel ->
        val messageOptionItem = messageOptionMapper(model)
        Confirmation(messageOptionItem, confirmationTextMapper(model), model.pinnedUntilDate)
    }

    /**
     * The model argument is ignored, and the configure-pin title is used as both the title and the
     * body.
     */
    private val configurePinConfirmationTextMapper = { _: MessageOptionModel ->
        val description = messageOptionsStringProvider.configurePinTitle
        Confirmation.Text(
            title = messageOptionsStringProvider.configurePinTitle,
            bodyText = description,
            confirmationButtonText = messageOptionsStringProvider.configurePinButton,
            bodyTextAnnotatedString = AnnotatedString(description)
        )
    }

    private val replacePinConfirmationTextMapper = {
        updateToBeReplacedInfo: MessageOptionResult.ReplacePinConfirmation.UpdateToBeReplacedInfo ->
        Confirmation.Text(
            title = messageOptionsStringProvider.replacePinTitle,
            bodyText = messageOptionsStringProvider.getReplacePinDescription(updateToBeReplacedInfo),
            confirmationButtonText = messageOptionsStringProvider.replacePinConfirmationButton,
            bodyTextAnnotatedString = messageOptionsStringProvider.getReplacePinDescriptionAnnotatedString(updateToBeReplacedInfo)
        )
    }
}
