/*
 * Immutable UI value that holds the profile fields shown for one user. Only eid, name, userState,
 * isShowSeeMore and status must be passed; every other field falls back to null, false or an empty
 * list.
 */
package com.vallelix.ui.models

import com.vallelix.module.data.model.domain.UserModel

/**
 * As a data class, equals, hashCode and copy() use every constructor property, so two profiles are
 * equal only when all of their fields, lists included, are equal.
 */
data class UserProfileUiModel(
    val eid: String,
    val name: String,
    val avatarProfileUrl: String? = null,
    val avatarThumbnailUrl: String? = null,
    val jobTitle: String? = null,
    val isExternal: Boolean = false,
    val userState: UserModel.UserState,
    val coverImageUrl: String? = null,
    val telephoneNumbers: List<TelephoneNumberUiModel> = emptyList(),
    val emailAddresses: List<EmailAddressesUiModel> = emptyList(),
    val birthday: String? = null,
    val pronoun: String? = null,
    val location: String? = null,
    val languages: String? = null,
    val profileDetailOverview: List<ProfileDetailOverviewUiModel> = emptyList(),
    val isShowSeeMore: Boolean,
    val status: UserOnlineStatusUiModel?,
    val businessUnits: String? = null,
    val localDepartments: String? = null,
    val lastModified: String? = null,
    val employmentStartDate: String? = null,
    val bio: String? = null
)
