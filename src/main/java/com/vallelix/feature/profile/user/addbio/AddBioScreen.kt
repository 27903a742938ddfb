/*
 * Builds a screen for editing a profile bio. AddBioScreen connects a Hilt view model, local text
 * and snackbar state and an ErrorHandler to the stateless AddBioScreenContent, which draws a top
 * bar with a save button, a multi-line text field and a snackbar. State flows one way: the view
 * model's uiState is observed, and its bioLoaded, navigateTo and error fields are read in keyed
 * effects. These effects fill the text field, call onNavigateTo or pass errors to the handler.
 * Saving flows back as an OnSaveBio action, which handleUiAction routes to viewModel.saveBio.
 */
package com.vallelix.feature.profile.user.addbio

import androidx.activity.compose.LocalActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.vallelix.composable.ExecuteOnFirstLoad
import com.vallelix.composable.composer.textfield.OutlinedTextField
import com.vallelix.composable.topbar.ComposerTopBar
import com.vallelix.feature.profile.user.OnSaveBio
import com.vallelix.feature.profile.user.UserProfileUiAction
import com.vallelix.ui.composable.snackbar.Snackbar
import com.vallelix.ui.composable.snackbar.SnackbarState
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.util.UiSize
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.compositionlocal.LocalNavigationService
import com.vallelix.util.compositionlocal.LocalStatusBarStyle
import com.vallelix.util.compositionlocal.StatusBarStyle
import com.vallelix.util.handlers.ErrorHandler
import com.vallelix.util.ui.compose.TextFieldValueChanges
import com.vallelix.viewmodel.rx.OneShot

import nl.vallelix.libema.R

@Composable
fun AddBioScreen(
    onNavigateTo: (NavigateTo) -> Unit,
) {
    // Requires the host activity to be an AppCompatActivity, because the cast throws for any other
    // activity type.
    val activity = LocalActivity.current as AppCompatActivity
    val service = LocalNavigationService.current
    val statusBarConfig = LocalStatusBarStyle.current

    val viewModel: AddBioViewModel = hiltViewModel()
    val uiState = viewModel.observeUiState()

    // The editable text lives here rather than in the view model, so it stays empty until a
    // bioLoaded value replaces it.
    val bioTextFieldValue = remember { mutableStateOf(TextFieldValue("")) }
    val snackbarState = remember { mutableStateOf(SnackbarState()) }
    // Remembered so the same handler, and the snackbarState it holds, survive recomposition.
    val errorHandler = remember { ErrorHandler(activity, service) }

    // Keyed on Unit, so the status bar style is set once when the screen enters composition.
    LaunchedEffect(Unit) {
        statusBarConfig.value = StatusBarStyle.LIGHT_ADAPTIVE
    }

    ExecuteOnFirstLoad {
        viewModel.init()
    }

    AddBioScreenContent(
        state = uiState.value,
        value = bioTextFieldValue.value,
        snackbarState = snackbarState.value,
        onValueChange = { textFieldValue, _ -> bioTextFieldValue.value = textFieldValue },
        onUiAction = { action -> handleUiAction(action, viewModel) },
        onNavigateTo = onNavigateTo,
    )

    // The effect re-runs whenever bioLoaded changes. A null result from get leaves whatever the
    // user has typed untouched.
    LaunchedEffect(uiState.value.bioLoaded) {
        val bio = uiState.value.bioLoaded.get(uiState.value)
        if (bio != null) {
            bioTextFieldValue.value = TextFieldValue(bio)
        }
    }

    // A null result from get here causes no navigation.
    LaunchedEffect(uiState.value.navigateTo) {
        val navigateTo = uiState.value.navigateTo.get(uiState.value)
        if (navigateTo != null) {
            onNavigateTo(navigateTo)
        }
    }

    // Copies the handler's snackbar state into local state, so the content receives it through the
    // snackbarState parameter.
    LaunchedEffect(errorHandler.snackbarState.value) {
        snackbarState.value = errorHandler.snackbarState.value
    }

    // The handler may update its own snackbarState, and the effect above then passes that to the
    // snackbar.
    LaunchedEffect(uiState.value.error) {
        val throwable = uiState.value.error.get(uiState.value)
        if (throwable != null) {
            errorHandler.handleError(throwable)
        }
    }
}

@Composable
internal fun AddBioScreenContent(
    state: AddBioState,
    value: TextFieldValue,
    snackbarState: SnackbarState = SnackbarState(),
    onUiAction: (UserProfileUiAction) -> Unit = {},
    onValueChange: (TextFieldValue, TextFieldValueChanges) -> Unit = { _, _ -> },
    onNavigateTo: (NavigateTo) -> Unit = {},
) {
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on value.text so the save lambda sends the current text. Without that key it would
    // keep the text from the first composition.
    val onSave = remember(value.text, onUiAction) { { onUiAction(OnSaveBio(value.text)) } }

    // Save is disabled while isLoading is true. Back always emits CloseScreen through
    // onNavigateTo.
    Scaffold(
        topBar = {
            ComposerTopBar(
                title = stringResource(R.string.PROFILE_DESTINATION_TITLE_BIO),
                buttonText = stringResource(R.string.SAVE_BUTTON),
                enabled = !state.isLoading,
                onNavigateBack = { onNavigateTo(CloseScreen) },
                onButtonClick = onSave,
            )
        },
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(padding)
                .padding(VallelixTheme.spacing.spacingXl)
                .consumeWindowInsets(WindowInsets.navigationBars)
                .imePadding(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The text field is composed before the snackbar in the same Box, so the snackbar
            // draws over it, anchored at the bottom and lifted by snackbarYOffset.
            BioTextField(
                focusRequester = focusRequester,
                value = value,
                onValueChange = onValueChange,
            )

            // Snackbar
            Snackbar(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = -UiSize.snackbarYOffset),
                state = snackbarState,
            )
        }
    }

    // Auto-focus on text field and show keyboard
    LaunchedEffect(Unit) {
        // Runs once after the first composition. Focus is requested first so the keyboard opens
        // onto the field, and show is skipped when no keyboard controller is available.
        focusRequester.requestFocus()
        keyboardController?.show()
    }
}

@Composable
private fun BioTextField(
    focusRequester: FocusRequester,
    value: TextFieldValue,
    onValueChange: (TextFieldValue, TextFieldValueChanges) -> Unit,
) {
    // The field is at least ADD_BIO_MIN_LINES tall, and its change callback is passed through
    // unchanged to the caller's onValueChange.
    OutlinedTextField(
        modifier = Modifier.fillMaxWidth(),
        value = value,
        minLines = ADD_BIO_MIN_LINES,
        placeholder = stringResource(R.string.ADD_A_SHORT_BIO),
        focusRequester = focusRequester,
        onValueChange = onValueChange,
    )
}

/**
 * Only OnSaveBio reaches the view model. Any other UserProfileUiAction is ignored.
 */
private fun handleUiAction(uiAction: UserProfileUiAction, viewModel: AddBioViewModel) {
    when (uiAction) {
        is OnSaveBio -> viewModel.saveBio(uiAction.bio)
        else -> {}
    }
}

/**
 * Renders only the stateless content, with loading off so save is enabled, every event empty and
 * an empty text field.
 */
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        AddBioScreenContent(
            state = AddBioState(
                isLoading = false,
                bioLoaded = OneShot.empty(),
                navigateTo = OneShot.empty(),
                showSnackbar = OneShot.empty(),
                error = OneShot.empty()
            ),
            value = TextFieldValue(""),
        )
    }
}
