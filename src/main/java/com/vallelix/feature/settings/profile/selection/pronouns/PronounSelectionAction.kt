/*
 * Carries one action kind: subscribing to pronoun data for a locale string.
 */
package com.vallelix.feature.settings.profile.selection.pronouns

sealed class PronounSelectionAction {
    data class SubscribeToData(val locale: String) : PronounSelectionAction()
}
