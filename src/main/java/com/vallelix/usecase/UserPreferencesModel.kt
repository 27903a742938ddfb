/*
 * Holds the user's auto-translation preference as one immutable flag.
 */
package com.vallelix.usecase

data class UserPreferencesModel(val autoTranslation: Boolean)
