/*
 * Reports a request to play a video, passed as its compose attachment model.
 */
package com.vallelix.util.uiactions

import com.vallelix.feature.compose.message.ComposeAttachmentUiModel

data class OnPlayVideoClick(val video: ComposeAttachmentUiModel) : ComposerUiAction
