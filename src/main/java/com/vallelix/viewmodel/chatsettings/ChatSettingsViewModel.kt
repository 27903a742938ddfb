/*
 * Backs the chat settings screen by turning UI calls into ChatSettingsAction objects that are
 * posted through CoViewModel to the interactor, and by folding each returned ChatSettingsResult
 * into a new ChatSettingsState copy in stateReducer. The header title, avatar and member count are
 * worked out locally from the loaded conversation and current user, with StringProvider supplying
 * the localized text. Participant rows are mapped into UserUiModel here, with the current user
 * always listed first. Events such as errors, navigation and the participant eid list are stored
 * as OneShot values instead of plain fields.
 */
package com.vallelix.viewmodel.chatsettings

import com.vallelix.module.data.model.domain.ConversationModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.service.Status
import com.vallelix.ui.models.UserUiModel
import com.vallelix.usecase.StringProvider
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

class ChatSettingsViewModel(
    interactor: ChatSettingsInteractor,
    private val stringProvider: StringProvider
) : CoViewModel<ChatSettingsAction, ChatSettingsResult, ChatSettingsState>(interactor) {

    /**
     * The arguments are positional, so their order must match the ChatSettingsState constructor;
     * the trailing four OneShot.empty() values start every one-shot field with no pending event.
     */
    override fun getDefaultState() = ChatSettingsState(
        "",
        null,
        0,
        emptyList(),
        false,
        true,
        false,
        false,
        OneShot.empty(),
        OneShot.empty(),
        OneShot.empty(),
        OneShot.empty()
    )

    override fun stateReducer(): (ChatSettingsState, ChatSettingsResult) -> ChatSettingsState = { prevState, result ->
        when (result) {
            is ChatSettingsResult.ChatLoaded -> {
                // The header is rebuilt from scratch on each ChatLoaded, so title, avatar and
                // count always reflect the latest conversation rather than being merged with
                // earlier values.
                val chatHeader = formatHeader(result.chat, result.currentUser)
                prevState.copy(
                    title = chatHeader.title,
                    imageUrl = chatHeader.avatar,
                    numberOfUsers = chatHeader.numberOfUsers
                )
            }
            is ChatSettingsResult.ParticipantsLoaded -> {
                // The participant list is replaced on each ParticipantsLoaded, not appended to.
                // Each element of otherUsers is cast to Triple<UserModel, Status, Boolean> without
                // a check, so the interactor must deliver exactly that shape.
                prevState.copy(
                    participants = listOf(result.currentUser.toUiModel(isCurrentUser = true)) +
                        result.otherUsers.map { @Suppress("UNCHECKED_CAST") (it as Triple<UserModel, Status, Boolean>).toUiModel() }
                )
            }
            is ChatSettingsResult.LoadingStarted -> prevState.copy(isLoading = true, hasError = false)
            is ChatSettingsResult.LoadingFinished -> prevState.copy(isLoading = false)
            is ChatSettingsResult.LoadingError -> prevState.copy(hasError = true, isLoading = false)
            is ChatSettingsResult.Error -> prevState.copy(error = OneShot(result.error))
            is ChatSettingsResult.HasMoreChanged -> prevState.copy(hasMore = result.hasMore)
            is ChatSettingsResult.ParticipantEidsLoaded -> prevState.copy(participantEids = OneShot(result.eids))
            is ChatSettingsResult.EditModeChanges -> prevState.copy(isEditMode = result.isEditMode)
            is ChatSettingsResult.NavigateToUser -> prevState.copy(navigateToUser = OneShot(result.userEid))
            is ChatSettingsResult.BlockNavigateToAnonymizedUser -> prevState.copy(
                blockNavigateToAnonymizedUser = OneShot(Unit)
            )
        }
    }

    /**
     * Header and first page are requested together; the participant page always starts at offset
     * 0.
     */
    fun loadData(networkEid: String, chatEid: String) {
        postAction(ChatSettingsAction.LoadHeader(networkEid, chatEid))
        postAction(ChatSettingsAction.LoadParticipants(networkEid, chatEid, 0))
    }

    fun onUserClicked(networkEid: String, userEid: String) {
        postAction(ChatSettingsAction.NavigateToUser(networkEid, userEid))
    }

    /**
     * Local formatted title name for the Conversation header
     *
     * - if there is a title defined, it is used.
     * - otherwise a title is constructed based on participants
     * - in case total participants reach 1 the current user name might be displayed as "Group Chat" title
     * - in case total participants reach 3 the names of the two other participants are displayed
     * - On other cases the "Group Chat" title will have a style like "JohnSnow +2"
     */
    @SuppressWarnings("ReturnCount", "MagicNumber")
    private fun formatHeader(chat: ConversationModel, currentUser: UserModel): ChatHeader {
        // A nonblank group title is used as is; otherwise the title is built from participant
        // first names.
        return when (val details = chat.details) {
            is ConversationModel.ConversationDetail.Group ->
                ChatHeader(
                    if (details.title.isNullOrBlank()) {
                        when {
                            // A count of 0 is passed with the current user's first name, since
                            // nobody else is in the chat.
                            details.numParticipants == 1 -> {
                                // only current user in chat so show the title as "current user name Group Chat"
                                stringProvider.getGroupChatTitle(currentUser.name.firstName, 0)
                            }
                            // With three members, filtering out the current user leaves the two
                            // others, which become first and last. This needs at least one other
                            // participant in the list, or first() throws.
                            details.numParticipants == 3 -> {
                                val externalUsersFildst = chat.participants
                                    .filter { it.eid != currentUser.eid }
                                    .map { it.name.firstName }
                                stringProvider.getGroupChatTitle(
                                    externalUsersFildst.first(),
                                    externalUsersFildst.last()
                                )
                            }
                            else -> {
                                // first participant that is not the current user
                                val firstNotCurrentUser = chat.participants.first { it.eid != currentUser.eid }
                                // The count excludes the named participant and the current user;
                                // for example, 5 members with "Anna" first gives
                                // getGroupChatTitle("Anna", 3).
                                stringProvider.getGroupChatTitle(
                                    firstNotCurrentUser.name.firstName,
                                    details.numParticipants - 2
                                )
                            }
                        }
                    } else {
                        // This is never null here, because the isNullOrBlank branch above has
                        // already handled null and blank titles.
                        details.title!!
                    },
                    details.iconThumbnailUrl,
                    details.numParticipants
                )
            is ConversationModel.ConversationDetail.Single ->
                // the chat partner
                chat.participants.first { it.eid != currentUser.eid }.let {
                    // A one-to-one chat always reports 2 users and shows the partner's full name
                    // and small avatar; first throws if no participant other than the current user
                    // exists.
                    ChatHeader(
                        it.name.fullName,
                        it.avatarUrlSmall,
                        2
                    )
                }
        }
    }

    /**
     * For the current user, youString is appended in parentheses after the full name; a null
     * isExternal becomes false.
     */
    private fun UserModel.toUiModel(isCurrentUser: Boolean): UserUiModel {
        return UserUiModel(
            eid = eid,
            name = "${name.fullName}${if (isCurrentUser) " (${stringProvider.youString})" else ""}",
            avatarUri = avatarUrlSmall,
            jobTitle = jobTitle,
            isExternal = isExternal ?: false,
            userState = userState
        )
    }

    /**
     * The second value of the Triple is the user's status and the third its DND flag.
     * External defaults to false when unknown.
     */
    private fun Triple<UserModel, Status, Boolean>.toUiModel(): UserUiModel {
        // Unlike the current-user mapping, this one fills onlineStatus and isDnd from the triple
        // and never adds the youString suffix.
        return UserUiModel(
            eid = this.first.eid,
            name = this.first.name.fullName,
            avatarUri = this.first.avatarUrlSmall,
            jobTitle = this.first.jobTitle,
            onlineStatus = this.second,
            isDnd = this.third,
            isExternal = first.isExternal ?: false,
            userState = first.userState
        )
    }

    data class ChatHeader(val title: String, val avatar: String?, val numberOfUsers: Int)

    /**
     * The caller supplies the offset; the loaded page replaces the shown list through the reducer.
     */
    fun loadMoreParticipants(networkEid: String, chatEid: String, offset: Int) {
        postAction(ChatSettingsAction.LoadParticipants(networkEid, chatEid, offset))
    }

    /**
     * Nothing is added at this point; this only requests the chat's participant eids, which come
     * back as the participantEids one-shot.
     */
    fun onAddParticipantsClicked(networkEid: String, chatEid: String) {
        postAction(ChatSettingsAction.LoadAllParticipantsEids(networkEid, chatEid))
    }

    fun addParticipants(
        networkEid: String,
        chatEid: String,
        selectedUsers: Collection<String>
    ) {
        postAction(ChatSettingsAction.AddParticipants(networkEid, chatEid, selectedUsers))
    }

    fun endEditModeWithoutChanges() {
        postAction(ChatSettingsAction.FinishEditMode)
    }

    /**
     * UpdateTitle is posted before FinishEditMode, so the title update is queued ahead of leaving
     * edit mode; the title is sent even when unchanged.
     */
    fun endEditMode(networkEid: String, chatEid: String, title: String) {
        postAction(ChatSettingsAction.UpdateTitle(networkEid, chatEid, title))
        postAction(ChatSettingsAction.FinishEditMode)
    }

    fun startEditMode() {
        postAction(ChatSettingsAction.StartEditMode)
    }

    /**
     * Note that fileUri comes first here, unlike the other methods, which begin with networkEid.
     */
    fun uploadChatAvatar(fileUri: String, networkEid: String, chatEid: String) {
        postAction(ChatSettingsAction.UploadAvatar(fileUri, networkEid, chatEid))
    }
}
