package com.vallelix.ui.view

/**
 * What a screen may do with an open [InformationBottomSheetDialog] while its answer is handled.
 */
interface InformationBottomSheetDialogInteractions {
    fun dismissDialog()
    fun disableButtons()
    fun enableButtons()
}
