package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.response.UserResponse

/**
 * Plain-function forms of the response mappers, for function references and named arguments in
 * the legacy wrappers.
 */
internal fun toModel(user: UserResponse): UserModel = user.toModel()

internal fun toModel(
    autoTranslationResponse: MessageResponse.AutoTranslationResponse,
    messageEid: String,
    language: String?,
    lastEdited: String,
): TranslationModel? = autoTranslationResponse.toModel(
    messageEid = messageEid,
    originalLanguage = language,
    contentHash = lastEdited,
)
