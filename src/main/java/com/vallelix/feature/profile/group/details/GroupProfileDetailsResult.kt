/*
 * Results of the group details flow: loading start and end markers, a loaded group with its list
 * of group type responses, or a wrapped Throwable.
 */
package com.vallelix.feature.profile.group.details

import com.vallelix.module.data.model.api.response.GroupTypeResponse
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.viewmodel.rx.Result

sealed class GroupProfileDetailsResult : Result {
    object LoadingStarted : GroupProfileDetailsResult()
    object LoadingFinished : GroupProfileDetailsResult()
    data class GroupLoaded(val groupModel: GroupModel, val groupTypes: List<GroupTypeResponse>) : GroupProfileDetailsResult()
    data class Error(val throwable: Throwable) : GroupProfileDetailsResult()
}
