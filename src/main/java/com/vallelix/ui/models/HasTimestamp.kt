package com.vallelix.ui.models

/**
 * A message with its posting time, the text shown for it and whether it was edited since.
 */
interface HasTimestamp : Message {
    val timeStamp: Long
    val timeStampDisplay: String
    val isEdited: Boolean
}
