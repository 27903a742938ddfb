package com.vallelix.usecase.model

/**
 * @property eid of the department
 * @property name of the department
 * @property numberOfMembers of the department
 * @property imageUrl of the department
 */
data class SearchDepartmentModel(
    override val eid: String,
    val name: String,
    val numberOfMembers: Int,
    val imageUrl: String
) : SearchModelData()
