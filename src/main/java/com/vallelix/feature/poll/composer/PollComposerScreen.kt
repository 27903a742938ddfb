/*
 * Runs a poll composer screen. PollComposerScreen gets the Hilt ComposePollViewModel, the
 * activity, focus and keyboard controllers, and passes state to the stateless
 * PollComposerScreenContent, which lays out the recipient section, question and description
 * fields, answer rows and settings. User input travels up as UiAction values into handleUiAction,
 * which turns each one into a view model call. Question and description text live in local
 * TextFieldValue state, and every edit pushes both texts to savePollChanges. One-shot fields of
 * the state are watched with LaunchedEffect to close the screen or report a failure.
 */
package com.vallelix.feature.poll.composer

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.vallelix.composable.ExecuteOnFirstLoad
import com.vallelix.composable.composer.ComposerCardItem
import com.vallelix.composable.composer.ComposerRecipientSection
import com.vallelix.composable.composer.ComposerSettings
import com.vallelix.composable.composer.textfield.BaseTextField
import com.vallelix.composable.composer.textfield.MaxLengthTextFieldIndicator
import com.vallelix.composable.composer.textfield.TitleTextField
import com.vallelix.composable.dialog.BasicAlertDialog
import com.vallelix.composable.dialog.UnsavedChangesDialog
import com.vallelix.composable.topbar.ComposerTopBar
import com.vallelix.error.ErrorHandler
import com.vallelix.feature.compose.message.RecipientUiModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.feature.compose.poll.ComposePollState
import com.vallelix.feature.compose.poll.ComposePollViewModel
import com.vallelix.feature.groupselection.GroupSelectionActivity
import com.vallelix.feature.groupselection.GroupSelectionCollectionType
import com.vallelix.feature.groupselection.rememberGroupSelectionLauncher
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.InputAnswerUiModel
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.compositionlocal.LocalStatusBarStyle
import com.vallelix.util.compositionlocal.StatusBarStyle
import com.vallelix.util.ui.compose.TextFieldValueChanges
import com.vallelix.util.uiactions.OnAnswerChange
import com.vallelix.util.uiactions.OnBack
import com.vallelix.util.uiactions.OnCancelUnsavedChangesDialog
import com.vallelix.util.uiactions.OnChangeRecipient
import com.vallelix.util.uiactions.OnConfirmUnsavedChangesDialog
import com.vallelix.util.uiactions.OnRemoveAnswer
import com.vallelix.util.uiactions.OnSubmit
import com.vallelix.util.uiactions.OnToggleCommentable
import com.vallelix.util.uiactions.OnToggleReactable
import com.vallelix.util.uiactions.UiAction
import nl.vallelix.libema.R

/**
 * Entry point. A non-null pollEid marks edit mode. A non-null recipientEid is preselected on first
 * load. isNonChangeableRecipient locks the recipient picker. onNavigateTo only ever receives
 * CloseScreen from this screen.
 */
