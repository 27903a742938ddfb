package com.vallelix.feature.compose.news

import com.vallelix.module.data.model.domain.ComposeNewsModel
import com.vallelix.module.data.model.domain.UploadModel

fun ComposeNewsModel.hasNoRecipient(): Boolean {
    return recipients.isEmpty()
}

fun ComposeNewsModel.hasNotFinishedUploads(): Boolean {
    // An upload in any state other than Finished, including a failed one, counts as not finished.
    return uploads.any { it.state !is UploadModel.State.Finished }
}

fun ComposeNewsModel.hasContent(): Boolean {
    // Any single non-blank field or any upload or attachment counts as content, even without a
    // title.
    return title.isNotBlank() || body.isNotBlank() || !htmlBody.isNullOrBlank() || uploads.isNotEmpty() || attachments.isNotEmpty()
}

fun ComposeNewsModel.hasEnoughContent(): Boolean {
    // A title is required, plus a body, an upload or an attachment; an HTML body alone is not
    // enough.
    return title.isNotBlank() && (body.isNotBlank() || uploads.isNotEmpty() || attachments.isNotEmpty())
}
