package com.vallelix.ui.models

import java.util.Date

/**
 * A message with the date the feed sorts it by.
 */
interface HasDate : Message {
    val sortedDate: Date
}
