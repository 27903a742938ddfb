/*
 * Actions the view model posts: subscribe to a message's recipients, or load one page starting at
 * an offset.
 */
package com.vallelix.viewmodel.recipients

sealed class MessageRecipientsListAction {
    data class SubscribeToData(val networkEid: String, val messageEid: String) : MessageRecipientsListAction()

    data class LoadData(val networkEid: String, val messageEid: String, val offset: Int) : MessageRecipientsListAction()
}
