/*
 * Data-free singleton UserProfileUiAction raised by a tap on the birthday.
 */
package com.vallelix.feature.profile.user

data object OnBirthdayClick : UserProfileUiAction
