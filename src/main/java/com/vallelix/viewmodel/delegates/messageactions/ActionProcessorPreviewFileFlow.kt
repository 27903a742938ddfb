/*
 * Hands a preview-file action to previewFile and emits every value of the returned flow into the
 * collector, in order.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun MessageActionsInteractorDelegate.processPreviewFileAction(
    collector: FlowCollector<MessageDetailResult>,
    file: MessageDetailAction.PreviewFile
) = collector.emitAll(previewFile(file))
