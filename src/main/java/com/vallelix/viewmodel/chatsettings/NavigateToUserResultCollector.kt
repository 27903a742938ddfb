/*
 * Decides the navigation result for each user model and emits it to the result collector.
 */
package com.vallelix.viewmodel.chatsettings

import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.FlowCollector

class NavigateToUserResultCollector(private val collector: FlowCollector<ChatSettingsResult>) : FlowCollector<UserModel> {
    override suspend fun emit(value: UserModel) = collector.emit(
        when (value.userState) {
            UserModel.UserState.ANONYMIZED -> ChatSettingsResult.BlockNavigateToAnonymizedUser
            else -> ChatSettingsResult.NavigateToUser(value.eid)
        }
    )
}
