/*
 * Holds a snackbar's message and optional drawable icon. empty() is the iconless default that
 * SnackbarState uses.
 */
package com.vallelix.ui.composable.snackbar

import androidx.annotation.DrawableRes

data class SnackbarData(
    @DrawableRes val iconRes: Int? = null,
    val message: String,
) {
    companion object {
        fun empty() = SnackbarData(message = "")
    }
}
