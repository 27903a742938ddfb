/*
 * Turns profile-option actions into results: a click becomes ShowProfileOptions built for either a
 * user or a group, and a dismiss becomes DismissProfileOptions. actionProcessor splits the
 * incoming actions by type, and each branch drops its unfinished work when a newer action of the
 * same type arrives. Group results first wait for the stored "network_eid" preference, then read
 * the group and its types on the IO dispatcher.
 */
package com.vallelix.feature.profile.options

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.feature.profile.options.ProfileOptionsAction.OnDismissProfileOptions
import com.vallelix.feature.profile.options.ProfileOptionsAction.OnProfileOptionsClick
import com.vallelix.feature.profile.options.ProfileOptionsResult.DismissProfileOptions
import com.vallelix.feature.profile.options.ProfileOptionsResult.ShowProfileOptions
import com.vallelix.storage.repository.GroupRepository
import com.vallelix.storage.repository.SharedPreferenceRepository
import com.vallelix.usecase.GetGroupTypesUseCase
import com.vallelix.util.Logger
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest

class ProfileOptionsInteractorDelegate(
    private val getProfileOptionsUseCase: GetProfileOptionsUseCase,
    private val groupRepository: GroupRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val getGroupTypesUseCase: GetGroupTypesUseCase,
    private val logger: Logger,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoInteractor<ProfileOptionsAction, ProfileOptionsResult> {

    /**
     * userEid is checked first, so a click carrying both ids builds user options, and one carrying
     * neither emits nothing. Any failure is logged and ends this flow without a result.
     */
    fun onProfileOptionsClick(action: OnProfileOptionsClick): Flow<ProfileOptionsResult> = when {
        action.userEid != null -> flow {
            emit(
                ShowProfileOptions(
                    profileOptions = getProfileOptionsUseCase.executeForUser(action.userEid),
                ),
            )
        }
        // mapLatest runs at most once because the network id flow takes one value. requireNotNull
        // throws when the group flow ends without a present group, and the catch below reports
        // that error.
        action.groupEid != null ->
            getNetworkEidFlow().mapLatest { networkEid ->
                ShowProfileOptions(
                    profileOptions = getProfileOptionsUseCase.executeForGroup(action.groupEid),
                    groupType = requireNotNull(
                        groupRepository.getGroupFlow(action.groupEid).filterSome().firstOrNull(),
                    ) { "Group not found for eid: ${action.groupEid}" }.groupType,
                    groupTypes = getGroupTypesUseCase.getGroupTypes(networkEid),
                )
            }
        else -> emptyFlow()
    }.catch {
        logger.report(message = "Error loading profile options", throwable = it)
    }.flowOn(ioDispatcher)

    fun onDismissProfileOptions(action: OnDismissProfileOptions): Flow<ProfileOptionsResult> = flow {
        emit(DismissProfileOptions)
    }

    /**
     * Suspends until a non-null id is stored, then emits it once and completes.
     */
    private fun getNetworkEidFlow() = sharedPreferenceRepository.getStringFlow("network_eid")
        .filterNotNull()
        .take(1)

    /**
     * Each action type has its own transformLatest, so a dismiss does not cancel a click that is
     * still loading.
     */
    override fun actionProcessor(action: Flow<ProfileOptionsAction>): Flow<ProfileOptionsResult> = merge(
        action.filterIsInstance<OnProfileOptionsClick>()
            .transformLatest { emitAll(onProfileOptionsClick(it)) },
        action.filterIsInstance<OnDismissProfileOptions>()
            .transformLatest { emitAll(onDismissProfileOptions(it)) },
    )
}
