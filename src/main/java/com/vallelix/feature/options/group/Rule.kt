package com.vallelix.feature.options.group

import com.vallelix.feature.options.RuleMarker
import com.vallelix.feature.options.RuleType
import com.vallelix.feature.options.RuleTypeMap
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupPermission
import com.vallelix.module.data.model.domain.GroupRole

@RuleMarker
class Rule(private val groupModel: GroupModel) {

    /**
     * Each pair holds a flag and a role: true includes the role, false excludes it.
     */
    val roles = arrayListOf<Pair<Boolean, GroupRole>>()
    val permissions = arrayListOf<GroupPermission>()
    val custom = arrayListOf<Boolean>()

    fun byRole(init: RuleTypeMap<GroupRole>.() -> Unit) {
        roles.addAll(RuleTypeMap<GroupRole>().apply(init))
    }

    fun byPermission(init: RuleType<GroupPermission>.() -> Unit) {
        permissions.addAll(RuleType<GroupPermission>().apply(init))
    }

    /**
     * The block runs immediately when the rule is built, not when isAllowed is called, so it sees
     * the state at build time.
     */
    fun custom(block: () -> Boolean) {
        custom.add(block())
    }

    fun isAllowed(): Boolean {
        // Included roles must match the user's role; excluded roles must differ from it
        val rolePredicate = if (roles.size > 0) {
            // The two checks are joined with `or`, so one matching inclusion, or exclusions none of
            // which match, is enough. With no roles listed, the role check passes.
            roles.any { it.first && it.second.role == groupModel.endUserMetadata?.role } or
                (roles.any { !it.first } &&
                    roles.none { !it.first && it.second.role == groupModel.endUserMetadata?.role })
        } else {
            true
        }

        // Every listed permission must be held. An empty list passes, because `all` on an empty
        // list is true.
        val permissionPredicate = permissions.map { groupModel.hasPermission(it.permission) }.all { it }

        val customPredicate = if (custom.size > 0) {
            // Every recorded custom result must be true; with none recorded, the custom check
            // passes.
            custom.all { it }
        } else {
            true
        }

        return rolePredicate && permissionPredicate && customPredicate
    }
}

fun buildGroupOptionRule(groupModel: GroupModel, init: Rule.() -> Unit): Rule = Rule(groupModel).apply(init)
