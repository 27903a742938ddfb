/*
 * Shows a dropdown of options for one message, loaded through MessageOptionsViewModel, and passes
 * the chosen option to onApplyAction. The option is passed either at once or after a confirmation
 * dialog or a date-picking bottom sheet. The view model's UI state drives the flow: its options
 * list fills the menu, and three fields (applyAction, showConfirmation, showConfirmationWithDate)
 * are each read with get(state) in a LaunchedEffect keyed on that field. Pending confirmations are
 * copied into remembered local state, so the dialog or sheet stays in composition until the user
 * cancels or confirms. Direct actions also log an analytics event and close the menu.
 */
package com.vallelix.feature.options

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.vallelix.feature.options.message.Confirmation
import com.vallelix.feature.options.message.MessageOption
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.feature.options.message.MessageOptionsViewModel
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.Message
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import kotlinx.coroutines.launch

@Composable
fun MessageOptionsDropdownMenu(
    model: Message,
    onDismissRequest: () -> Unit = {},
    onApplyAction: (MessageOptionsFragment.ActionsListener.ActionData) -> Unit = {},
) {
    val analyticsWrapper = LocalAnalyticsWrapper.current
    val windowInfo = LocalWindowInfo.current
    // Converts the window width from pixels to dp with the current density, so the menu's minimum
    // width can be a fraction of it; for example, 1080 px at density 3 gives 360 dp, so the menu
    // is at least 252 dp wide.
    val screenWidthDp = with(LocalDensity.current) { windowInfo.containerSize.width.toDp() }

    val messageOptionsViewModel = hiltViewModel<MessageOptionsViewModel>()

    val state by messageOptionsViewModel.observeUiState()
    // Starts true so the menu opens at once; it turns false on dismiss or after a direct action,
    // and nothing in this function sets it back to true.
    val showMessageOptionsDropdown = remember { mutableStateOf(true) }
    // A non-null value keeps MessageOptionConfirmationDialog in composition; cancelling or
    // confirming sets it to null.
    val pendingConfirmation = remember { mutableStateOf<Confirmation?>(null) }
    // Works like pendingConfirmation, but for the bottom sheet that asks for a date.
    val pendingConfirmationWithDate = remember { mutableStateOf<Confirmation?>(null) }

    // Keyed on Unit, so the load runs once per entry into composition, not on every recomposition;
    // it sends the message eid and the ordinals of TRANSLATE and REMOVE_TRANSLATION as an
    // IntArray.
    LaunchedEffect(Unit) {
        messageOptionsViewModel.loadData(
            model.eid,
            listOf(OptionType.TRANSLATE, OptionType.REMOVE_TRANSLATION).map { it.ordinal }.toIntArray(),
        )
    }

    // Until the view model yields at least one option, no menu is shown, so an empty list renders
    // nothing.
    if (state.options.isNotEmpty() && showMessageOptionsDropdown.value) {
        DropdownMenu(
            expanded = showMessageOptionsDropdown.value,
            onDismissRequest = {
                onDismissRequest()
                showMessageOptionsDropdown.value = false
            },
            modifier = Modifier.defaultMinSize(
                minWidth = screenWidthDp * 0.7f, // 70% of the window width
            ),
            containerColor = VallelixTheme.colorScheme.bgPrimary,
        ) {
            state.options.forEach { messageOption ->
                MessageOptionItem(
                    option = messageOption,
                    onClick = { messageOptionsViewModel.onOptionSelected(messageOption) },
                )
            }
        }
    }

    // Re-runs whenever the applyAction object changes; when get(state) returns null, nothing
    // happens.
    LaunchedEffect(state.applyAction) {
        state.applyAction.get(state)?.let { messageOption ->
            onApplyAction(
                MessageOptionsFragment.ActionsListener.ActionData(
                    messageOption.optionType,
                    messageOption.messageEid,
                    messageOption.messageType.type,
                    authorEid = messageOption.authorEid,
                )
            )
            // Only this direct path logs analytics and hides the menu; the ActionData built here
            // carries no date.
            sendAnalyticsForMessageOption(analyticsWrapper, messageOption)
            showMessageOptionsDropdown.value = false
        }
    }

    // Copies the confirmation into local state, so the dialog stays up regardless of later changes
    // to this state field.
    LaunchedEffect(state.showConfirmation) {
        state.showConfirmation.get(state)?.let { confirmation ->
            pendingConfirmation.value = confirmation
        }
    }

    LaunchedEffect(state.showConfirmationWithDate) {
        state.showConfirmationWithDate.get(state)?.let { confirmation ->
            pendingConfirmationWithDate.value = confirmation
        }
    }

    // On confirm, the state is cleared before the action is passed on, so the dialog leaves
    // composition; this path neither logs analytics nor hides the menu.
    pendingConfirmation.value?.let { confirmation ->
        MessageOptionConfirmationDialog(
            confirmation = confirmation,
            onCancel = { pendingConfirmation.value = null },
            onConfirm = {
                pendingConfirmation.value = null
                onApplyAction(
                    MessageOptionsFragment.ActionsListener.ActionData(
                        optionType = confirmation.option.optionType,
                        messageEid = confirmation.option.messageEid,
                        messageType = confirmation.option.messageType.type,
                        authorEid = confirmation.option.authorEid,
                    )
                )
            },
        )
    }

    pendingConfirmationWithDate.value?.let { confirmation ->
        val coroutineScope = rememberCoroutineScope()
        // Skipping the partial state opens the sheet fully expanded.
        val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        MessageOptionConfirmationWithDateBottomSheet(
            confirmation = confirmation,
            state = modalBottomSheetState,
            onDismissRequest = {
                pendingConfirmationWithDate.value = null
            },
            onCancel = {
                coroutineScope.launch {
                    // hide() suspends until the sheet has animated away; clearing the state only
                    // afterwards keeps the sheet composed for that animation.
                    modalBottomSheetState.hide()
                    pendingConfirmationWithDate.value = null
                }
            },
            onConfirm = { dateTime ->
                onApplyAction(
                    MessageOptionsFragment.ActionsListener.ActionData(
                        confirmation.option.optionType,
                        confirmation.option.messageEid,
                        confirmation.option.messageType.type,
                        dateTime,
                        confirmation.option.authorEid,
                    )
                )

                // Hide the bottom sheet
                coroutineScope.launch {
                    // onApplyAction has already run with the picked dateTime as its fourth
                    // argument; the sheet is then hidden and cleared the same way as on cancel.
                    modalBottomSheetState.hide()
                    pendingConfirmationWithDate.value = null
                }
            },
        )
    }
}

