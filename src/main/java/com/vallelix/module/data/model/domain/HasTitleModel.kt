/*
 * Gives a message its title as a non-null string.
 */
package com.vallelix.module.data.model.domain

interface HasTitleModel : MessageModel {
    val title: String
}
