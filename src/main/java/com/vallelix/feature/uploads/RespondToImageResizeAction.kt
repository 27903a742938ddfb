/*
 * Emits exactly one HideImageResizeConfirmation result for any OnRespondToImageResize action.
 */
package com.vallelix.feature.uploads

import com.vallelix.feature.uploads.UploadsAction.OnRespondToImageResize
import com.vallelix.feature.uploads.UploadsResult.HideImageResizeConfirmation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * flowOf makes a one-element flow, so emitAll returns immediately after that single emission.
 */
suspend fun FlowCollector<UploadsResult>.respondToImageResize(action: OnRespondToImageResize) =
    emitAll(flowOf(HideImageResizeConfirmation))
