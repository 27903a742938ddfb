/*
 * Turns profile results into screen state for one user's details. init posts a single Init action
 * and onBirthdayClick posts a birthday action. The reducer folds each incoming
 * UserProfileDetailsResult into UserProfileDetailsState by copying the previous state. The loading
 * flag, the mapped user model, two group type labels, a one-shot calendar navigation and a
 * one-shot error all live in that one state. Results of any other type leave the state unchanged.
 */
package com.vallelix.feature.profile.user.details

import com.vallelix.controller.recipient.RecipientsStringProvider
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.ui.models.mappers.UserProfileMappers
import com.vallelix.ui.navigation.NavigateToExternalCalendar
import com.vallelix.usecase.StringProvider
import com.vallelix.util.Logger
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result
import nl.vallelix.libema.R

class UserProfileDetailsViewModel(
    interactor: UserProfileDetailsInteractor,
    private val logger: Logger,
    private val userProfileMappers: UserProfileMappers,
    private val stringProvider: StringProvider,
    private val recipientsStringProvider: RecipientsStringProvider
) : CoViewModel<Action, Result, UserProfileDetailsState>(interactor) {

    init {
        // The logger tag is set once per instance, from this class's simple name, before any
        // reducer branch can report through it.
        val tag = UserProfileDetailsViewModel::class.java.simpleName
        logger.setTag(tag)
    }

    /**
     * This is the state before any result arrives: not loading, no user or labels, and empty
     * one-shots, so no navigation or error is pending.
     */
    override fun getDefaultState(): UserProfileDetailsState =
        UserProfileDetailsState(
            isLoading = false,
            user = null,
            businessUnitLabel = null,
            localDepartmentsLabel = null,
            navigateTo = OneShot.empty(),
            error = OneShot.empty()
        )

    /**
     * Every branch returns a copy of prevState, so fields a result does not touch carry over.
     * UserLoaded sets the user and both labels together, and both labels are looked up in the same
     * result.groupTypes list, one by the business unit type and one by the local department type.
     */
    @Suppress("ComplexMethod", "ReturnCount")
    override fun stateReducer(): (prevState: UserProfileDetailsState, result: Result) -> UserProfileDetailsState =
        { prevState, result ->
            when (result) {
                is UserProfileDetailsResult.LoadingStarted -> prevState.copy(isLoading = true)
                is UserProfileDetailsResult.LoadingFinished -> prevState.copy(isLoading = false)
                is UserProfileDetailsResult.UserLoaded ->
                    prevState.copy(
                        user = userProfileMappers.mapToUserProfileUiModel(
                            result.user,
                            null,
                            result.organizations,
                            false,
                            result.networkResponse,
                            null,
                            result.featureToggleModel
                        ),
                        businessUnitLabel = recipientsStringProvider.getGroupTypeName(
                            GroupType.BUSINESS_UNIT.type,
                            result.groupTypes
                        ),
                        localDepartmentsLabel = recipientsStringProvider.getGroupTypeName(
                            GroupType.LOCAL_DEPARTMENT.type,
                            result.groupTypes
                        )
                    )
                is UserProfileDetailsResult.OpenExternalCalendarForBirthdate ->
                    userProfileMappers.getBirthdateForCalendar(result.user, result.featureToggleModel)?.let {
                        // The event spans one whole day, from the birthdate to the next day, and
                        // is flagged all-day and repeating every year.
                        val calendar =
                            NavigateToExternalCalendar(
                                startDate = it,
                                endDate = it.plusDays(1),
                                title = stringProvider.getStringById(
                                    R.string.USER_PROFILE_THEIR_BIRTHDAY,
                                    result.user.name.fullName
                                ),
                                description = stringProvider.getStringById(R.string.PROFILE_EDIT_BIRTH_DATE),
                                isAllDay = true,
                                isRepeating = true,
                                shouldMarkBusy = true
                            )
                        // This is reached only when getBirthdateForCalendar returns a date. A null
                        // date falls through to the elvis and returns prevState unchanged, so a
                        // click on a user without a usable birthdate opens nothing.
                        prevState.copy(navigateTo = OneShot(calendar))
                    } ?: prevState
                is UserProfileDetailsResult.Error -> {
                    // The throwable is reported before it is stored. isLoading is also cleared
                    // here, so a failed load does not leave the loading flag set even if
                    // LoadingFinished never arrives.
                    logger.report(throwable = result.throwable)
                    prevState.copy(isLoading = false, error = OneShot(result.throwable))
                }
                else -> prevState
            }
        }

    /**
     * Only the first call posts Init. Later calls return early, even if they pass a different
     * userEid, so the eid from the first call stays in effect for this view model.
     */
    fun init(userEid: String) {
        if (isInitialized()) return
        markAsInitialized()
        postAction(UserProfileDetailsAction.Init(userEid))
    }

    /**
     * Unlike init, this has no guard, so every click posts a new action carrying the given eid.
     */
    fun onBirthdayClick(userEid: String) = postAction(UserProfileDetailsAction.OnBirthdayClick(userEid))
}
