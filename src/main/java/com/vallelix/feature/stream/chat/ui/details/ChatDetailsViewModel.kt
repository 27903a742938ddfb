/*
 * Turns UI calls into actions posted to the interactor, then folds the interactor's results into a
 * member-management state. The public methods only post actions. The reducer copies the previous
 * state and changes just the field that each result kind owns. Snackbar messages and the
 * open-add-member signal are carried as OneShot values.
 */
package com.vallelix.feature.stream.chat.ui.details

import com.vallelix.feature.stream.chat.utils.error.StreamErrorFormatter
import com.vallelix.ui.composable.snackbar.SnackbarData
import com.vallelix.usecase.StringProvider
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result

class ChatDetailsViewModel(
    chatDetailsInteractor: ChatDetailsInteractor,
    private val stringProvider: StringProvider,
    private val streamErrorFormatter: StreamErrorFormatter,
) : CoViewModel<Action, Result, GroupChatMemberManagementState>(chatDetailsInteractor) {
    /**
     * Starts with no members and empty one-shots, so no snackbar or add-member screen is requested
     * before a result arrives.
     */
    override fun getDefaultState(): GroupChatMemberManagementState =
        GroupChatMemberManagementState(
                onOpenAddMember = OneShot.empty(),
                members = emptyList(),
                showSnackbar = OneShot.empty(),
            )

    override fun stateReducer(): (GroupChatMemberManagementState, Result) -> GroupChatMemberManagementState =
        { prevState, result ->
            when (result) {
                is ChatDetailsResult.MembersListUpdated -> {
                    prevState.copy(members = result.members)
                }
                is ChatDetailsResult.OnAddMembersOpened -> {
                    // Builds a new OneShot for each result, so every open request yields its own
                    // event object.
                    prevState.copy(onOpenAddMember = OneShot(Unit))
                }
                is ChatDetailsResult.MembersAdded -> {
                    val snackbarMessage = stringProvider.getGroupMembersAddedString()
                    prevState.copy(
                        showSnackbar = OneShot(SnackbarData(message = snackbarMessage)),
                    )
                }
                is ChatDetailsResult.Error -> {
                    // Errors become snackbar text through the formatter and leave the member list
                    // untouched.
                    val snackbarMessage = streamErrorFormatter.format(result.error)
                    prevState.copy(
                        showSnackbar = OneShot(SnackbarData(message = snackbarMessage)),
                    )
                }

                else -> {
                    // Any result type not matched above returns the previous state unchanged.
                    prevState
                }
            }
        }

    /**
     * Because memberEids is a Set, duplicate ids are already collapsed before the action is
     * posted.
     */
    fun addMembers(
        channelId: String,
        memberEids: Set<String>,
    ) {
        postAction(ChatDetailsAction.AddMembers(channelId = channelId, memberEids = memberEids))
    }

    fun subscribeToMembers(channelId: String) {
        postAction(ChatDetailsAction.SubscribeToMembers(channelId = channelId))
    }

    fun openAddMembers(channelId: String) {
        postAction(ChatDetailsAction.OpenAddMembers(channelId))
    }
}
