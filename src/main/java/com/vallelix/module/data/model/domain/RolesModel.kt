package com.vallelix.module.data.model.domain

/**
 * Represent roles aggregation data
 */
data class RolesModel(
    var key: String,
    var name: String,
    var roleType: String,
    var numUsers: Int,
)
