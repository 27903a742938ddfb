/*
 * Carries whether the cover image menu should offer deletion.
 */
package com.vallelix.feature.header

data class ShowCoverImageMenu(val isDeleteEnabled: Boolean)
