/*
 * Turns UI calls into ProfileOptionsAction objects and passes each one to a posting function that
 * the owner must assign first.
 */
package com.vallelix.feature.profile.options

interface ProfileOptionsViewModelDelegate {

    fun onProfileOptionsClick(userEid: String? = null, groupEid: String? = null)
    fun onDismissProfileOptions()

    class Impl : ProfileOptionsViewModelDelegate {

        // Must be assigned before either method is called, or the lateinit access throws
        // UninitializedPropertyAccessException.
        lateinit var postAction: (ProfileOptionsAction) -> Unit

        override fun onProfileOptionsClick(userEid: String?, groupEid: String?) {
            postAction.invoke(
                ProfileOptionsAction.OnProfileOptionsClick(userEid = userEid, groupEid = groupEid)
            )
        }

        override fun onDismissProfileOptions() {
            postAction.invoke(ProfileOptionsAction.OnDismissProfileOptions)
        }
    }
}
