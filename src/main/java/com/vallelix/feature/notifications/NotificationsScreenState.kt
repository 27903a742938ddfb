/*
 * Holds the notifications screen's optional user UI model and implements UiStateWithId through a
 * delegate.
 */
package com.vallelix.feature.notifications

import com.vallelix.ui.models.UserUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate

data class NotificationsScreenState(val user: UserUiModel?) : UiStateWithId by UiStateWithIdDelegate()
