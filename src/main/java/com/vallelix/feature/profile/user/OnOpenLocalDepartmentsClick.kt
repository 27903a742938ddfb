/*
 * Data-free singleton UserProfileUiAction that asks to open the local departments.
 */
package com.vallelix.feature.profile.user

data object OnOpenLocalDepartmentsClick : UserProfileUiAction
