/*
 * Gson model of a menu: the collection array becomes menu items, each pairing an optional type
 * with a context that holds its URI, title, icon and optional name.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName
import java.net.URI

data class MenuResponse(
    @SerializedName("collection")
    val menuItems: List<MenuItem>
) {
    data class MenuItem(
        @SerializedName("type")
        val _type: MenuType?,
        val context: MenuContext
    ) {
        /**
         * Gson sets null for a type value matching no serialized name, so such items also resolve
         * to UNKNOWN through the type getter.
         */
        enum class MenuType {
            @SerializedName("feature") FEATURE,
            @SerializedName("app") APP,
            @SerializedName("page") PAGE,
            @SerializedName("link") LINK,
            UNKNOWN
        }

        // Falls back to UNKNOWN when no type is present
        val type: MenuType
            get() = _type ?: MenuType.UNKNOWN
    }

    /**
     * eid is read from the JSON key EID and isInternalLink from newTab.
     */
    data class MenuContext(
        @SerializedName("EID")
        val eid: String? = null,
        val uri: URI,
        @SerializedName("name")
        val itemName: MenuItemName?,
        val title: String,
        val icon: MenuIcon,
        @SerializedName("newTab")
        val isInternalLink: Boolean = false,
        val isDynamic: Boolean = false
    )

    data class MenuIcon(
        val url: String? = null,
        val unicode: String? = null,
        val name: String? = null
    )

    /**
     * knowledge base is matched with its space; an unmatched name leaves itemName null rather than
     * UNKNWON, which has no serialized name.
     */
    enum class MenuItemName {
        @SerializedName("tasks") TASKS,
        @SerializedName("feature") FEATURED,
        @SerializedName("files") FILES,
        @SerializedName("groups") GROUPS,
        @SerializedName("journeys") JOURNEYS,
        @SerializedName("knowledge base") KNOWLEDGE_BASE,
        UNKNWON
    }
}
