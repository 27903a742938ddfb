package com.vallelix.module.data.model.api.response

/**
 * The fields of a user object that tell its state (active, deleted, ...).
 */
interface HasUserStateProps {
    val isDeleted: Boolean?
    val userState: String?
}
