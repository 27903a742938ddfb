/*
 * Results of the attachment interactor: a download that started, or the throwable that stopped it.
 */
package com.vallelix.viewmodel.delegates.attachments

import com.vallelix.viewmodel.rx.Result

sealed class AttachmentsResult : Result {
    data object DownloadStarted : AttachmentsResult()
    data class Error(val throwable: Throwable) : AttachmentsResult()
}
