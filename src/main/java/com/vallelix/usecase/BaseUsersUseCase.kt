package com.vallelix.usecase

import com.vallelix.api.webservice.ChatService
import com.vallelix.api.webservice.TaskService
import com.vallelix.api.webservice.UserService
import com.vallelix.module.data.model.api.response.UsersCollectionResponse

/**
 * Loads one page of users from the API for a kind of user collection ([Params]); subclasses decide
 * what happens with the page.
 */
abstract class BaseUsersUseCase(
    protected val userApi: UserService,
    protected val chatApi: ChatService,
    protected val taskService: TaskService,
) {

    /**
     * Which users to load, from [offset] on, at most [pageSize]. [collectionEid] names the
     * collection the page belongs to (the network, group or chat).
     */
    sealed class Params {
        abstract val networkEid: String
        abstract val offset: Int
        abstract val pageSize: Int
        abstract val collectionEid: String

        /** Users of the network whose name matches [keyword]. */
        data class Network(
            override val networkEid: String,
            val keyword: String,
            override val offset: Int = 0,
            val limit: Int = PAGE_SIZE,
            val sortByRelevance: Boolean = false,
        ) : Params() {
            override val pageSize: Int get() = limit
            override val collectionEid: String get() = networkEid
        }

        /** Members of the group [groupEid] whose name matches [keyword]. */
        data class Group(
            override val networkEid: String,
            val groupEid: String,
            val keyword: String,
            override val offset: Int = 0,
            val limit: Int = PAGE_SIZE,
            val sortByRelevance: Boolean = false,
        ) : Params() {
            override val pageSize: Int get() = limit
            override val collectionEid: String get() = groupEid
        }

        /** Participants of the chat [chatEid]. */
        data class ChatParticipants(
            override val networkEid: String,
            val chatEid: String,
            override val offset: Int = 0,
            val limit: Int = PAGE_SIZE,
        ) : Params() {
            override val pageSize: Int get() = limit
            override val collectionEid: String get() = chatEid
        }
    }

    protected suspend fun getUsersFromApi(params: Params): UsersCollectionResponse =
        when (params) {
            is Params.Network -> userApi.getUsersCo(
                params.networkEid, "", "", "", params.keyword, params.offset, params.limit, sort(params.sortByRelevance)
            )
            is Params.Group -> userApi.getGroupMembersCo(
                params.networkEid, params.groupEid, params.keyword, params.offset, params.limit, sort(params.sortByRelevance)
            )
            is Params.ChatParticipants -> chatApi.getParticipantsCo(
                params.networkEid, params.chatEid, params.offset, params.limit
            )
        }

    /** Sorted by relevance to the keyword (the server's order) or by full name. */
    private fun sort(sortByRelevance: Boolean): Map<String, String> =
        if (sortByRelevance) emptyMap() else mapOf("sort[fullName]" to "asc")

    companion object {
        const val PAGE_SIZE = 20
    }
}
