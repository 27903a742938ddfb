/*
 * Defines the two outcomes of loading the organizations screen. The first is the loaded
 * organizations, together with the type they were requested for and the group types list. The
 * second is an error carrying its throwable.
 */
package com.vallelix.feature.profile.user.organizations

import com.vallelix.feature.profile.user.UserOrganizationsType
import com.vallelix.module.data.model.api.response.GroupTypeResponse
import com.vallelix.module.data.model.domain.UserProfileGroupModel
import com.vallelix.viewmodel.rx.Result

sealed class UserOrganizationsResult : Result {
    data class OrganizationsLoaded(
        val type: UserOrganizationsType,
        val organizations: List<UserProfileGroupModel>,
        val groupTypes: List<GroupTypeResponse>
    ) : UserOrganizationsResult()
    data class Error(val throwable: Throwable) : UserOrganizationsResult()
}
