/*
 * A URLSpan whose click passes its url to a given callback. It replaces the default click handling
 * rather than adding to it.
 */
package com.vallelix.util

import android.text.style.URLSpan
import android.view.View

class ClickableURLSpan(url: String, private val clickListener: (String) -> Unit) :
    URLSpan(url) {

    override fun onClick(widget: View) {
        clickListener(url)
    }
}
