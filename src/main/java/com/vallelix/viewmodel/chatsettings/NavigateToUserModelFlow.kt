/*
 * Exposes a response flow as a user model flow; each collection collects the source again and maps
 * every element through NavigateToUserModelCollector.
 */
package com.vallelix.viewmodel.chatsettings

import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NavigateToUserModelFlow(private val flow: Flow<UserResponse>) : Flow<UserModel> {
    override suspend fun collect(collector: FlowCollector<UserModel>) = flow.collect(NavigateToUserModelCollector(collector))
}
