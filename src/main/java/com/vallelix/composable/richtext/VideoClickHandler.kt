/*
 * Declares one callback for reacting to a clicked video, given its videoEid and src.
 */
package com.vallelix.composable.richtext

interface VideoClickHandler {
    fun onVideoClick(videoEid: String, src: String)
}
