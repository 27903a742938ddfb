/*
 * Everything Snackbar renders; the defaults give a hidden bar with empty data and no action.
 */
package com.vallelix.ui.composable.snackbar

data class SnackbarState(
    val isVisible: Boolean = false,
    val data: SnackbarData = SnackbarData.empty(),
    val action: SnackbarAction? = null,
)
