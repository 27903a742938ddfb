package com.vallelix.viewmodel.delegates.messageactions

import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.viewmodel.rx.Result

/**
 * Results of the message actions (MessageDetailAction) that the message detail screens reduce
 * into their state.
 */
sealed class MessageDetailResult : Result {
    data class Error(val error: Throwable) : MessageDetailResult()

    data class Navigation(val navigateTo: NavigateTo) : MessageDetailResult()

    data class OpenExternalUrl(val url: String) : MessageDetailResult()

    /** The message was changed by [optionType] and should be shown again. */
    data class RefreshMessage(val messageEid: String, val optionType: OptionType) : MessageDetailResult()

    /** pinResult, when set, gives the snackbar text in place of the option type's. */
    data class ShowSnackbar(val optionType: OptionType, val pinResult: PinResult? = null) : MessageDetailResult()

    data class MessageDeleted(val messageEid: String) : MessageDetailResult()

    data object MessageDuplicated : MessageDetailResult()

    data object RequestStoragePermission : MessageDetailResult()
}
