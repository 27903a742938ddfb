/*
 * Parcelable list rows for a pronoun picker: no pronoun, a predefined code with text, or custom
 * text, each with a mutable selection flag.
 */
package com.vallelix.feature.settings.profile.selection.pronouns

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PronounItemUiModel(
    var isSelected: Boolean = false,
) : Parcelable {

    @Parcelize
    object None : PronounItemUiModel()

    @Parcelize
    data class Predefined(
        val code: String,
        val text: String,
    ) : PronounItemUiModel()

    @Parcelize
    data class Custom(
        var customText: String?,
    ) : PronounItemUiModel()
}
