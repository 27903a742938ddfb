/*
 * UserProfileUiAction carrying the bio text to save, with no validation or trimming here.
 */
package com.vallelix.feature.profile.user

data class OnSaveBio(val bio: String) : UserProfileUiAction
