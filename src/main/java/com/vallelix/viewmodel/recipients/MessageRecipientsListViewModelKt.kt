/*
 * Maps a domain recipient to the list's UI model field by field, with thumbnailUrl becoming
 * avatar.
 */
@file:JvmName("MessageRecipientsListViewModelKt")

package com.vallelix.viewmodel.recipients

import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.ui.models.RecipientItemUiModel

internal fun RecipientModel.toUiModel() = RecipientItemUiModel(
    eid = eid,
    avatar = thumbnailUrl,
    name = name,
    type = type,
)
