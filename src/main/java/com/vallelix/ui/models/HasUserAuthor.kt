/*
 * Exposes a content author's state and whether the author is external.
 */
package com.vallelix.ui.models

import com.vallelix.module.data.model.domain.UserModel

interface HasUserAuthor {
    @Deprecated("Use authorUserState instead")
    val authorState: AuthorState
    val authorUserState: UserModel.UserState
    val isExternalAuthor: Boolean
}