@Composable
fun PollComposerScreen(
    pollEid: String?,
    recipientEid: String?,
    isNonChangeableRecipient: Boolean,
    onNavigateTo: (NavigateTo) -> Unit
) {
    // The `as` cast throws at runtime if the hosting activity is null or is not an
    // AppCompatActivity. The activity is needed to build the picker intent and to report errors.
    val activity = LocalActivity.current as AppCompatActivity
    val focusManager = LocalFocusManager.current
    val keyboardManager = LocalSoftwareKeyboardController.current
    val statusBarStyle = LocalStatusBarStyle.current
    val viewModel: ComposePollViewModel = hiltViewModel()
    val state by viewModel.observeUiState()
    // The value comes from pollEid, but the remember key is recipientEid, so the flag is only
    // recomputed when recipientEid changes between compositions.
    val isEditing = remember(recipientEid) { mutableStateOf(pollEid != null) }
    // The callback casts the picker result to the Group extra and forwards its groupEid. A result
    // of any other subtype would throw ClassCastException here.
    val groupRecipientPickerLauncher = rememberGroupSelectionLauncher { selectedRecipient ->
        viewModel.selectRecipient((selectedRecipient as GroupSelectionActivity.SelectedRecipientExtra.Group).groupEid)
    }
    // The text state is kept with remember, not rememberSaveable, so it lasts across
    // recompositions only. In edit mode, the effect further down refills it from the view model
    // state.
    var questionTextFieldValue: TextFieldValue by remember { mutableStateOf(TextFieldValue("")) }
    var descriptionTextFieldValue: TextFieldValue by remember { mutableStateOf(TextFieldValue("")) }

    // The Unit key makes this run once when the screen enters composition, not on every state
    // change.
    LaunchedEffect(Unit) {
        statusBarStyle.value = StatusBarStyle.LIGHT_ADAPTIVE
    }

    // Loads the poll and the preselected recipient once
    ExecuteOnFirstLoad {
        // A null pollEid is passed through as is. The recipient is selected only after initPoll
        // has been called, in this order.
        viewModel.initPoll(pollEid)
        handleRecipientLoad(viewModel, recipientEid)
    }

    // Each handler stores the new value first and then sends both texts. Because the fields are
    // delegated state, reading `.text` right after the assignment already gives the new value. The
    // TextFieldValueChanges argument is ignored in both handlers.
    PollComposerScreenContent(
        state = state,
        questionTextFeldValue = questionTextFieldValue,
        descriptionTextFeldValue = descriptionTextFieldValue,
        onQuestionTextFeldValueChanged = { changedValue, _ ->
            questionTextFieldValue = changedValue
            viewModel.savePollChanges(questionTextFieldValue.text, descriptionTextFieldValue.text)
        },
        onDescriptionTextFeldValueChanged = { changedValue, _ ->
            descriptionTextFieldValue = changedValue
            viewModel.savePollChanges(questionTextFieldValue.text, descriptionTextFieldValue.text)
        },
        onUiAction = {
            handleUiAction(
                uiAction = it,
                viewModel = viewModel,
                isEditing = isEditing.value,
                isRecipientNonChangeable = isNonChangeableRecipient,
                focusManager = focusManager,
                keyboardManager = keyboardManager,
                activity = activity,
                groupRecipientPickerLauncher = groupRecipientPickerLauncher
            )
        }
    )

    // System back goes to the same onBackPressed call as the top bar's OnBack action, so both back
    // paths share one view model decision.
    BackHandler {
        viewModel.onBackPressed()
    }

    // Prefills the fields in edit mode only while both local fields are empty, so later state
    // updates never overwrite what the user typed. For example, state.question "Lunch?" arriving
    // after initPoll fills the question field. TextFieldValue(it) puts the cursor at the start of
    // the text.
    LaunchedEffect(state.question, state.description, isEditing.value) {
        if (isEditing.value &&
            questionTextFieldValue.text.isEmpty() && descriptionTextFieldValue.text.isEmpty()
        ) {
            state.question?.let { questionTextFieldValue = TextFieldValue(it) }
            state.description?.let { descriptionTextFieldValue = TextFieldValue(it) }
        }
    }

    // The effect restarts whenever a new OneShot instance is emitted. A non-null result from get
    // means the post succeeded, and the screen closes.
    LaunchedEffect(state.postPollSucceed) {
        if (state.postPollSucceed.get(state) != null) {
            onNavigateTo(CloseScreen)
        }
    }

    // Same pattern as above. Closing the composer, for example after changes are discarded, also
    // leads to CloseScreen.
    LaunchedEffect(state.closeComposer) {
        if (state.closeComposer.get(state) != null) {
            onNavigateTo(CloseScreen)
        }
    }

    // A failed post does not close the screen. The error goes to ErrorHandler with the activity as
    // context, and the user can retry.
    LaunchedEffect(state.postPollFailed) {
        state.postPollFailed.get(state)?.let {
            ErrorHandler.handleError(activity, it)
        }
    }
}

/**
 * Stateless layout that takes the state, the text values and callbacks. The preview drives it
 * directly without a view model. The question callback takes a nullable TextFieldValueChanges and
 * the description callback a non-null one, matching the field composables they are passed to.
 */
