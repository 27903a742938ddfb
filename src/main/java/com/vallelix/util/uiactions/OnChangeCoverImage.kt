/*
 * Requests a cover image change, with the source or a reset chosen by ChangeImageType.
 */
package com.vallelix.util.uiactions

data class OnChangeCoverImage(
    val type: ChangeImageType
) : ComposerUiAction
