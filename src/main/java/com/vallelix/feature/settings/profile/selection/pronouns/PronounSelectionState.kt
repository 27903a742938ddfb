/*
 * Screen state with the current pronoun items and an error held in OneShot; the id comes by
 * delegation to UiStateWithIdDelegate.
 */
package com.vallelix.feature.settings.profile.selection.pronouns

import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class PronounSelectionState(
    val pronounsList: List<PronounItemUiModel>,
    val error: OneShot<Throwable>
) : UiStateWithId by UiStateWithIdDelegate()
