/*
 * Declares the actions posted to the update detail screen's view model.
 */
package com.vallelix.viewmodel.update

import com.vallelix.viewmodel.rx.Action

sealed class UpdateAction : Action {
    data class LoadData(val messageEid: String, val withTranslation: Boolean, val isRefreshing: Boolean) : UpdateAction()
}