@Composable
private fun PollComposerScreenContent(
    state: ComposePollState,
    questionTextFeldValue: TextFieldValue,
    descriptionTextFeldValue: TextFieldValue,
    onQuestionTextFeldValueChanged: (TextFieldValue, TextFieldValueChanges?) -> Unit = { _, _ -> },
    onDescriptionTextFeldValueChanged: (TextFieldValue, TextFieldValueChanges) -> Unit = { _, _ -> },
    onUiAction: (UiAction) -> Unit
) {
    // The send button is enabled only while status is CAN_SEND. Each click creates a new OnSubmit
    // instance. Inside, the column consumes the navigation bar insets before imePadding, so the
    // keyboard padding does not add the bar height a second time.
    Scaffold(
        topBar = {
            ComposerTopBar(
                title = stringResource(id = R.string.START_POLL),
                enabled = state.status == ComposePollState.Status.CAN_SEND,
                onNavigateBack = { onUiAction(OnBack) },
                onButtonClick = { onUiAction(OnSubmit()) }
            )
        },
        containerColor = VallelixTheme.colorScheme.bgPrimaryAlt
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .consumeWindowInsets(WindowInsets.navigationBars)
                .imePadding(),
            verticalArrangement = Arrangement.Top
        ) {
            // The single recipient is wrapped in a one-item list. With no recipient, null is
            // passed instead of an empty list.
            ComposerRecipientSection(
                modifier = Modifier.fillMaxWidth(),
                avatarUrl = state.profileAvatarUrl,
                recipients = state.recipient?.let { listOf(it) },
                onClick = { onUiAction(OnChangeRecipient) }
            )
            // weight(1f) gives the body all height left under the recipient section, so the body
            // scrolls on its own while the section stays in place.
            ComposerBody(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                state = state,
                questionTextFeldValue = questionTextFeldValue,
                descriptionTextFeldValue = descriptionTextFeldValue,
                onQuestionTextFeldValueChanged = onQuestionTextFeldValueChanged,
                onDescriptionTextFeldValueChanged = onDescriptionTextFeldValueChanged,
                onUiAction = onUiAction
            )
        }
    }

    // The dialog is drawn outside the Scaffold and appears only while the view model sets
    // showUnsavedChangesDialog. Cancel maps to cancelUnsavedChangesDialog and confirm maps to
    // discardChanges.
    if (state.showUnsavedChangesDialog) {
        UnsavedChangesDialog(
            onCancel = { onUiAction(OnCancelUnsavedChangesDialog) },
            onConfirm = { onUiAction(OnConfirmUnsavedChangesDialog) }
        )
    }
}

/**
 * Scrollable form body. It only forwards values and callbacks, and holds no state besides its
 * scroll position.
 */
@Composable
private fun ComposerBody(
    modifier: Modifier,
    state: ComposePollState,
    questionTextFeldValue: TextFieldValue,
    descriptionTextFeldValue: TextFieldValue,
    onQuestionTextFeldValueChanged: (TextFieldValue, TextFieldValueChanges?) -> Unit,
    onDescriptionTextFeldValueChanged: (
        TextFieldValue,
        TextFieldValueChanges
    ) -> Unit = { _, _ -> },
    onUiAction: (UiAction) -> Unit
) {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        // The question field gets a maxLength of 100, and the description below gets 255. Any
        // limiting happens inside those field composables.
        TitleTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = VallelixTheme.spacing.spacingLg,
                    top = VallelixTheme.spacing.spacingLg,
                    end = VallelixTheme.spacing.spacingLg
                ),
            value = questionTextFeldValue,
            onValueChange = onQuestionTextFeldValueChanged,
            placeholder = stringResource(id = R.string.ASK_QUESTION_PLACEHOLDER),
            maxLength = 100
        )
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingSm))
        BaseTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = VallelixTheme.spacing.spacingLg),
            value = descriptionTextFeldValue,
            placeholder = stringResource(id = R.string.ADD_DESCRIPTION),
            maxLength = 255,
            onValueChange = onDescriptionTextFeldValueChanged
        )
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingLg))
        // Each answer callback wraps the row index into a UiAction, so the view model identifies
        // answers by list position.
        PollAnswers(
            state.answers,
            onAnswerTextChanged = { index, text ->
                onUiAction(
                    OnAnswerChange(
                        index,
                        text
                    )
                )
            },
            onAnswerRemove = { index -> onUiAction(OnRemoveAnswer(index)) }
        )
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingXl))
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = VallelixTheme.spacing.spacingLg),
            thickness = 1.dp,
            color = VallelixTheme.colorScheme.borderPrimary
        )
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingXl))
        // The toggles send the new checked value, not a flip request, so the view model stores
        // exactly what the switch shows.
        ComposerSettings(
            commentable = state.isCommentable,
            reactable = state.isReactable,
            onCommentableCheckChange = { onUiAction(OnToggleCommentable(it)) },
            onReactableCheckChange = { onUiAction(OnToggleReactable(it)) }
        )
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingXl))
    }
}

