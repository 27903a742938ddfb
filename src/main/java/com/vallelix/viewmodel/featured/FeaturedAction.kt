/*
 * Featured-screen intents; LoadData and SubscribeToData take the same network and optional group
 * fields.
 */
package com.vallelix.viewmodel.featured

import com.vallelix.viewmodel.rx.Action

/**
 * Actions posted by FeaturedViewModelCo and handled by FeaturedInteractorCo.
 */
sealed class FeaturedAction : Action {
    data class LoadData(val network: String, val group: String?) : FeaturedAction()
    data class SubscribeToData(val network: String, val group: String?) : FeaturedAction()
    /**
     * url may be null, while fileName, mimeType and networkEid are required.
     */
    data class PreviewFile(val url: String?, val fileName: String, val mimeType: String, val networkEid: String) :
        FeaturedAction()

    data class OpenLink(val url: String) : FeaturedAction()
}
