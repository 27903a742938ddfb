/*
 * One selectable group row: identity, optional parent and avatar data, and flags for children,
 * business unit, membership, enabled and selected.
 */
package com.vallelix.ui.models

import android.os.Parcelable
import com.vallelix.module.data.model.domain.GroupType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates Parcelable code; only groupEid and name need values.
 */
@Parcelize
@Suppress("LongParameterList")
data class GroupSelectionUiModel(
    val groupEid: String,
    val parentEid: String? = null,
    val parentName: String? = null,
    val avatarText: String? = null,
    val avatarUrl: String? = null,
    val name: String,
    val description: String? = null,
    val groupType: GroupType? = null,
    val hasChildren: Boolean = false,
    val isBusinessUnit: Boolean = false,
    val isMember: Boolean = false,
    val enabled: Boolean = true,
    val isSelected: Boolean = false,
) : Parcelable
