/*
 * Turns profile-screen actions into results for one user's profile details. Each Init starts two
 * flows side by side: a one-shot refresh that fetches the user and their organizations, wrapped in
 * loading results, and a long-lived combination of the profile user, their groups, the active
 * network and feature toggles that emits UserLoaded whenever any of these changes. A birthday
 * click pairs the current toggles with the profile user to open an external calendar. All work
 * runs on the injected IO dispatcher, and both the fetch and the UserLoaded step read the stored
 * network eid.
 */
package com.vallelix.feature.profile.user.details

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.feature.profile.user.details.UserProfileDetailsAction.Init
import com.vallelix.feature.profile.user.details.UserProfileDetailsAction.OnBirthdayClick
import com.vallelix.feature.profile.user.details.UserProfileDetailsResult.Error
import com.vallelix.feature.profile.user.details.UserProfileDetailsResult.LoadingFinished
import com.vallelix.feature.profile.user.details.UserProfileDetailsResult.LoadingStarted
import com.vallelix.feature.profile.user.details.UserProfileDetailsResult.OpenExternalCalendarForBirthdate
import com.vallelix.feature.profile.user.details.UserProfileDetailsResult.UserLoaded
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.group.UserOrganizationsRepository
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.usecase.GetGroupTypesUseCase
import com.vallelix.usecase.GetUserUseCaseCo
import com.vallelix.usecase.group.GetUserOrganizationsUseCase
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.combineLatestWithPair
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take

class UserProfileDetailsInteractor(
    private val userRepository: UserRepository,
    private val getUserUseCase: GetUserUseCaseCo,
    private val sharedStorageUtils: SharedStorageUtils,
    private val getUserOrganizationsUseCase: GetUserOrganizationsUseCase,
    private val userOrganizationsRepository: UserOrganizationsRepository,
    private val getGroupTypesUseCase: GetGroupTypesUseCase,
    private val featureToggleRepository: FeatureToggleRepositoryCo,
    private val networkRepository: NetworkRepositoryCo,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : CoInteractor<Action, Result> {

    override fun actionProcessor(
        action: Flow<Action>
    ): Flow<Result> {
        // Init feeds two separate flatMapLatest branches, so a new Init cancels both the previous
        // refresh and the previous subscription. Likewise, a new birthday click cancels the flow
        // of a still-pending earlier one.
        return merge(
            action.filterIsInstance<Init>()
                .flatMapLatest { loadData(it) },
            action.filterIsInstance<Init>()
                .flatMapLatest { subscribeToData(it) },
            action.filterIsInstance<OnBirthdayClick>()
                .flatMapLatest { onBirthdayClick(it) }
        )
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun loadData(action: Init): Flow<Result> {
        // The use-case return values are dropped, and only completion is signalled. Any throw,
        // including a missing network eid, is turned into Error by catch and ends this flow, so
        // LoadingFinished is not emitted in that case.
        return flow<Result> {
            getUserUseCase.getUser(getNetworkEid(), action.userEid)
            getUserOrganizationsUseCase.execute(getNetworkEid(), action.userEid)
            emit(LoadingFinished)
        }
            .onStart { emit(LoadingStarted) }
            .catch { error ->
                emit(
                    Error(error)
                )
            }
            .flowOn(ioDispatcher)
    }

    private fun subscribeToData(action: Init): Flow<Result> {
        // combine emits nothing until each of the four sources has produced a value. After that,
        // every change in any source re-runs the lambda, so group types are looked up again each
        // time rather than observed.
        return combine(
            getUserForProfileFlow(action.userEid),
            userOrganizationsRepository.getGroupsFlow(action.userEid),
            networkRepository.getActiveNetworkFlow(),
            featureToggleRepository.getCombinedTogglesFlow()
        ) { user, groups, network, featureToggles ->

            UserLoaded(
                    user, groups, getGroupTypesUseCase.getGroupTypes(getNetworkEid())!!, network, featureToggles)
            }.flowOn(ioDispatcher)
    }

    // Follows the active user when the profile is their own, otherwise the user with the given eid.
    private fun getUserForProfileFlow(userEid: String): Flow<UserModel> {
        return flow {
            // The active user is checked only once, on its first value after filterSome, to choose
            // which flow to follow. If that flow completes without a value, firstOrNull gives null
            // and the profile is treated as another user's.
            val isCurrentUser = userRepository.getActiveUserFlow().filterSome()
                .firstOrNull()?.eid == userEid
            emit(isCurrentUser)
        }.flatMapLatest { isCurrentUser ->
            when {
                isCurrentUser -> {
                    userRepository.getActiveUserFlow().filterSome()
                }

                else -> userRepository.getUserByEidFlow(userEid).filterSome()
            }
        }
    }

    private fun onBirthdayClick(action: OnBirthdayClick): Flow<Result> {
        // take(1) limits the user side to a single value, so the click uses the profile user as
        // first read rather than following later updates.
        return featureToggleRepository.getCombinedTogglesFlow()
            .combineLatestWithPair(getUserForProfileFlow(action.userEid).take(1))
            .map { (featureToggles, user) ->
                OpenExternalCalendarForBirthdate(user, featureToggles)
            }
            .flowOn(ioDispatcher)
    }

    /**
     * The !! throws when no network eid is stored. In loadData that becomes an Error result, but
     * in subscribeToData it is not caught.
     */
    private fun getNetworkEid(): String = sharedStorageUtils.getNetworkEid()!!
}
