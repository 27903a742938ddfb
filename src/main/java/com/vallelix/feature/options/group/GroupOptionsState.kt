/*
 * Screen state for group options, which starts with no options and an empty error holder.
 */
package com.vallelix.feature.options.group

import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class GroupOptionsState(
    val options: List<GroupOptionUiModel> = emptyList(),
    val error: OneShot<Throwable> = OneShot.empty()
) : UiStateWithId by UiStateWithIdDelegate()
