package com.vallelix.usecase

import com.vallelix.api.webservice.VallelixService
import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.domain.toModel
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.GroupRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException
import retrofit2.awaitResponse

/**
 * Coroutine form of LeaveGroupUseCase: leaves the group, then reloads it so the stored membership
 * matches the server. A failed leave is emitted as Error rather than thrown.
 */
class LeaveGroupUseCaseCo(
    private val dbHandler: IDBHandler,
    private val groupRepository: GroupRepository,
    private val api: VallelixService,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {
    fun execute(networkEid: String, groupEid: String): Flow<LeaveGroupResult> = flow {
        val response = runCatching { api.leaveGroup(networkEid, groupEid).awaitResponse() }
            .getOrElse {
                emit(LeaveGroupResult.Error(it))
                return@flow
            }
        if (!response.isSuccessful) {
            emit(LeaveGroupResult.Error(HttpException(response)))
            return@flow
        }
        // The leave already succeeded, so a failed reload still reports success.
        runCatching {
            val group = api.getGroup(networkEid, groupEid).awaitResponse().body()!!
            dbHandler.addGroup(group)
            groupRepository.updateGroup(group.toModel())
        }.onFailure { dbHandler.removeGroup(groupEid) }
        emit(LeaveGroupResult.Success)
    }.flowOn(dispatcher)
}
