/*
 * UserProfileUiAction carrying the tapped ProfileDetailOverviewUiModel; instances compare by that
 * model.
 */
package com.vallelix.feature.profile.user

import com.vallelix.ui.models.ProfileDetailOverviewUiModel

data class OnDetailOverviewItemClick(val profileDetailOverview: ProfileDetailOverviewUiModel) : UserProfileUiAction
