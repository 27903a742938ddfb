/*
 * Loads one page of users for a collection and stores it locally. execute returns a cold flow that
 * runs on the injected dispatcher when collected. It reads the network's features, fetches the
 * page, saves each user's do-not-disturb and presence state, then saves the converted models and
 * emits one flag.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.ChatService
import com.vallelix.api.webservice.TaskService
import com.vallelix.api.webservice.UserService
import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.module.data.model.domain.toModel
import com.vallelix.service.Status
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.PresenceDndRepository
import com.vallelix.storage.repository.UserRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadUsersUseCase(
    userApi: UserService,
    chatApi: ChatService,
    taskService: TaskService,
    private val userRepository: UserRepository,
    private val presenceDndRepository: PresenceDndRepository,
    private val dbHandler: IDBHandler,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : BaseUsersUseCase(userApi, chatApi, taskService) {

    fun execute(params: Params): Flow<Boolean> {
        return flow {
            val networkFeatures = dbHandler.getNetwork(params.networkEid)?.features
            // A missing network or missing features counts as enabled, so states are stored as
            // received unless the feature is explicitly false.
            val isUserOnlineStatusFeatureEnabled = networkFeatures?.userOnlineStatus ?: true
            val response = getUsersFromApi(params)
            // With the feature off, do-not-disturb is saved as false and presence as
            // Status.Unknown; a user lacking either field gets nothing saved for it.
            response.users.forEach { user ->
                if (user.dnd != null) {
                    presenceDndRepository.saveUserDnd(
                        user.eid,
                        user.dnd.dndEnabled && isUserOnlineStatusFeatureEnabled
                    )
                }
                if (user.presenceStatus != null) {
                    presenceDndRepository.saveUserPresence(
                        user.eid,
                        if (isUserOnlineStatusFeatureEnabled) Status.fromString(user.presenceStatus, null) else Status.Unknown
                    )
                }
            }
            val users: List<UserModel> = response.users.map{ user -> user.toModel() }
            // Offset 0 starts a fresh listing, so the collection is replaced; later pages are
            // appended.
            if (params.offset == 0) {
                userRepository.saveUsersCollection(params.collectionEid, users)
            } else {
                userRepository.addUsersToCollection(params.collectionEid, users)
            }
            // True means a full page came back and more may follow: with pageSize 20, 20 users
            // emit true and 15 emit false.
            emit(users.size == params.pageSize)
        }
            .flowOn(dispatcher)
    }
}
