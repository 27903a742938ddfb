/*
 * Screen state for editing a bio: a loading flag plus one-shot events for loaded text, navigation,
 * snackbars and errors, with its id supplied by a delegate.
 */
package com.vallelix.feature.profile.user.addbio

import com.vallelix.ui.composable.snackbar.SnackbarData
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

const val ADD_BIO_MIN_LINES = 9

data class AddBioState(
    val isLoading: Boolean,
    val bioLoaded: OneShot<String>,
    val navigateTo: OneShot<NavigateTo>,
    val showSnackbar: OneShot<SnackbarData>,
    val error: OneShot<Throwable>
) : UiStateWithId by UiStateWithIdDelegate()
