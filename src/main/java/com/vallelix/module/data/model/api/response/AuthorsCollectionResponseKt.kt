/*
 * Converts authors into a users collection whose pagination total is the author count, so three
 * authors give 3.
 */
@file:JvmName("AuthorsCollectionResponseKt")

package com.vallelix.module.data.model.api.response

fun AuthorsCollectionResponse.toUsersCollectionResponse() = UsersCollectionResponse(
    embedded = UsersCollectionResponse.Embedded(users = this.authors),
    pagination = UsersCollectionResponse.Pagination(total = this.authors.size)
)
