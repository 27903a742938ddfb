/*
 * Holds one immutable snapshot of the privacy settings screen. Its UI identity comes from
 * UiStateWithIdDelegate, and its error is wrapped in OneShot.
 */
package com.vallelix.viewmodel.privacy

import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class PrivacySettingsState(
    val isLoading: Boolean,
    val isError: Boolean,
    val shareEmailStatus: CheckedStatus,
    val showShareUsageData: Boolean,
    val shareUsageDataStatus: CheckedStatus,
    val error: OneShot<Throwable>
) : UiStateWithId by UiStateWithIdDelegate() {

    /**
     * UNKNOWN is a third value, so a status need not be forced to checked or not checked.
     */
    enum class CheckedStatus {
        CHECKED,
        NOT_CHECKED,
        UNKNOWN
    }
}
