package com.vallelix.util.uiactions

import java.time.LocalDateTime

/**
 * Represents the user action to select the end date of a compose event element.
 *
 * @property selectedDateTime The [LocalDateTime] to be set as the End date.
 */
public data class OnSelectEndDate(val selectedDateTime: LocalDateTime) : ComposerUiAction
