/*
 * Pairs a snackbar action's label with the callback run when it is tapped.
 */
package com.vallelix.ui.composable.snackbar

data class SnackbarAction(
    val label: String,
    val onClick: () -> Unit,
)
