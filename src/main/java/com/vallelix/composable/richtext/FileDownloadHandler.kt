/*
 * Callback taking an eid for a download; lambdas can implement it.
 */
package com.vallelix.composable.richtext

fun interface FileDownloadHandler {
    fun onDownloadClick(eid: String)
}
