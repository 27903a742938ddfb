package com.vallelix.module.data.model.domain

interface HasOriginatorModel : MessageModel {
    /**
     * The user who caused an announcement, such as the one who left or changed the title.
     */
    val originator: UserModel?
}
