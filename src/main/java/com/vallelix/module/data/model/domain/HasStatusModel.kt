/*
 * Gives a message's status, one of the five values of Status.
 */
package com.vallelix.module.data.model.domain

interface HasStatusModel : MessageModel {
    val status: Status

    enum class Status {
        PUBLISHED,
        SCHEDULED,
        DRAFT,
        DUPLICATED,
        UNKNOWN,
    }
}
