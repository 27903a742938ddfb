/*
 * Supplies a fixed sample GroupAboutUiModel for Compose previews of the group about section.
 */
package com.vallelix.feature.groups

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.vallelix.ui.models.GroupAboutUiModel
import kotlin.sequences.Sequence

class GroupDetailsAboutStateProvider : PreviewParameterProvider<GroupAboutUiModel> {
    /**
     * One element, so each preview using this provider renders once.
     */
    override val values: Sequence<GroupAboutUiModel>
        get() = sequenceOf(
            GroupAboutUiModel(
                "This is a group description",
                10,
                "Group Type",
                "2021-09-01"
            )
        )
}
