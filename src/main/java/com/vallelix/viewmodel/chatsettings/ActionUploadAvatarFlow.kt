/*
 * Streams the interactor's avatar-upload results into the collector; invoke stays suspended
 * throughout, and any failure of that flow propagates to the caller.
 */
package com.vallelix.viewmodel.chatsettings

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ActionUploadAvatarFlow(
    private val interactor: ChatSettingsInteractor,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ChatSettingsResult>,
        action: ChatSettingsAction.UploadAvatar,
    ) {
        collector.emitAll(interactor.uploadAvatar(action))
    }
}
