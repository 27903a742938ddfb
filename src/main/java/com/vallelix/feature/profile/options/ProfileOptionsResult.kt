/*
 * Results for the profile options flow: the option types to show with optional group data, an
 * error carrying its throwable, or a dismissal.
 */
package com.vallelix.feature.profile.options

import com.vallelix.feature.profile.composables.topbar.ProfileOptionType
import com.vallelix.module.data.model.api.response.GroupTypeResponse
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.viewmodel.rx.Result

sealed class ProfileOptionsResult : Result {
    /**
     * Both group fields default to null, so options can be shown without any group data.
     */
    data class ShowProfileOptions(
        val profileOptions: List<ProfileOptionType>,
        val groupType: GroupType? = null,
        val groupTypes: List<GroupTypeResponse>? = null
    ) : ProfileOptionsResult()

    data class Error(val throwable: Throwable) : ProfileOptionsResult()
    data object DismissProfileOptions : ProfileOptionsResult()
}
