/*
 * Holds one role ready for display, with a localized name and formatted user count.
 */
package com.vallelix.feature.integrations.role

data class RolesUiModel(
    var key: String,
    var name: String,
    var displayName: String,
    var displayNumUsers: String
)
