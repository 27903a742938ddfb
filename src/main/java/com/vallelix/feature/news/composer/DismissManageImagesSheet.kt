/*
 * Hides the manage-images bottom sheet, suspending until that finishes, and only then reports the
 * dismissal through onUiAction.
 */
package com.vallelix.feature.news.composer

import androidx.compose.material3.SheetState

import com.vallelix.util.uiactions.OnDismissManageImagesBottomSheet

suspend fun dismissManageImagesSheet(
    sheetState: SheetState,
    onUiAction: (Any) -> Unit
) {
    sheetState.hide()
    onUiAction(OnDismissManageImagesBottomSheet)
}
