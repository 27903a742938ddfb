/*
 * Adds an optional automatic translation to a message model.
 */
package com.vallelix.module.data.model.domain

interface HasAutoTranslationModel : MessageModel {
    val autoTranslation: TranslationModel?
}
