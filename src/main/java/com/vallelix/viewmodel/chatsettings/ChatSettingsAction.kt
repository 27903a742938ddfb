/*
 * Defines the closed set of requests a chat settings handler can receive. Because the class is
 * sealed, a `when` over it can be exhaustive, and every case that carries data except
 * NavigateToUser identifies its target by networkEid and chatEid.
 */
package com.vallelix.viewmodel.chatsettings

sealed class ChatSettingsAction {

    /**
     * Data objects carry no payload, so each of these is a single shared instance.
     */
    data object StartEditMode : ChatSettingsAction()

    data object FinishEditMode : ChatSettingsAction()

    data class LoadHeader(
        val networkEid: String,
        val chatEid: String
    ) : ChatSettingsAction()

    data class LoadParticipants(
        val networkEid: String,
        val chatEid: String,
        val offset: Int
    ) : ChatSettingsAction()

    data class LoadAllParticipantsEids(
        val networkEid: String,
        val chatEid: String
    ) : ChatSettingsAction()

    data class UpdateTitle(
        val networkEid: String,
        val chatEid: String,
        val title: String
    ) : ChatSettingsAction()

    data class UploadAvatar(
        val uri: String,
        val networkEid: String,
        val chatEid: String
    ) : ChatSettingsAction()

    /**
     * usersToAdd is typed as a plain Collection, so whether it may hold duplicates or keep an
     * order depends on what the caller passes.
     */
    data class AddParticipants(
        val networkEid: String,
        val chatEid: String,
        val usersToAdd: Collection<String>
    ) : ChatSettingsAction()

    data class NavigateToUser(
        val networkEid: String,
        val userEid: String
    ) : ChatSettingsAction()
}
