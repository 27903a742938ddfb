package com.vallelix.usecase.model

/**
 * @property eid of the group
 * @property name of the group
 * @property numberOfMembers of the group
 * @property imageUrl of the group
 */
data class SearchGroupModel(
    override val eid: String,
    val name: String,
    val numberOfMembers: Int,
    val imageUrl: String
) : SearchModelData()
