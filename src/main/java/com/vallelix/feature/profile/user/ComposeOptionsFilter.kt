package com.vallelix.feature.profile.user

import com.vallelix.usecase.ComposeOption

class ComposeOptionsFilter(private val action: UserProfileAction.LoadData) {
    // When the eid matches the loaded user, the private message option is dropped
    suspend operator fun invoke(userEid: String, options: List<ComposeOption>): List<ComposeOption> =
        if (userEid == action.userEid) options.filter { it !is ComposeOption.ComposePrivateMessage } else options
}
