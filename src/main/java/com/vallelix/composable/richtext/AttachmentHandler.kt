/*
 * Callback contract that receives an attachment's eid when it is clicked.
 */
package com.vallelix.composable.richtext

interface AttachmentHandler {
    fun onAttachmentClick(eid: String)
}
