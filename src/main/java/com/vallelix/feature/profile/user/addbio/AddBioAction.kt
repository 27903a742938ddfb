/*
 * Actions the add-bio view model posts: Init, or SaveBio carrying the edited text.
 */
package com.vallelix.feature.profile.user.addbio

import com.vallelix.viewmodel.rx.Action

sealed class AddBioAction : Action {
    data object Init : AddBioAction()
    data class SaveBio(val bio: String) : AddBioAction()
}
