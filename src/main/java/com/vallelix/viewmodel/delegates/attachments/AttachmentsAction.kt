/*
 * Attachment actions; StartFileDownload carries the file name, URL and MIME type.
 */
package com.vallelix.viewmodel.delegates.attachments

import com.vallelix.viewmodel.rx.Action

sealed class AttachmentsAction : Action {
    data class StartFileDownload(val fileName: String, val url: String, val mimeType: String) : AttachmentsAction()
}
