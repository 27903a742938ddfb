/*
 * Hands the whole PlayVideoClick action to the delegate and re-emits every result its flow
 * produces, in order.
 */
package com.vallelix.feature.uploads

import com.vallelix.feature.uploads.UploadsAction.PlayVideoClick
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<UploadsResult>.playVideoClickAction(
    action: PlayVideoClick,
    delegate: UploadsInteractorDelegate
) = emitAll(
    delegate.playVideoClick(action)
)
