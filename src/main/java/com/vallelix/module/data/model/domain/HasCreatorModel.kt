/*
 * Adds a nullable creator and a required creation time to a message model.
 */
package com.vallelix.module.data.model.domain

import java.time.ZonedDateTime

interface HasCreatorModel : MessageModel {
    val creator: UserModel?
    val createdAt: ZonedDateTime
}
