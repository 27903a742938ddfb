/*
 * Adds creator identity, name and creation time to a Message.
 */
package com.vallelix.ui.models

interface HasCreator : Message {
    val creatorEid: String
    val creatorName: String
    val createdAt: String
}
