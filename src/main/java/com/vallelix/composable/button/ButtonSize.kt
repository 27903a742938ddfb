package com.vallelix.composable.button

/**
 * The sizes of the app's buttons; each button picks its padding by size.
 */
enum class ButtonSize {
    XS,
    SM,
    MD,
}
