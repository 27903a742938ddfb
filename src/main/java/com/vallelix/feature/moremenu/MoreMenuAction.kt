/*
 * A sealed hierarchy of menu actions, so a when over them can be exhaustive; each case carries
 * only its needed identifiers.
 */
package com.vallelix.feature.moremenu

sealed class MoreMenuAction {
    data class OpenDynamicApp(val appEid: String) : MoreMenuAction()
    /**
     * Takes no arguments, so one shared object serves every request.
     */
    data object OpenProfileScreen : MoreMenuAction()
    data class PreviewFile(val networkEid: String, val fileEid: String) : MoreMenuAction()
    data class RefreshMenu(val networkEid: String) : MoreMenuAction()
    data class Subscribe(val networkEid: String) : MoreMenuAction()
}