/**
 * Answer rows are emitted without keys, so remembered row state (interaction source, dialog flag)
 * follows list position. After a removal, row 2's slot shows the old row 3's answer, and only the
 * answer.text-keyed text is reset.
 */
@Composable
private fun ColumnScope.PollAnswers(
    answers: List<InputAnswerUiModel>,
    onAnswerTextChanged: (Int, String) -> Unit,
    onAnswerRemove: (Int) -> Unit
) {
    ComposerCardItem(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = VallelixTheme.spacing.spacingLg)
    ) {
        answers.forEachIndexed { index, answer ->
            PollAnswerTextField(index, answer, onAnswerTextChanged, onAnswerRemove)
        }
    }
}

/**
 * One answer row: a bare text field with a drawn underline, a placeholder, a length counter and a
 * remove button. The counter and the remove button are visible only while the row is focused.
 */
@Composable
private fun PollAnswerTextField(
    index: Int,
    answer: InputAnswerUiModel,
    onAnswerTextChanged: (Int, String) -> Unit,
    onAnswerRemove: (Int) -> Unit = {}
) {
    // This is a local copy of the text, reset whenever the model's answer.text changes. A null
    // text becomes an empty string.
    var answerText by remember(answer.text) { mutableStateOf(answer.text ?: "") }
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val activeColor = VallelixTheme.colorScheme.utilityBrandPrimary500
    val noActiveColor = VallelixTheme.colorScheme.borderDisabled
    // The keyboard shows Done only on the last row while it is empty, and Next otherwise. With
    // three rows, an empty third row shows Done, and typing "A" into it switches it to Next.
    val keyboardActions = KeyboardOptions.Default.copy(
        imeAction = if (answer.isLastItem && answerText.isEmpty()) ImeAction.Done else ImeAction.Next
    )

    // Input is cut to 255 characters before it is stored or reported. A 300-character paste keeps
    // and sends only the first 255.
    BasicTextField(
        modifier = Modifier.padding(horizontal = VallelixTheme.spacing.spacingLg),
        value = answerText,
        onValueChange = { changedValue ->
            val truncatedValue = changedValue.take(255)
            answerText = truncatedValue
            onAnswerTextChanged(index, truncatedValue)
        },
        textStyle = VallelixTheme.typography.textSmRegular.copy(
            color = VallelixTheme.colorScheme.textPrimary
        ),
        keyboardOptions = keyboardActions,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(activeColor),
        decorationBox = { innerTextField ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .drawWithCache {
                        // The underline is drawn behind the content. Reading `focused` inside the
                        // draw lambda makes a focus change repaint the line in the other colour.
                        onDrawBehind {
                            val strokeWidth = 1.dp.toPx()
                            val lineColor = if (focused) {
                                activeColor
                            } else {
                                noActiveColor
                            }

                            // The underline is 1dp thick and runs the full width along the bottom
                            // edge of the padded column.
                            drawLine(
                                color = lineColor,
                                start = Offset(0f, size.height),
                                end = Offset(size.width, size.height),
                                strokeWidth = strokeWidth
                            )
                        }
                    }
                    .padding(vertical = VallelixTheme.spacing.spacingLg),
                verticalArrangement = Arrangement.Top
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The Box stacks the placeholder and the text field, so the placeholder shows
                    // under the cursor in the same place.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .align(Alignment.CenterVertically),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The placeholder uses the local answerText, not answer.text, so it
                        // disappears on the first typed character before the view model answers.
                        if (answerText.isEmpty()) {
                            PollAnswerPlaceholder(index = index, answer = answer)
                        }
                        innerTextField()
                    }
                    // Alpha 0 hides the counter but keeps its space, so the row does not shift
                    // when focus changes. The counter receives answerText.length, for example 12,
                    // against 255.
                    MaxLengthTextFieldIndicator(
                        modifier = Modifier
                            .align(Alignment.Top)
                            .alpha(if (focused) 1f else 0f),
                        textLength = answerText.length,
                        maxLength = 255
                    )
                    Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingMd))
                    // Alpha 0 only hides the button and does not block clicks. That is why the
                    // button's own onClick ignores taps unless isFocused is true.
                    RemovePollAnswerButton(
                        modifier = Modifier
                            .align(Alignment.Top)
                            .alpha(if (focused) 1f else 0f),
                        answer = answer,
                        isFocused = focused
                    ) {
                        onAnswerRemove(index)
                    }
                }
            }
        }
    )
}

