/*
 * Exposes BaseUsersUseCase's getUsersFromApi as a cold Flow. Nothing is requested until the flow
 * is collected; then the response's users are mapped to UserModel and emitted as one list.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.ChatService
import com.vallelix.api.webservice.TaskService
import com.vallelix.api.webservice.UserService
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.module.data.model.domain.toModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetUsersUseCaseCo constructor(
    usersApi: UserService,
    chatsApi: ChatService,
    taskService: TaskService
) : BaseUsersUseCase(usersApi, chatsApi, taskService) {

    fun execute(params: Params): Flow<List<UserModel>> {
        return flow {
            val usersFromApi = getUsersFromApi(params).users
            emit(usersFromApi.map { it.toModel() })
        }
    }
}
