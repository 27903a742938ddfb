/*
 * Gives a message its creation date as a java.util.Date.
 */
package com.vallelix.module.data.model.domain

import java.util.Date

interface HasDateModel : MessageModel {
    val createdDate: Date
}
