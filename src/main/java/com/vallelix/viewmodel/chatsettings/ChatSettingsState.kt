package com.vallelix.viewmodel.chatsettings

import com.vallelix.ui.models.UserUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * State of the chat settings screen; the OneShot fields fire once per event so a re-rendered state
 * does not repeat an error or a navigation.
 */
data class ChatSettingsState(
    val title: String,
    val imageUrl: String?,
    val numberOfUsers: Int,
    val participants: List<UserUiModel>,
    val hasMore: Boolean,
    val isLoading: Boolean,
    val hasError: Boolean,
    val isEditMode: Boolean,
    val error: OneShot<Throwable>,
    val participantEids: OneShot<Collection<String>>,
    val navigateToUser: OneShot<String>,
    val blockNavigateToAnonymizedUser: OneShot<Unit>
) : UiStateWithId by UiStateWithIdDelegate()
