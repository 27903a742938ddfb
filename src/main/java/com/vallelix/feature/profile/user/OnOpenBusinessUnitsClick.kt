/*
 * Data-free singleton UserProfileUiAction that asks to open the business units.
 */
package com.vallelix.feature.profile.user

data object OnOpenBusinessUnitsClick : UserProfileUiAction
