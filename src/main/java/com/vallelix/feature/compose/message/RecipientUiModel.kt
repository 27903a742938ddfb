/*
 * Immutable display data for one recipient: identifier, name, optional icon URI or icon text,
 * recipient type and optional group type.
 */
package com.vallelix.feature.compose.message

import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.RecipientModel

data class RecipientUiModel(
    val eid: String,
    val name: CharSequence,
    val iconUri: String?,
    val iconText: String?,
    val type: RecipientModel.Type,
    val groupType: GroupType?
)
