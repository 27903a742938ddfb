/*
 * One stored composable lambda renders AddBioScreenContent with an idle state and keeps the text
 * field's value in local remembered state, so typing updates the field without a view model.
 */
package com.vallelix.feature.profile.user.addbio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import com.vallelix.feature.profile.user.UserProfileUiAction
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.util.ui.compose.TextFieldValueChanges
import com.vallelix.viewmodel.rx.OneShot

// Preview content of the add-bio screen with an empty state and no-op callbacks.
internal object ComposableSingletonsAddBioScreenKt {
    val lambda464134377: @Composable() () -> Unit = @Composable {
        // remember keeps the text across recompositions; it starts as an empty TextFieldValue.
        var profileInfoText by remember { mutableStateOf(TextFieldValue("")) }

        AddBioScreenContent(
            state = AddBioState(
                isLoading = false,
                bioLoaded = OneShot.empty(),
                navigateTo = OneShot.empty(),
                showSnackbar = OneShot.empty(),
                error = OneShot.empty()
            ),
            value = profileInfoText,
            onUiAction = remember { { _: UserProfileUiAction -> } },
            onValueChange = remember {
                { newValue: TextFieldValue, _: TextFieldValueChanges -> profileInfoText = newValue }
            },
            onNavigateTo = remember { { _: NavigateTo -> } }
        )
    }
}
