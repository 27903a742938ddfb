/*
 * Reports a click on an embedded URL, using the same model type as OnDeleteEmbedUrlCLick.
 */
package com.vallelix.util.uiactions

import com.vallelix.ui.models.AttachmentUiModel

data class OnEmbedUrlCLick(
    val embedUrl: AttachmentUiModel.Url
) : ComposerUiAction