/**
 * The last row shows the add-option text, and the other rows show a numbered label of index + 1,
 * so index 0 reads as option 1. The two cases also use different text colours.
 */
@Composable
private fun PollAnswerPlaceholder(
    index: Int,
    answer: InputAnswerUiModel
) {
    val placeholderText = if (answer.isLastItem) {
        stringResource(R.string.POLL_ADD_OPTION_PLACEHOLDER)
    } else {
        stringResource(R.string.POLL_OPTION_PLACEHOLDER, (index + 1))
    }
    Text(
        text = placeholderText,
        color = if (answer.isLastItem) {
            VallelixTheme.colorScheme.textPlaceholder
        } else {
            VallelixTheme.colorScheme.textTertiary
        },
        style = VallelixTheme.typography.textSmRegular
    )
}

/**
 * Close icon for one answer row. Its confirmation dialog state is local to the row's composition
 * slot.
 */
@Composable
private fun RemovePollAnswerButton(
    modifier: Modifier,
    answer: InputAnswerUiModel,
    isFocused: Boolean,
    onRemove: () -> Unit
) {
    var showRemoveAnswerDialog by remember { mutableStateOf(false) }

    // Dp.Unspecified drops the minimum touch target, so the button measures exactly 24dp instead
    // of being enlarged.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified
    ) {
        // Taps do nothing unless the row is focused. The last row is removed at once when its
        // model text is null or empty. The last row with text, and any other row, open the
        // confirmation dialog instead.
        IconButton(
            onClick = {
                if (isFocused) {
                    if (answer.isLastItem) {
                        if (answer.text.isNullOrEmpty()) {
                            onRemove()
                        } else {
                            showRemoveAnswerDialog = true
                        }
                    } else {
                        showRemoveAnswerDialog = true
                    }
                }
            },
            modifier = modifier.size(24.dp)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_close_solid),
                contentDescription = stringResource(R.string.CLOSE),
                tint = VallelixTheme.colorScheme.textPlaceholder
            )
        }
    }

    // Cancel only hides the dialog. Confirm hides it first and then calls onRemove, so the flag is
    // already false when the rows recompose.
    if (showRemoveAnswerDialog) {
        BasicAlertDialog(
            title = stringResource(R.string.REMOVE_ANSWER),
            text = stringResource(R.string.REMOVE_ANSWER_DESCRIPTION),
            confirmButtonText = stringResource(R.string.ACTION_REMOVE),
            dismissButtonText = stringResource(R.string.ACTION_CANCEL),
            dismissButtonOnClick = { showRemoveAnswerDialog = false },
            onConfirm = {
                showRemoveAnswerDialog = false
                onRemove()
            }
        )
    }
}

