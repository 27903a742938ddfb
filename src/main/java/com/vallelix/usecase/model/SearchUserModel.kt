/*
 * Carries one user's search result; eid overrides a SearchModelData member.
 */
package com.vallelix.usecase.model

data class SearchUserModel(
    override val eid: String,
    val fullName: String?,
    val jobTitle: String?,
    val avatarUrl: String?
) : SearchModelData()
