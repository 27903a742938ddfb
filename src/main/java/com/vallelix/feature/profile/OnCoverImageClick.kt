/*
 * Profile action for a cover image tap; the URL may be null.
 */
package com.vallelix.feature.profile

internal data class OnCoverImageClick(val coverImageUrl: String?) : ProfileUiAction
