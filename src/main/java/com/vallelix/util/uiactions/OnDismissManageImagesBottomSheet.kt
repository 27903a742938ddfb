/*
 * Singleton composer action for dismissing the manage-images bottom sheet.
 */
package com.vallelix.util.uiactions

data object OnDismissManageImagesBottomSheet : ComposerUiAction
