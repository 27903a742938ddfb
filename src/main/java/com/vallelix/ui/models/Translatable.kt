/*
 * A Message with an optional, deprecated translation and an isTranslationActive flag.
 */
package com.vallelix.ui.models

interface Translatable: Message {
    @Deprecated("Deprecated")
    val translation: Translation?
    val isTranslationActive: Boolean
}
