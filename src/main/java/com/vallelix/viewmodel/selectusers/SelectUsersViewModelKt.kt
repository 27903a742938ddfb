/*
 * Maps a domain UserModel to a UserUiModel, using the full name or the first name (empty when
 * null), a job title only on request, and false for a null isExternal.
 */
@file:JvmName("SelectUsersViewModelKt")

package com.vallelix.viewmodel.selectusers

import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.ui.models.UserUiModel

internal fun UserModel.toModel(isFullName: Boolean, isSelected: Boolean, addJobTitle: Boolean) =
    UserUiModel(
        eid = eid,
        name = if (isFullName) name.fullName else name.firstName.orEmpty(),
        avatarUri = avatarUrlSmall,
        jobTitle = if (addJobTitle) jobTitle else null,
        isExternal = isExternal == true,
        isSelected = isSelected,
        userState = userState,
    )
