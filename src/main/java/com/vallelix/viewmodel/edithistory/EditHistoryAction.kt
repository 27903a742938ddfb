/*
 * Declares the single action that asks for a message's edit history.
 */
package com.vallelix.viewmodel.edithistory

import com.vallelix.viewmodel.rx.Action

sealed class EditHistoryAction : Action {
    data class LoadData(val networkEid: String, val messageEid: String) : EditHistoryAction()
}
