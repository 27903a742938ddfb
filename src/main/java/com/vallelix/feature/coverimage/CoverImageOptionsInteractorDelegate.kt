/*
 * Turns a stream of cover-image option actions into one merged stream of results for either a
 * user's or a group's cover image. actionProcessor splits incoming actions by subtype and hands
 * each to its own handler. A click shows the edit options or opens the image, based on the active
 * user's eid or the group role. Update and reset first read the network eid from shared
 * preferences, then call the matching use case. Most handlers run on the IO dispatcher and turn a
 * thrown error into a single Error result.
 */
package com.vallelix.feature.coverimage

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.extensions.toTypedFlow
import com.vallelix.storage.repository.GroupRepository
import com.vallelix.storage.repository.SharedPreferenceRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.usecase.ResetGroupCoverImageUseCase
import com.vallelix.usecase.ResetUserCoverImageUseCase
import com.vallelix.usecase.UpdateGroupCoverUseCase
import com.vallelix.usecase.UpdateUserCoverUseCase
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge

class CoverImageOptionsInteractorDelegate(
    private val userRepository: UserRepository,
    private val groupRepository: GroupRepository,
    internal val updateUserCoverUseCase: UpdateUserCoverUseCase,
    internal val updateGroupCoverUseCase: UpdateGroupCoverUseCase,
    internal val resetUserCoverImageUseCase: ResetUserCoverImageUseCase,
    internal val resetGroupCoverImageUseCase: ResetGroupCoverImageUseCase,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : CoInteractor<CoverImageOptionsAction, CoverImageOptionsResult> {

    /**
     * The five branches are collected concurrently, so results of different action types can
     * interleave. flatMapLatest cancels unfinished work only within its own branch: a second
     * OnCoverImageClick cancels the first click, but not a running update.
     */
    override fun actionProcessor(action: Flow<CoverImageOptionsAction>): Flow<CoverImageOptionsResult> =
        merge(
            action
                .filterIsInstance<CoverImageOptionsAction.OnCoverImageClick>()
                .flatMapLatest { coverImageClick(it) },
            action
                .filterIsInstance<CoverImageOptionsAction.OnViewCoverImageClick>()
                .flatMapLatest { viewCoverImage(it) },
            action
                .filterIsInstance<CoverImageOptionsAction.OnDismissCoverImageOptions>()
                .flatMapLatest { dismissCoverImageOptions() },
            action
                .filterIsInstance<CoverImageOptionsAction.UpdateCoverImage>()
                .flatMapLatest { updateCoverImage(it) },
            action
                .filterIsInstance<CoverImageOptionsAction.OnResetCoverImage>()
                .flatMapLatest { resetCoverImage(it) }
        )

    /**
     * Everything above flowOn runs on ioDispatcher. The catch sits after flowOn, so a failed
     * repository read becomes one Error result and this flow then ends.
     */
    internal fun coverImageClick(action: CoverImageOptionsAction.OnCoverImageClick) =
        flow<CoverImageOptionsResult> {
            // Any parent type other than USER takes the group path.
            if (action.parentType == CoverImageParentType.USER) {
                userCoverImageClick(this, action.parentEid, action.coverImageUrl)
            } else {
                groupCoverImageClick(this, action.parentEid, action.coverImageUrl)
            }
        }
            .flowOn(ioDispatcher)
            .catch { emit(CoverImageOptionsResult.Error(it)) }

    /**
     * Takes the builder's collector, so its emits go straight into the surrounding flow.
     */
    internal suspend fun userCoverImageClick(
        collector: FlowCollector<CoverImageOptionsResult>,
        userEid: String?,
        coverImageUrl: String?
    ) = with(collector) {
        // Only the first value is read. If the flow ends without one, user is null.
        val user = userRepository.getActiveUserFlow().filterSome().firstOrNull()
        // A null user matches only when userEid is also null. For example, with no active user and
        // a null userEid, the options are shown.
        if (user?.eid == userEid) {
            emit(CoverImageOptionsResult.ShowCoverImageOptions)
        } else {
            // A null or empty URL emits nothing, so the click produces no result.
            if (!coverImageUrl.isNullOrEmpty()) {
                emit(CoverImageOptionsResult.OpenImage(coverImageUrl))
            }
        }
    }

    internal suspend fun groupCoverImageClick(
        collector: FlowCollector<CoverImageOptionsResult>,
        groupEid: String,
        coverImageUrl: String?
    ) = with(collector) {
        // The options appear only for the exact role string "admin". A missing group, metadata or
        // role falls through to opening the image.
        val group = groupRepository.getGroupFlow(groupEid).filterSome().firstOrNull()
        if (group?.endUserMetadata?.role == "admin") {
            emit(CoverImageOptionsResult.ShowCoverImageOptions)
        } else {
            if (!coverImageUrl.isNullOrEmpty()) {
                emit(CoverImageOptionsResult.OpenImage(coverImageUrl))
            }
        }
    }

    /**
     * The fully qualified name selects the package-level function; an unqualified call would
     * resolve to this member and recurse.
     */
    internal fun viewCoverImage(action: CoverImageOptionsAction.OnViewCoverImageClick) =
        com.vallelix.feature.coverimage.viewCoverImage(action)

    /**
     * Emits one constant result and completes, with no dispatcher switch or catch.
     */
    internal fun dismissCoverImageOptions() = flowOf(CoverImageOptionsResult.DismissCoverImageOptions)

    /**
     * networkEidFlow yields at most one value, so the use case runs at most once per action. If
     * the preference never becomes non-null, this flow waits without emitting.
     */
    internal fun updateCoverImage(action: CoverImageOptionsAction.UpdateCoverImage): Flow<CoverImageOptionsResult> =
        networkEidFlow
            .mapLatest { networkEid ->
                if (action.parentType == CoverImageParentType.USER) {
                    // The user path passes no parentEid, while the group path passes it.
                    updateUserCoverUseCase.executeCo(networkEid, action.coverImageEid)
                } else {
                    updateGroupCoverUseCase.execute(networkEid, action.parentEid, action.coverImageEid)
                }

            }
            .toTypedFlow<CoverImageOptionsResult>()
            .flowOn(ioDispatcher)
            .catch { emit(CoverImageOptionsResult.Error(it)) }

    internal fun resetCoverImage(action: CoverImageOptionsAction.OnResetCoverImage): Flow<CoverImageOptionsResult> =
        networkEidFlow
            .mapLatest { networkEid ->
                if (action.parentType == CoverImageParentType.USER) {
                    // Both reset use cases are called through invoke and take the parent eid.
                    resetUserCoverImageUseCase(networkEid, action.parentEid)
                } else {
                    resetGroupCoverImageUseCase(networkEid, action.parentEid)
                }
            }
            .toTypedFlow<CoverImageOptionsResult>()
            .flowOn(ioDispatcher)
            .catch { emit(CoverImageOptionsResult.Error(it)) }

    /**
     * This is a getter, so each access builds a fresh flow and re-reads the preference. Null
     * values are skipped, and the flow completes after the first non-null one.
     */
    private val networkEidFlow: Flow<String>
        get() = sharedPreferenceRepository.getStringFlow("network_eid")
            .filterNotNull()
            .take(1)
}
