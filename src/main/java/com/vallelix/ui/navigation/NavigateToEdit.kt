/*
 * Pairs a message type with a message id as one NavigateTo value.
 */
package com.vallelix.ui.navigation

import com.vallelix.module.data.model.domain.MessageModel

data class NavigateToEdit(
    val messageType: MessageModel.Type,
    val messageEid: String
) : NavigateTo
