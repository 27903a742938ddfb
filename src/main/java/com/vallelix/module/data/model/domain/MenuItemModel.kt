/*
 * Models menu entries as a sealed family of six serializable variants that share a URI, title,
 * icon and entry type. When decoding, kotlinx.serialization picks the subclass from each one's
 * SerialName.
 */
package com.vallelix.module.data.model.domain

import java.net.URI
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class MenuItemModel() : IMenuModel {
    /**
     * Contextual means the URI serializer must be registered in the serializers module; without
     * it, encoding or decoding fails.
     */
    @Contextual abstract override val uri: URI
    abstract override val title: String
    abstract override val icon: IconModel
    /**
     * Every subclass defaults this to UNKNOWN, so input that omits it still decodes.
     */
    abstract override val menuEntryType: MenuItemEntryType

    /**
     * Only App carries eid and isDynamic; isDynamic decodes as false when absent.
     */
    @Serializable
    @SerialName("App")
    data class App(
        val eid: String,
        val isDynamic: Boolean = false, // indicates if this parsed app is a dynamic app.
        @Contextual override val uri: URI,
        override val title: String,
        override val icon: IconModel,
        override val menuEntryType: MenuItemEntryType = MenuItemEntryType.UNKNOWN
    ) : MenuItemModel()

    @Serializable
    @SerialName("Feature")
    data class Feature(
        @Contextual override val uri: URI,
        override val title: String,
        override val icon: IconModel,
        override val menuEntryType: MenuItemEntryType = MenuItemEntryType.UNKNOWN
    ) : MenuItemModel()

    @Serializable
    @SerialName("InternalLink")
    data class InternalLink(
        @Contextual override val uri: URI,
        override val title: String,
        override val icon: IconModel,
        override val menuEntryType: MenuItemEntryType = MenuItemEntryType.UNKNOWN
    ) : MenuItemModel()

    @Serializable
    @SerialName("ExternalLink")
    data class ExternalLink(
        @Contextual override val uri: URI,
        override val title: String,
        override val icon: IconModel,
        override val menuEntryType: MenuItemEntryType = MenuItemEntryType.UNKNOWN
    ) : MenuItemModel()

    /**
     * urlType has no default, so input without it fails to decode.
     */
    @Serializable
    @SerialName("InternalDestination")
    data class InternalDestination(
        @Contextual override val uri: URI,
        override val title: String,
        override val icon: IconModel,
        val urlType: UrlType,
        override val menuEntryType: MenuItemEntryType = MenuItemEntryType.UNKNOWN
    ) : MenuItemModel()

    /**
     * Page, Feature, InternalLink and ExternalLink hold identical fields, so only the SerialName
     * tells them apart.
     */
    @Serializable
    @SerialName("Page")
    data class Page(
        @Contextual override val uri: URI,
        override val title: String,
        override val icon: IconModel,
        override val menuEntryType: MenuItemEntryType = MenuItemEntryType.UNKNOWN
    ) : MenuItemModel()
}
