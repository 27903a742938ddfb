package com.vallelix.feature.stream.chat.usecase

import com.vallelix.feature.stream.chat.utils.error.StreamError
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.module.data.model.domain.toModel
import com.vallelix.storage.repository.UserRepository
import com.vallelix.usecase.GetUserUseCaseCo
import kotlinx.coroutines.flow.firstOrNull

/**
 * Use case for fetching multiple users by their EIDs.
 *
 * Users are looked up in the local repository first and fetched from the API otherwise.
 */
class GetUsersByIdsUseCase(
    private val userRepository: UserRepository,
    private val getUserUseCaseCo: GetUserUseCaseCo,
) {
    private val tag = GetUsersByIdsUseCase::class.java.simpleName

    @Throws(StreamError.UserFetchError::class)
    suspend fun execute(networkEid: String, userIds: List<String>): List<UserModel> {
        // An empty input makes no repository or network calls.
        if (userIds.isEmpty()) return emptyList()

        val users = mutableListOf<UserModel>()
        val failedIds = mutableListOf<String>()

        // The result keeps the order of userIds, and duplicate IDs are looked up and returned once
        // per occurrence.
        for (userId in userIds) {
            try {
                // Try cache first
                val cachedUser = userRepository.getUserByEidFlow(userId).firstOrNull()?.toNullable()
                if (cachedUser != null) {
                    users.add(cachedUser)
                } else {
                    // Fetch from API if not in cache
                    val userResponse = getUserUseCaseCo.getUser(networkEid, userId)
                    users.add(userResponse.toModel())
                }
            } catch (_: Exception) {
                // A failure on one ID does not stop the loop, so the error reports every failure,
                // not just the first.
                failedIds.add(userId)
            }
        }

        // Any failure discards every user that was resolved, so callers get either all users or an
        // error listing each failed EID in input order.
        if (failedIds.isNotEmpty()) {
            throw StreamError.UserFetchError(
                "$tag: Failed to fetch users: ${failedIds.joinToString(", ")}",
                null,
                failedIds
            )
        }

        return users
    }
}
