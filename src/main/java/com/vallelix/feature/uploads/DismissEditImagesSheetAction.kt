/*
 * Forwards every result from the delegate's sheet-dismissal flow into the collecting flow,
 * suspending until that delegate flow completes.
 */
package com.vallelix.feature.uploads

import com.vallelix.feature.uploads.UploadsAction.DismissEditImagesSheet
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<UploadsResult>.dismissEditImagesSheetAction(
    action: DismissEditImagesSheet,
    delegate: UploadsInteractorDelegate
) =
    emitAll(
        delegate.dismissEditImagesSheet()
    )
