/*
 * Builds notification screen state from results. It starts with no user and posts InitMainTopBar
 * when created. Each loaded profile is then mapped into a user UI model.
 */
package com.vallelix.feature.notifications

import com.vallelix.ui.models.mappers.CommonMappers
import com.vallelix.viewmodel.coroutines.CoViewModel

class NotificationsScreenViewModel(
    interactor: NotificationsScreenInteractor,
    private val commonMappers: CommonMappers
) : CoViewModel<NotificationsScreenAction, NotificationsScreenResult, NotificationsScreenState>(interactor) {

    /**
     * The init block runs once per view model instance, so InitMainTopBar is posted once for each
     * instance.
     */
    init {
        postAction(NotificationsScreenAction.InitMainTopBar)
    }

    override fun getDefaultState(): NotificationsScreenState = NotificationsScreenState(user = null)

    override fun stateReducer(): (
        prevState: NotificationsScreenState, result: NotificationsScreenResult
    ) -> NotificationsScreenState = { prevState, result ->
        when (result) {
            is NotificationsScreenResult.UserProfileLoaded -> {
                // copy replaces only user, the state's single field. The nullable networkResponse
                // and pronounsList go to the mapper unchanged.
                prevState.copy(
                    commonMappers.mapToUserUiModel(
                        result.user,
                        result.networkResponse,
                        result.pronounsList
                    )
                )
            }
        }
    }
}
