package com.vallelix.composable.attachments.url

import com.vallelix.ui.models.AttachmentUiModel

/** Sample link previews, one of each kind shown with padding, for the URL attachment previews. */
internal fun previewUrlModels(): List<AttachmentUiModel.Url> = listOf(
    AttachmentUiModel.Url(
        url = "https://example.com/video",
        urlType = AttachmentUiModel.UrlType.VIDEO,
        title = "A video",
        providerUrl = "example.com",
    ),
    AttachmentUiModel.Url(
        url = "https://example.com/article",
        urlType = AttachmentUiModel.UrlType.LINK,
        title = "An article",
        description = "What the article is about",
        providerUrl = "example.com",
    ),
)
