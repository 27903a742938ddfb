package com.vallelix.usecase.model

/**
 * @property eid of the Business Unit
 * @property name of the Business Unit
 * @property numberOfMembers of the Business Unit
 * @property imageUrl of the Business Unit
 */
data class SearchBusinessUnitModel(
    override val eid: String,
    val name: String,
    val numberOfMembers: Int,
    val imageUrl: String
) : SearchModelData()
