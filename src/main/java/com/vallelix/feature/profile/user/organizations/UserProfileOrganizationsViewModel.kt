/*
 * Holds the screen state for a user's list of organizations, which are either business units or
 * local departments. A caller starts it with init, which posts an Init action carrying the user
 * eid and the type. The interactor is handed to the CoViewModel base class, and stateReducer folds
 * each UserOrganizationsResult into the previous state. A loaded result sets the title and builds
 * a UI list whose icon depends on the type, while an error is reported and stored as a OneShot.
 */
package com.vallelix.feature.profile.user.organizations

import com.vallelix.controller.recipient.RecipientsStringProvider
import com.vallelix.feature.profile.user.UserOrganizationsType
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.usecase.StringProvider
import com.vallelix.util.Logger
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot
import nl.vallelix.libema.R

class UserProfileOrganizationsViewModel(
    interactor: UserProfileOrganizationsInteractor,
    private val logger: Logger,
    private val recipientsStringProvider: RecipientsStringProvider,
    private val stringProvider: StringProvider
) : CoViewModel<UserOrganizationsAction, UserOrganizationsResult, UserOrganizationsState>(interactor) {

    init {
        logger.tag = UserProfileOrganizationsViewModel::class.java.simpleName
    }

    /**
     * Starts with no title, an empty list and empty OneShots, so no navigation or error is pending
     * before a result arrives.
     */
    override fun getDefaultState() = UserOrganizationsState(
        title = null,
        organizations = emptyList(),
        navigateTo = OneShot.empty(),
        error = OneShot.empty()
    )

    override fun stateReducer(): (state: UserOrganizationsState, result: UserOrganizationsResult) -> UserOrganizationsState =
        { previousState, result ->
            when (result) {
                is UserOrganizationsResult.OrganizationsLoaded -> {
                    // Converts the screen type into its GroupType code, which is passed together
                    // with result.groupTypes to build the title.
                    val groupType = when (result.type) {
                        UserOrganizationsType.BUSINESS_UNIT -> GroupType.BUSINESS_UNIT.type
                        UserOrganizationsType.LOCAL_DEPARTMENT -> GroupType.LOCAL_DEPARTMENT.type
                    }
                    previousState.copy(
                        title = recipientsStringProvider.getGroupTypeName(groupType, result.groupTypes),
                        organizations = mapToUiModel(result)
                    )
                }
                is UserOrganizationsResult.Error -> {
                    logger.report(throwable = result.throwable)
                    // Only the error field changes, so the title and list from an earlier load
                    // stay on screen.
                    previousState.copy(
                        error = OneShot(result.throwable)
                    )
                }
            }
        }

    private fun mapToUiModel(result: UserOrganizationsResult.OrganizationsLoaded): List<UserProfileOrganizationUiModel> {
        // One icon is picked for the whole type and shared by every row.
        val iconRes = when (result.type) {
            UserOrganizationsType.BUSINESS_UNIT -> R.drawable.ic_building_05
            UserOrganizationsType.LOCAL_DEPARTMENT -> R.drawable.ic_users
        }
        // Keeps the order of result.organizations, and an empty input gives an empty list.
        return result.organizations.map { organization ->
            UserProfileOrganizationUiModel(
                eid = organization.eid,
                name = organization.name,
                iconRes = iconRes,
                membersCountText = stringProvider.getMembers(organization.numMembers)
            )
        }
    }

    /**
     * Calling this again posts another Init action, because nothing here skips repeats.
     */
    fun init(userEid: String, type: UserOrganizationsType) {
        postAction(UserOrganizationsAction.Init(userEid, type))
    }
}
