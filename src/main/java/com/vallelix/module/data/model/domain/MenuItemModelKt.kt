/*
 * Extensions on Json that convert a list of MenuItemModel to a JSON array string and back, both
 * using the same generated list serializer.
 */
package com.vallelix.module.data.model.domain

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

fun Json.serializeMenuItems(items: List<MenuItemModel>): String =
    this.encodeToString(ListSerializer(MenuItemModel.serializer()), items)

fun Json.deserializeMenuItems(jsonString: String): List<MenuItemModel> =
    this.decodeFromString(ListSerializer(MenuItemModel.serializer()), jsonString)
