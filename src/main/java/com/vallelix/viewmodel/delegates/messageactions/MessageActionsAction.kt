package com.vallelix.viewmodel.delegates.messageactions

/**
 * The interactors filter message actions under this name; it is the same type as
 * [MessageDetailAction].
 */
typealias MessageActionsAction = MessageDetailAction
