/*
 * Holds attachment options state: a download-started signal and an error, each wrapped in OneShot.
 */
package com.vallelix.feature.filepreview

import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class AttachmentOptionsState(
    val downloadStarted: OneShot<Unit>,
    val error: OneShot<Throwable>
) : UiStateWithId by UiStateWithIdDelegate()
