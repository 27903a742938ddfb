/*
 * Passes the PreviewFile action to previewFile and re-emits each of its results through the
 * collector until that flow ends.
 */
package com.vallelix.feature.moremenu

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend inline fun MoreMenuInteractor.emitPreviewFile(
    collector: FlowCollector<MoreMenuResult>,
    file: MoreMenuAction.PreviewFile,
) = collector.emitAll(previewFile(file))
