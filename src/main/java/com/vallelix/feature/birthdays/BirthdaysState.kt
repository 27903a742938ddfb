/*
 * Screen state pairing a one-shot error with a nullable chat flag; id handling is delegated.
 */
package com.vallelix.feature.birthdays

import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class BirthdaysState(
    val error: OneShot<Throwable>,
    val isChatEnabled: Boolean?
) : UiStateWithId by UiStateWithIdDelegate()
