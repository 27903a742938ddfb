package com.vallelix.util.uiactions

import com.vallelix.module.data.model.domain.MentionModel

/**
 * Represents the user action to submit the composed text together with its mentions.
 */
public data class OnSubmit(val text: String = "", val mentions: List<MentionModel> = emptyList()) : ComposerUiAction
