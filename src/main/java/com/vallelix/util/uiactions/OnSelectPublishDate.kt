package com.vallelix.util.uiactions

import java.time.LocalDateTime

/**
 * Represents the user action to select the scheduled publish date of a compose post/event element.
 *
 * @property selectedDateTime The [LocalDateTime] to be set as the date and time when the post/event is scheduled to be published
 */
public data class OnSelectPublishDate(val selectedDateTime: LocalDateTime) : ComposerUiAction
