/*
 * Lets a view model start attachment downloads by posting StartFileDownload actions through a
 * callback, and supplies the localized download-started text.
 */
package com.vallelix.viewmodel.delegates.attachments

import com.vallelix.usecase.StringProvider
import nl.vallelix.libema.R

interface AttachmentsViewModelDelegate {

    val downloadStartedText: String

    fun startDownload(fileName: String, url: String, mimeType: String)

    class Impl(
        private val stringProvider: StringProvider
    ) : AttachmentsViewModelDelegate {

        // Must be set before startDownload is called, or the lateinit access throws
        // UninitializedPropertyAccessException.
        lateinit var postAction: (AttachmentsAction) -> Unit

        // The JVM name keeps this method from clashing with the setter generated for the
        // postAction property.
        @JvmName("assignPostAction")
        fun setPostAction(postAction: (AttachmentsAction) -> Unit) {
            this.postAction = postAction
        }

        override fun startDownload(fileName: String, url: String, mimeType: String) =
            postAction(AttachmentsAction.StartFileDownload(fileName, url, mimeType))

        override val downloadStartedText: String
            get() = stringProvider.getStringById(R.string.DOWNLOAD_STARTED)
    }
}