/**
 * Turns each UiAction into one view model call. Submitting also needs the focus and keyboard
 * controllers, and changing the recipient needs the activity and the picker launcher.
 */
private fun handleUiAction(
    uiAction: UiAction,
    viewModel: ComposePollViewModel,
    isEditing: Boolean,
    isRecipientNonChangeable: Boolean,
    focusManager: FocusManager,
    keyboardManager: SoftwareKeyboardController?,
    activity: AppCompatActivity,
    groupRecipientPickerLauncher: ManagedActivityResultLauncher<Intent, *>
) {
    when (uiAction) {
        OnBack -> viewModel.onBackPressed()
        OnChangeRecipient -> {
            // The picker opens only for a new poll whose recipient is not locked. In edit mode, or
            // with a fixed recipient, tapping the section is ignored.
            if (!isEditing && !isRecipientNonChangeable) {
                groupRecipientPickerLauncher.launch(
                    GroupSelectionActivity.getIntent(
                        activity,
                        GroupSelectionCollectionType.RecipientPickerForPolls(
                            activity.getString(R.string.COMPOSE_GROUP_PICKER_TITLE)
                        )
                    )
                )
            }
        }
        is OnAnswerChange -> viewModel.changeAnswer(uiAction.index, uiAction.text)
        is OnRemoveAnswer -> viewModel.removeAnswer(uiAction.index)
        // Cancelling only closes the unsaved-changes dialog, while confirming discards the draft.
        OnCancelUnsavedChangesDialog -> viewModel.cancelUnsavedChangesDialog()
        OnConfirmUnsavedChangesDialog -> viewModel.discardChanges()
        is OnToggleCommentable -> viewModel.toggleCommentable(uiAction.isCommentable)
        is OnToggleReactable -> viewModel.toggleReactable(uiAction.isReactable)
        is OnSubmit -> {
            // Focus is cleared and the keyboard hidden before postPoll, so the keyboard is already
            // gone when the result closes the screen or shows an error.
            focusManager.clearFocus(force = true)
            keyboardManager?.hide()
            viewModel.postPoll()
        }

        else -> Unit
    }
}

/**
 * A null recipientEid leaves the recipient unchanged after initPoll, and any other value is
 * selected.
 */
private fun handleRecipientLoad(viewModel: ComposePollViewModel, recipientEid: String?) {
    if (recipientEid != null) {
        viewModel.selectRecipient(recipientEid)
    }
}

/**
 * Renders the content with a fixed state: one group recipient, no answers, both toggles on,
 * CAN_SEND status, every one-shot empty, and no-op callbacks.
 */
@Composable
@ThemePreview
private fun Preview() {
    VallelixPreviewTheme {
        PollComposerScreenContent(
            state = ComposePollState(
                isLoading = false,
                selectRecipient = OneShot.empty(),
                question = null,
                description = null,
                setAnswers = OneShot.empty(),
                addAnswer = OneShot.empty(),
                validationFailed = OneShot.empty(),
                postPollSucceed = OneShot.empty(),
                postPollFailed = OneShot.empty(),
                confirmDiscardChanges = OneShot.empty(),
                closeComposer = OneShot.empty(),
                profileAvatarUrl = null,
                recipient = RecipientUiModel(
                    eid = "rid",
                    name = "name of the group for a preview",
                    iconUri = null,
                    iconText = null,
                    type = RecipientModel.Type.GROUP,
                    groupType = null
                ),
                answers = emptyList(),
                showUnsavedChangesDialog = false,
                isReactable = true,
                isCommentable = true,
                status = ComposePollState.Status.CAN_SEND
            ),
            questionTextFeldValue = TextFieldValue(""),
            descriptionTextFeldValue = TextFieldValue(""),
            onQuestionTextFeldValueChanged = { _, _ -> },
            onDescriptionTextFeldValueChanged = { _, _ -> },
            onUiAction = { _ -> }
        )
    }
}
