/*
 * Turns a stream of bio-screen actions into a stream of results. One branch loads the active
 * user's bio, and the other saves an edited bio and then reloads the user. Each branch turns its
 * own exception into an Error result, so a failure still produces a result.
 */
package com.vallelix.feature.profile.user.addbio

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.storage.repository.SharedPreferenceRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.usecase.GetUserUseCaseCo
import com.vallelix.usecase.UpdateUserProfileUseCase
import com.vallelix.util.Logger
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.take

class AddBioInteractor(
    private val userRepository: UserRepository,
    private val userRepositoryLegacy: com.vallelix.storage.repository.user.UserRepository,
    private val updateUserProfileUseCase: UpdateUserProfileUseCase,
    private val getUserUseCase: GetUserUseCaseCo,
    private val logger: Logger,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : CoInteractor<AddBioAction, AddBioResult> {

    init {
        logger.setTag(AddBioInteractor::class.java.simpleName)
    }

    /**
     * The two action types are handled independently; flatMapLatest cancels an unfinished load or
     * save only when a newer action of the same type arrives.
     */
    override fun actionProcessor(action: Flow<AddBioAction>) = merge(
        action.filterIsInstance<AddBioAction.Init>().flatMapLatest { loadData(it) },
        action.filterIsInstance<AddBioAction.SaveBio>().flatMapLatest { saveBio(it) }
    )

    /**
     * Uses only the first user value that passes filterSome; a null bio becomes an empty string.
     */
    private fun loadData(action: AddBioAction.Init): Flow<AddBioResult> = userRepository.getActiveUserFlow()
        .filterSome()
        .take(1)
        .map<_, AddBioResult> { AddBioResult.UserBioLoaded(it.bio ?: "") }
        .catch { emit(AddBioResult.Error(it)) }

    /**
     * Waits for the first non-null "network_eid" preference and then saves once with it.
     */
    private fun saveBio(action: AddBioAction.SaveBio): Flow<AddBioResult> =
        sharedPreferenceRepository.getStringFlow("network_eid")
            .filterNotNull()
            .take(1)
            .flatMapLatest { networkEid ->
                flow {
                    val user = userRepositoryLegacy.getCurrentUser()
                    // With no current user, the flow completes without emitting, so no started,
                    // success or error result is produced.
                    if (user == null) {
                        logger.report("No current user found when trying to save bio")
                        return@flow
                    }

                    emit(AddBioResult.SaveBioStarted)
                    // The profile is updated before the user is fetched again, and
                    // SaveBioSuccessful is emitted only after both calls return.
                    updateUserProfileUseCase.executeCo(networkEid, user.copy(bio = action.bio))
                    getUserUseCase.getUser(networkEid, user.eid)
                    emit(AddBioResult.SaveBioSuccessful)
                }
            }
            .flowOn(ioDispatcher)
            .catch {
                emit(AddBioResult.Error(it))
            }
}
