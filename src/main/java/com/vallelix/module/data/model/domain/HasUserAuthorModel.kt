/*
 * Adds the author's account state and whether the author is external.
 */
package com.vallelix.module.data.model.domain

interface HasUserAuthorModel : MessageModel {
    val authorState: UserModel.UserState
    val isExternalAuthor: Boolean
}
