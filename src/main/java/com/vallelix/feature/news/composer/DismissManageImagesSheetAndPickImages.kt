/*
 * Hides the manage-images sheet, reports its dismissal, then sends the same action as a tap on the
 * composer bar's image item.
 */
package com.vallelix.feature.news.composer

import androidx.compose.material3.SheetState

import com.vallelix.feature.compose.composerbar.ComposerBarItemType
import com.vallelix.util.uiactions.OnBarItemClick
import com.vallelix.util.uiactions.OnDismissManageImagesBottomSheet

suspend fun dismissManageImagesSheetAndPickImages(
    sheetState: SheetState,
    onUiAction: (Any) -> Unit
) {
    sheetState.hide()
    onUiAction(OnDismissManageImagesBottomSheet)
    // Sent after the dismissal action, so the sheet state is cleared before the image item is
    // handled.
    onUiAction(OnBarItemClick(ComposerBarItemType.IMAGE))
}
