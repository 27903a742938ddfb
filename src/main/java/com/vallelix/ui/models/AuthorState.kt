package com.vallelix.ui.models

/**
 * The state of a message's author account, as the UI tells them apart.
 */
enum class AuthorState {
    ACTIVE,
    PENDING,
    ANONYMIZED,
    DELETED,
}
