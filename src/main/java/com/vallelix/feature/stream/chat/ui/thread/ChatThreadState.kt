/*
 * Holds the chat thread screen's state: a loading flag, composer visibility, and one-shot events
 * for errors, the channel cid and navigation.
 */
package com.vallelix.feature.stream.chat.ui.thread

import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * Each instance, copies included, gets its own new UiStateWithIdDelegate.
 */
data class ChatThreadState(
    val isLoading: Boolean,
    val onError: OneShot<Throwable?>,
    val channelCid: OneShot<String>,
    val navigateTo: OneShot<NavigateTo?>,
    val isComposerVisible: Boolean,
) : UiStateWithId by UiStateWithIdDelegate()
