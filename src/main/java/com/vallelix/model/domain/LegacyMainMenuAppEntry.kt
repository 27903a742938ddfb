/*
 * Menu entry model for an app entry, carrying its display name, optional icon and UI id.
 */
package com.vallelix.model.domain

import com.vallelix.module.data.model.domain.AppEntry
import com.vallelix.module.data.model.domain.IMenuModel

data class LegacyMainMenuAppEntry(
    val name: String,
    override val icon: String? = null,
    override val uiId: Int,
    val appEntry: AppEntry,
) : IMenuModel
