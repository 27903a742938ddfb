/*
 * Turns link and image taps in an HTML body into HtmlBodyAction values and passes them unchanged
 * to postAction. postAction must first be assigned through setPostAction, since it is lateinit.
 */
package com.vallelix.viewmodel.delegates.htmlbody

interface HtmlBodyViewModelDelegate {
    fun onLinkClicked(url: String)

    fun onImageClicked(networkEid: String, messageEid: String, imageUrl: String)

    class Impl : HtmlBodyViewModelDelegate {
        lateinit var postAction: (HtmlBodyAction) -> Unit

        // The JVM name avoids a clash with the setter generated for the public postAction
        // property.
        @JvmName("assignPostAction")
        fun setPostAction(postAction: (HtmlBodyAction) -> Unit) {
            this.postAction = postAction
        }

        override fun onLinkClicked(url: String) {
            postAction(HtmlBodyAction.LinkClicked(url))
        }

        override fun onImageClicked(networkEid: String, messageEid: String, imageUrl: String) {
            postAction(HtmlBodyAction.ImageClicked(networkEid, messageEid, imageUrl))
        }
    }
}
