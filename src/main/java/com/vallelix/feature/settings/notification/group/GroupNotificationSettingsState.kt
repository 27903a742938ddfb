/*
 * Immutable screen state for group notification settings, with the error wrapped in OneShot;
 * UiStateWithId is delegated to a new UiStateWithIdDelegate built with each instance, copies
 * included.
 */
package com.vallelix.feature.settings.notification.group

import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class GroupNotificationSettingsState(
    val items: List<GroupNotificationUiModel>,
    val isLoading: Boolean,
    val isLastPage: Boolean,
    val error: OneShot<Throwable>,
    val title: String
) : UiStateWithId by UiStateWithIdDelegate()
