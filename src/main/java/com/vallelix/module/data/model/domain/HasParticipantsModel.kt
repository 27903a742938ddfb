/*
 * Gives the users taking part in a conversation message.
 */
package com.vallelix.module.data.model.domain

interface HasParticipantsModel : MessageModel {
    val participants: List<UserModel>
}
