/*
 * Helpers that read and convert API response and local model data. Attachment lists yield their
 * non-null file URLs or names. Application names and labels are resolved by locale with an en-US
 * fallback, and groups are tested against comma-separated permission strings. GroupResponse
 * converts to RecipientGroupResponse.
 */
@file:JvmName("ModelExtensions")

package com.vallelix.module.data.model

import com.vallelix.module.data.model.api.response.ApplicationResponse
import com.vallelix.module.data.model.api.response.GroupResponse
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.response.RecipientGroupResponse
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.LocalAttachment
import com.vallelix.module.data.model.domain.RecipientGroupModel

fun List<LocalAttachment>.getFileUrls(): List<String> {
    var fileUrls: MutableList<String> = mutableListOf()
    // Attachments with a null fileUrl are skipped, so the result can be shorter than the list and
    // need not line up by index with getFileNames.
    forEach { localAttachment ->
        localAttachment.fileUrl?.let {
            fileUrls.add(it)
        }
    }

    return fileUrls
}

fun List<LocalAttachment>.getFileNames(): List<String> {
    var fileNames: MutableList<String> = mutableListOf()
    forEach { localAttachment ->
        localAttachment.fileName?.let {
            fileNames.add(it)
        }
    }

    return fileNames
}

fun ApplicationResponse.findEntryWithPosition(position: String) =
    entries?.find { it.position == position }

/**
 * Uses the name for the given locale, otherwise the en-US name, and gives null when neither exists
 * or name itself is null.
 */
fun ApplicationResponse.findName(locale: String?) = name?.get(locale) ?: name?.get("en-US")

fun ApplicationResponse.Entry.findLabel(localeTag: String): String? {
    var locale = localeTag
    // Any Dutch regional tag, such as nl-BE, is looked up as nl-NL, while a bare "nl" is left
    // unchanged.
    if (locale.startsWith("nl-")) {
        locale = "nl-NL"
    }
    return label?.get(locale) ?: label?.get("en-US")
}

fun ApplicationResponse.Entry.findLabelWithFailSafe(localeTag: String): String {
    return findLabel(localeTag)
        ?: label?.entries?.firstOrNull()?.value
        ?: "app" // no localized label available, use any label that was provided in any locale. If there is none, make up something...
}

/**
 * Example: the permissions "read,write" split into read and write, so "write" matches. Missing
 * metadata or a missing permissions string gives false.
 */
fun GroupResponse.hasPermission(permission: String) =
    this.endUserMetadata?.permissions?.split(",")?.contains(permission) == true

fun RecipientGroupResponse.hasPermission(permission: String) =
    this.endUserMetadata?.permissions?.split(",")?.contains(permission) == true

fun RecipientGroupModel.hasPermission(permission: String) =
    this.endUserMetadata?.permissions?.split(",")?.contains(permission) == true

fun GroupResponse.isBasicGroup() = groupType?.let { GroupType.isBasicGroup(it) } ?: false

fun GroupResponse.toRecipientGroup(): RecipientGroupResponse {
    return RecipientGroupResponse(
        eid = this.eid,
        type = this.type,
        name = this.name,
        emblemThumbnailUrl = this.emblemThumbnailUrl,
        defaultEmblemThumbnailUrl = this.defaultEmblemThumbnailUrl,
        groupType = this.groupType,
        parent = this.parent?.toRecipientGroup(),
        endUserMetadata = this.endUserMetadata?.let {
            RecipientGroupResponse.EndUserMetadata(
                it.permissions,
                it.role,
                it.isMember,
            )
        },
    )
}

// keeps at most the first giphy embed and the first non-giphy embed
fun List<MessageResponse.Embed>.getSupportedEmbedSize(): List<MessageResponse.Embed> {
    return distinctBy {
        // The key is only whether the embed has a giphy id, so at most two embeds survive, in
        // their original order; for example [g1, n1, g2] gives [g1, n1].
        it.metadata.giphyId != null
    }.take(2)
}
