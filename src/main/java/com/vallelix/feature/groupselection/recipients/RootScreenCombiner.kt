/*
 * Packs the last-selected, administrated and admin-settings group lists and the display mode
 * string into one Quadruple, with the positions in that argument order.
 */
package com.vallelix.feature.groupselection.recipients

import com.vallelix.module.data.model.domain.RecipientGroupModel
import com.vallelix.util.Quadruple

private fun combineRootScreen(
    lastSelectedGroups: List<RecipientGroupModel>,
    administratedGroups: List<RecipientGroupModel>,
    adminSettingsGroups: List<RecipientGroupModel>,
    displayMode: String
) = Quadruple(
    lastSelectedGroups,
    administratedGroups,
    adminSettingsGroups,
    displayMode
)
