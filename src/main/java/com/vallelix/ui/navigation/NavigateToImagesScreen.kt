/*
 * Holds lists of image URLs and names, a position Int, and a message type that defaults to null
 * when omitted.
 */
package com.vallelix.ui.navigation

import com.vallelix.module.data.model.domain.MessageModel

data class NavigateToImagesScreen(
    val imageUrls: List<String>,
    val imageNames: List<String>,
    val position: Int,
    val messageType: MessageModel.Type? = null,
) : NavigateTo
