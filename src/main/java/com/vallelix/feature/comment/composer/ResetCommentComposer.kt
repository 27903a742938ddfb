/*
 * Clears the comment composer's shared state and starts a new draft in the view model under a
 * fresh message id. It then hides the keyboard, drops focus and closes any open edit.
 */
package com.vallelix.feature.comment.composer

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import com.vallelix.feature.compose.message.ComposeMessageViewModel
import com.vallelix.module.data.model.domain.MentionModel
import com.vallelix.util.CommonUtils
import kotlinx.coroutines.delay

/**
 * Suspends for the 200 ms delay, so it must be called from a coroutine.
 */
suspend fun resetCommentComposer(
    viewModel: ComposeMessageViewModel,
    parentEid: String?,
    parentCommentEid: String?,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    editCommentEid: String?,
    textFieldValue: MutableState<TextFieldValue>,
    mentions: MutableState<List<MentionModel>>,
    messageEid: MutableState<String>,
    isEditing: MutableState<Boolean>,
    onCancelEdit: () -> Unit,
) {
    textFieldValue.value = TextFieldValue("")
    mentions.value = emptyList()
    // The fresh id is stored first so initNewComment receives it.
    messageEid.value = CommonUtils.createComposerMessageEid()
    viewModel.initNewComment(
        messageEid = messageEid.value,
        parentEid = parentEid,
        parentCommentEid = parentCommentEid,
        isEdit = false,
    )
    delay(timeMillis = 200)
    keyboardController?.hide()
    focusManager.clearFocus(force = true)
    // Only an open edit, marked by a non-null id, is cancelled.
    if (editCommentEid != null) onCancelEdit()
}
