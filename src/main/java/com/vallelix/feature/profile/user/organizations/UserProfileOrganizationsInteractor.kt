/*
 * Turns a stream of screen actions into organization results for one user's profile.
 * actionProcessor picks out Init actions and passes each to subscribeToData. subscribeToData pairs
 * the stored network id with that user's groups, loads the group types for the network, and keeps
 * only groups of the requested type. Any failure ends the stream with one Error result.
 */
package com.vallelix.feature.profile.user.organizations

import com.vallelix.feature.profile.user.UserOrganizationsType
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.storage.repository.SharedPreferenceRepository
import com.vallelix.storage.repository.group.UserOrganizationsRepository
import com.vallelix.usecase.GetGroupTypesUseCase
import com.vallelix.util.combineLatestWithPair
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest

class UserProfileOrganizationsInteractor(
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val userOrganizationsRepository: UserOrganizationsRepository,
    private val getGroupTypesUseCase: GetGroupTypesUseCase
) : CoInteractor<UserOrganizationsAction, UserOrganizationsResult> {

    private fun subscribeToData(action: UserOrganizationsAction.Init): Flow<UserOrganizationsResult> {
        // Null values are dropped, so nothing is emitted until a "network_eid" string is stored.
        return sharedPreferenceRepository.getStringFlow("network_eid")
            .filterNotNull()
            .combineLatestWithPair(
                userOrganizationsRepository.getGroupsFlow(action.userEid)
            )
            .map<_, UserOrganizationsResult> { (networkEid, organizations) ->
                val groupTypes = getGroupTypesUseCase.getGroupTypes(networkEid)
                // Each new pair fetches group types again before building the result.
                UserOrganizationsResult.OrganizationsLoaded(
                    action.type,
                    if (action.type == UserOrganizationsType.BUSINESS_UNIT) {
                        organizations.filter { it.groupType == GroupType.BUSINESS_UNIT }
                    } else {
                        // Every type other than BUSINESS_UNIT falls here and keeps only
                        // LOCAL_DEPARTMENT groups.
                        organizations.filter { it.groupType == GroupType.LOCAL_DEPARTMENT }
                    },
                    groupTypes
                )
            }.catch { error ->
                emit(UserOrganizationsResult.Error(error))
            }
    }

    /**
     * transformLatest cancels the running subscription when a newer Init arrives, so results for
     * an earlier userEid or type stop once a new one starts.
     */
    override fun actionProcessor(action: Flow<UserOrganizationsAction>): Flow<UserOrganizationsResult> {
        return merge(
            action.filterIsInstance<UserOrganizationsAction.Init>().transformLatest { initAction ->
                emitAll(subscribeToData(initAction))
            }
        )
    }
}
