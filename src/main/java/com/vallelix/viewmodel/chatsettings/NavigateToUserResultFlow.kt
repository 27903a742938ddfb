/*
 * Maps a user model flow to navigation results on collection, so wrapping NavigateToUserModelFlow
 * in it takes each response to a result in one pass.
 */
package com.vallelix.viewmodel.chatsettings

import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NavigateToUserResultFlow(private val flow: Flow<UserModel>) : Flow<ChatSettingsResult> {
    override suspend fun collect(collector: FlowCollector<ChatSettingsResult>) =
        flow.collect(NavigateToUserResultCollector(collector))
}
