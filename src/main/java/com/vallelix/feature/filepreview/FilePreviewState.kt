/*
 * Holds the preview screen's immutable state: a loading flag and four OneShot-wrapped payloads,
 * with id support delegated to UiStateWithIdDelegate.
 */
package com.vallelix.feature.filepreview

import android.net.Uri
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class FilePreviewState(
    val isLoading: Boolean,
    val startFileDownload: OneShot<Long>,
    val fileUri: OneShot<Uri>,
    val copyCompleted: OneShot<String>,
    val error: OneShot<Throwable>
) : UiStateWithId by UiStateWithIdDelegate()
