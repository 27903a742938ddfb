/*
 * Maps a recipient group to a RecipientModel, keeping only the parent's name and using the default
 * emblem thumbnail when the group has none.
 */
@file:JvmName("RecipientGroupModelKt")

package com.vallelix.module.data.model.domain

fun RecipientGroupModel.toRecipientModel() = RecipientModel(
    eid = eid,
    type = RecipientModel.Type.fromString(type),
    name = name,
    parentName = parent?.name,
    thumbnailUrl = emblemThumbnailUrl ?: defaultEmblemThumbnailUrl
)
