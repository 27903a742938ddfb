/*
 * Loads the user shown in the news list screen's main top bar. On creation it posts
 * InitMainTopBar. Each UserProfileLoaded result that comes back is mapped by CommonMappers into
 * the user UI model kept in state.
 */
package com.vallelix.feature.news.list

import com.vallelix.ui.models.mappers.CommonMappers
import com.vallelix.viewmodel.coroutines.CoViewModel

class NewsListScreenViewModel(
    interactor: NewsListScreenInteractor,
    private val commonMappers: CommonMappers
) : CoViewModel<NewsListScreenAction, NewsListScreenResult, NewsListScreenState>(interactor) {

    init {
        // Posted from init so loading starts as soon as the view model exists, without the screen
        // calling anything.
        postAction(NewsListScreenAction.InitMainTopBar)
    }

    /**
     * user stays null until the first UserProfileLoaded result is reduced.
     */
    override fun getDefaultState() = NewsListScreenState(null)

    override fun stateReducer(): Reduce<NewsListScreenState, NewsListScreenResult> = { prevState, result ->
        when (result) {
            is NewsListScreenResult.UserProfileLoaded -> {
                prevState.copy(
                    user = commonMappers.mapToUserUiModel(
                        user = result.user,
                        networkResponse = result.networkResponse,
                        pronounsList = result.pronounsList
                    )
                )
            }
        }
    }
}
