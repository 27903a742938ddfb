/*
 * Screen state holding the optional user for the avatar action; its UiStateWithId members come
 * from a delegate.
 */
package com.vallelix.feature.news.list

import com.vallelix.ui.models.UserUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate

data class NewsListScreenState(
    val user: UserUiModel?
) : UiStateWithId by UiStateWithIdDelegate()
