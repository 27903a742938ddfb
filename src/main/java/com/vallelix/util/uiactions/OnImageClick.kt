/*
 * Reports a tapped image, passed as its compose attachment model.
 */
package com.vallelix.util.uiactions

import com.vallelix.feature.compose.message.ComposeAttachmentUiModel

data class OnImageClick(val image: ComposeAttachmentUiModel) : ComposerUiAction
