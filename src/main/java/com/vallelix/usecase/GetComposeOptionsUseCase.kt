/*
 * Asks the postable-types service which message types may be posted in a container and turns them
 * into compose options delivered as a cold Flow. executeCo emits one service response, maps it to
 * options, and logs any failure as a warning, so on error the flow completes without emitting. The
 * flowOn call moves the service call, the mapping and the catch onto the IO dispatcher.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.PostableTypesService
import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.api.response.PostableTypesResponse
import com.vallelix.util.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetComposeOptionsUseCase(
    private val postableTypesService: PostableTypesService,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    fun executeCo(
        networkEid: String,
        userEid: String?,
        containerEid: String
    ): Flow<List<ComposeOption>> {
        return flow {
            emit(getPostableTypesResponse(networkEid, userEid, containerEid))
        }
            .map {
                mapToComposeOptions(it)
            }
            .catch {
                Logger.reportWarning("GetPostableTypesUseCase", throwable = it)
            }
            .flowOn(ioDispatcher)
    }

    /**
     * The user check runs first, and a null userEid never matches because containerEid is
     * non-null. Any container matching neither ID is treated as a group.
     */
    private suspend fun getPostableTypesResponse(
        networkEid: String,
        userEid: String?,
        containerEid: String,
    ) = when {
        containerEid == userEid -> postableTypesService.getUserTimelinePostableTypes(networkEid, containerEid)
        containerEid == networkEid -> postableTypesService.getNetworkTimelinePostableTypes(networkEid)
        else -> postableTypesService.getGroupTimelinePostableTypes(networkEid, containerEid)
    }

    /**
     * Unknown types are skipped and order is kept, so ["poll", "other", "update"] yields
     * [ComposePoll, ComposeUpdate].
     */
    private fun mapToComposeOptions(response: PostableTypesResponse): List<ComposeOption> = buildList {
        for (messageType in response.messageTypes)
            when (messageType) {
                "update" -> add(ComposeOption.ComposeUpdate)
                "private" -> add(ComposeOption.ComposePrivateMessage)
                "news" -> add(ComposeOption.ComposeNews)
                "poll" -> add(ComposeOption.ComposePoll)
                "event" -> add(ComposeOption.ComposePublicEvent)
            }
    }
}
