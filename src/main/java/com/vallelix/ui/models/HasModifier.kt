/*
 * Adds optional last-modifier identity, name and time to a Message.
 */
package com.vallelix.ui.models

interface HasModifier : Message {
    val modifierEid: String?
    val modifierName: String?
    val modifiedAt: String?
}