/**
 * Logs "More menu item opened" with the option's tracking property and its message type string.
 */
private fun sendAnalyticsForMessageOption(analyticsWrapper: AnalyticsWrapper, messageOption: MessageOption) {
    analyticsWrapper.logEvent(
        Event.SimpleEvent(
            "More menu item opened",
            mapOf(
                "Menu option" to messageOption.optionType.toTrackingProperty(),
                "Content type" to messageOption.messageType.type,
            ),
        ),
    )
}

/**
 * Draws one menu row: a main label, an optional second line and a 16 dp icon.
 */
@Composable
private fun MessageOptionItem(
    option: MessageOption,
    onClick: (MessageOption) -> Unit = {},
) {
    DropdownMenuItem(
        text = {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Terminal options use the error text colour, and their icon uses the error tint.
                Text(
                    text = option.text,
                    color = if (option.isTerminalOption) VallelixTheme.colorScheme.textErrorPrimary else VallelixTheme.colorScheme.textPrimary,
                    style = VallelixTheme.typography.textMdRegular,
                )
                // The secondary line appears only when textSecondary is not null.
                option.textSecondary?.let { description ->
                    Text(
                        text = description,
                        color = VallelixTheme.colorScheme.textBrandPrimary,
                        style = VallelixTheme.typography.textXsMedium,
                    )
                }
            }
        },
        onClick = { onClick(option) },
        leadingIcon = {
            Icon(
                modifier = Modifier.size(16.dp),
                painter = painterResource(id = option.iconResId),
                contentDescription = option.text,
                tint = if (option.isTerminalOption) VallelixTheme.colorScheme.utilityError500 else VallelixTheme.colorScheme.fgTertiary,
            )
        },
    )
}
