/*
 * Data-free singleton UserProfileUiAction that starts the report-user flow from the profile.
 */
package com.vallelix.feature.profile.user

data object OnReportUserClick : UserProfileUiAction
