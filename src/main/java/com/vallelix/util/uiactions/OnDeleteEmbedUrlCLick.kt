/*
 * Asks to delete an embedded URL, carried as an AttachmentUiModel.Url.
 */
package com.vallelix.util.uiactions

import com.vallelix.ui.models.AttachmentUiModel

data class OnDeleteEmbedUrlCLick(
    val embedUrl: AttachmentUiModel.Url
) : ComposerUiAction
