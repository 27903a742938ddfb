package com.vallelix.module.data.model.domain

interface DeletableModel : MessageModel {
    /**
     * Eid of who deleted the message; null means not deleted, and isDeleted is derived from it.
     */
    val deletedBy: String?
    val isDeleted get() = deletedBy != null
}
