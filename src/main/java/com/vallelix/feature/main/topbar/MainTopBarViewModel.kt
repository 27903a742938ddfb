/*
 * Holds the state of the main screen's top bar. The interactor is handed to CoViewModel, and
 * stateReducer folds each result into the current state. init posts a single Init action carrying
 * the route. Each result type fills only its own part of the state, so the title and search flags,
 * the user, the announcement and the compose options change independently. Titles are looked up
 * from string resources by route.
 */
package com.vallelix.feature.main.topbar

import com.vallelix.ui.models.mappers.CommonMappers
import com.vallelix.usecase.StringProvider
import com.vallelix.viewmodel.coroutines.CoViewModel
import nl.vallelix.libema.R

class MainTopBarViewModel(
    interactor: MainTopBarInteractor,
    private val commonMappers: CommonMappers,
    private val stringProvider: StringProvider
) : CoViewModel<MainTopBarAction, MainTopBarResult, MainTopBarState>(interactor) {

    /**
     * Starting state before any result arrives: an empty title, every flag off, no user, no
     * announcement and no compose options.
     */
    override fun getDefaultState(): MainTopBarState {
        return MainTopBarState(
            title = "",
            isShowSearch = false,
            isShowComposeButton = false,
            isShowScheduledPosts = false,
            user = null,
            featureAnnouncement = null,
            composeOptions = emptyList()
        )
    }

    /**
     * Each branch copies only the fields its result carries and leaves the rest as earlier results
     * set them. isShowComposeButton is derived rather than passed in. It is true only when the
     * loaded compose options list has at least one entry, so an empty list hides the button.
     */
    override fun stateReducer(): (MainTopBarState, MainTopBarResult) -> MainTopBarState = { state, result ->
        when (result) {
            is MainTopBarResult.ShowTopBar -> state.copy(
                title = getMainTopBarTitle(result),
                isShowSearch = result.isShowSearch,
                isShowScheduledPosts = result.isShowScheduledPosts
            )
            is MainTopBarResult.UserProfileLoaded -> state.copy(
                user = commonMappers.mapToUserUiModel(
                    user = result.user,
                    networkResponse = result.networkResponse,
                    pronounsList = result.pronounsList
                )
            )
            is MainTopBarResult.FeatureAnnouncementLoaded -> state.copy(
                featureAnnouncement = MainTopBarState.FeatureAnnouncement(
                    featureToggle = result.featureToggle,
                    isVisible = result.isVisible
                )
            )
            is MainTopBarResult.ComposeOptionsLoaded -> state.copy(
                isShowComposeButton = result.composeOptions.isNotEmpty(),
                composeOptions = result.composeOptions
            )
        }
    }

    /**
     * The isInitialized guard means repeated calls post Init only once, and any route passed on a
     * later call is ignored.
     */
    fun init(route: MainRoute) {
        if (isInitialized()) return
        postAction(MainTopBarAction.Init(route = route))
        markAsInitialized()
    }

    /**
     * Routes other than Feed, Chat, News and Notifications get an empty title. News is matched by
     * type with "is", so every News instance maps to the same NEWS string.
     */
    private fun getMainTopBarTitle(result: MainTopBarResult.ShowTopBar): String {
        return when (result.route) {
            MainRoute.Feed -> {
                stringProvider.getStringById(R.string.FEED)
            }
            MainRoute.Chat -> {
                stringProvider.getStringById(R.string.CHAT)
            }
            is MainRoute.News -> {
                stringProvider.getStringById(R.string.NEWS)
            }
            MainRoute.Notifications -> {
                stringProvider.getStringById(R.string.NOTIFICATIONS)
            }
            else -> ""
        }
    }
}
