/*
 * Wraps roles in a LoadingFinished result, keeping the first role per key: keys a, b, a leave a,
 * b.
 */
package com.vallelix.feature.integrations.role

import com.vallelix.module.data.model.domain.RolesModel

internal class LoadRolesMapper {
    fun distinctByKey(roles: List<RolesModel>): RolesResult.LoadingFinished =
        roles
            .distinctBy(RolesModel::key)
            .let(RolesResult::LoadingFinished)
}
