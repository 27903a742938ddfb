/*
 * Converts each user response into a user model with toModel and passes it on in order, emitting
 * one model per response.
 */
package com.vallelix.viewmodel.chatsettings

import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.module.data.model.domain.toModel
import kotlinx.coroutines.flow.FlowCollector

class NavigateToUserModelCollector(private val collector: FlowCollector<UserModel>) : FlowCollector<UserResponse> {
    override suspend fun emit(value: UserResponse) = collector.emit(value.toModel())
}
