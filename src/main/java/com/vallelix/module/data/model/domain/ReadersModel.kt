package com.vallelix.module.data.model.domain

interface ReadersModel : MessageModel {
    /**
     * How many users have read the message.
     */
    val numReaders: Int
}
