/*
 * Describes one recipient row by eid, optional avatar, optional name and type.
 */
package com.vallelix.ui.models

import com.vallelix.module.data.model.domain.RecipientModel

data class RecipientItemUiModel(
    val eid: String,
    val avatar: String?,
    val name: String?,
    val type: RecipientModel.Type
)
