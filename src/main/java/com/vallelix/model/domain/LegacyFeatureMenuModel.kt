/*
 * Menu entry model that pairs a UI id with the repository menu item type it stands for.
 */
package com.vallelix.model.domain

import com.vallelix.module.data.model.domain.IMenuModel
import com.vallelix.storage.repository.menu.MenuRepository

data class LegacyFeatureMenuModel(
    override val uiId: Int,
    val type: MenuRepository.MenuItems,
) : IMenuModel
