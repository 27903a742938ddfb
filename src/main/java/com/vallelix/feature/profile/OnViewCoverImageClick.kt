/*
 * Profile action carrying a cover image URL that, unlike the tap action, is never null.
 */
package com.vallelix.feature.profile

internal data class OnViewCoverImageClick(val coverImageUrl: String) : ProfileUiAction
