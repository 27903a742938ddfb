package com.vallelix.ui.navigation

import com.vallelix.module.data.model.domain.MessageModel

/**
 * Navigate to reactions list for a specific message
 */
data class NavigateToReactionsList(
    val messageEid: String,
    val messageType: MessageModel.Type,
    val likeCount: Int,
    val loveCount: Int,
    val celebrateCount: Int,
    val laughCount: Int,
    val surprisedCount: Int,
    val sadCount: Int
) : NavigateTo
