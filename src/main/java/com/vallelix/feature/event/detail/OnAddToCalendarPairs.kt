/*
 * Maps each message to a pair with null as its second value, keeping the order.
 */
package com.vallelix.feature.event.detail

import com.vallelix.module.data.model.domain.MessageModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun onAddToCalendarPairs(messageModelFlow: Flow<MessageModel>): Flow<Pair<MessageModel, Any?>> =
    messageModelFlow.map { it to null }
