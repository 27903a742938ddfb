/*
 * Actions from taps in rendered HTML; image taps also carry network and message eids.
 */
package com.vallelix.viewmodel.delegates.htmlbody

import com.vallelix.viewmodel.rx.Action

sealed class HtmlBodyAction : Action {
    data class LinkClicked(val url: String) : HtmlBodyAction()
    data class ImageClicked(val networkEid: String, val messageEid: String, val url: String) : HtmlBodyAction()
}
