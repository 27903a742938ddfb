/*
 * Builds a permission check for a single message through a small DSL. `buildRule` applies the
 * builder block to a new `Rule`: `byType` and `byPermission` add entries from `RuleType` builders,
 * and `custom` stores the result of a predicate. `isAllowed` then requires each non-empty group to
 * pass, so an empty group never blocks. For example, with no types and no permissions declared and
 * one `custom { false }`, the result is false.
 */
package com.vallelix.feature.options.message

import com.vallelix.feature.options.RuleMarker
import com.vallelix.feature.options.RuleType
import com.vallelix.module.data.model.domain.MessageModel

@RuleMarker
class Rule(private val messageModel: MessageModel) {

    val types = mutableSetOf<MessageModel.Type>()
    val permissions = mutableSetOf<MessageModel.MessagePermission>()
    /**
     * Being a set, it holds at most `true` and `false`, so repeated custom checks collapse.
     */
    val custom = mutableSetOf<Boolean>()

    fun byType(init: RuleType<MessageModel.Type>.() -> Unit) {
        types.addAll(RuleType<MessageModel.Type>().apply(init))
    }

    fun byPermission(init: RuleType<MessageModel.MessagePermission>.() -> Unit) {
        permissions.addAll(RuleType<MessageModel.MessagePermission>().apply(init))
    }

    /**
     * The block runs right away, at build time. Later changes to the message are not seen by
     * `isAllowed`.
     */
    fun custom(block: () -> Boolean) {
        custom.add(block.invoke())
    }

    val isAllowed: Boolean
        get() {
            val isTypeAllowed = when {
                types.isNotEmpty() -> types.contains(messageModel.type)
                else -> true
            }
            val isPermissionAllowed = when {
                // All declared permissions must be present on the message, not just one of them.
                permissions.isEmpty() -> true
                else -> permissions.all { messageModel.permissions.contains(it.permission) }
            }
            val isCustomAllowed = when {
                // Every stored custom result must be true; any false result blocks the message.
                custom.isNotEmpty() -> custom.all { it }
                else -> true
            }
            return isTypeAllowed && isPermissionAllowed && isCustomAllowed
        }
}

fun buildRule(messageModel: MessageModel, init: Rule.() -> Unit): Rule = Rule(messageModel).apply(init)
