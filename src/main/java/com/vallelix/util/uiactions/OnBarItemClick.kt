/*
 * Reports a composer bar click, identified only by its item type.
 */
package com.vallelix.util.uiactions

import com.vallelix.feature.compose.composerbar.ComposerBarItemType

data class OnBarItemClick(
    val type: ComposerBarItemType
) : ComposerUiAction
