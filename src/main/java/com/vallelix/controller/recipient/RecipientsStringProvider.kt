/*
 * Turns a group type id into localized recipient-picker text by building a string resource name at
 * runtime and looking it up by identifier. Each public lookup first resolves the id to a key
 * through getGroupTypeNameKey. It then appends that key to a fixed prefix and passes the name,
 * with an optional format argument, to getStringResource. A missing resource gives null and a
 * logged warning instead of an exception, so callers must handle null results.
 */
package com.vallelix.controller.recipient

import android.content.Context
import android.content.res.Resources

import com.vallelix.VallelixApplication
import com.vallelix.module.data.model.api.response.GroupTypeResponse
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.util.Logger

import nl.vallelix.libema.R

/**
 * Holds the Context whose resources serve every lookup; resource names are resolved in the
 * application's package, not the context's.
 */
class RecipientsStringProvider(
    val context: Context,
) {
    /**
     * The simple class name, used as the log tag for every warning raised here.
     */
    private val tag = RecipientsStringProvider::class.java.simpleName

    fun getPublicVisibilityDescription(): String = context.getString(R.string.COMPOSE_GROUP_PUBLIC_DESCRIPTION)

    /**
     * For example, typeId "network" resolves to key "everyone", so this looks up
     * RECIPIENTPICKER_TYPE_everyone.
     */
    fun getGroupTypeName(typeId: String, groupTypes: List<GroupTypeResponse>): String? {
        val key = getGroupTypeNameKey(typeId, groupTypes)
        return getStringResource("RECIPIENTPICKER_TYPE_$key", null)
    }

    /**
     * Unlike the other lookups, this uses fixed resource ids per enum value, so it needs no key
     * resolution; any other GroupType gives null.
     */
    fun getBasicGroupTypeName(groupType: GroupType): String? = when(groupType) {
        GroupType.PRIVATE -> context.getString(R.string.PRIVATE_GROUP)
        GroupType.RESTRICTED -> context.getString(R.string.RESTRICTED_GROUP)
        GroupType.PUBLIC -> context.getString(R.string.PUBLIC_GROUP)
        GroupType.SECRET -> context.getString(R.string.SECRET_GROUP)
        else -> null
    }

    /**
     * The enabled flag picks the resource family: false with key "users" reads
     * RECIPIENTPICKER_DESCRIPTION_NOT_ALLOWED_users.
     */
    fun getGroupTypeDescription(typeId: String, enabled: Boolean, groupTypes: List<GroupTypeResponse>): String? {
        val key = getGroupTypeNameKey(typeId, groupTypes)
        return getStringResource(
            key = if (enabled) "RECIPIENTPICKER_DESCRIPTION_$key" else "RECIPIENTPICKER_DESCRIPTION_NOT_ALLOWED_$key",
            arg = null
        )
    }

    /**
     * parentName becomes the single format argument of the resolved string.
     */
    fun getGroupTypeDescriptionWithParent(typeId: String, parentName: String, groupTypes: List<GroupTypeResponse>): String? {
        val key = getGroupTypeNameKey(typeId, groupTypes)
        return getStringResource("RECIPIENTPICKER_DESCRIPTION_WITH_PARENT_IN_$key", parentName)
    }

    fun getGroupTypeDescriptionGlobal(typeId: String, groupTypes: List<GroupTypeResponse>): String? {
        val key = getGroupTypeNameKey(typeId, groupTypes)
        return getStringResource("RECIPIENTPICKER_DESCRIPTION_GLOBAL_$key", null)
    }

    fun getGroupTypeHeader(typeId: String, groupTypes: List<GroupTypeResponse>): String? {
        val key = getGroupTypeNameKey(typeId, groupTypes)
        return getStringResource("RECIPIENTPICKER_HEADER_$key", null)
    }

    /**
     * A null name means the resource is read without a format argument.
     */
    fun getGroupTypeChildGroupsTitle(typeId: String, name: String?, groupTypes: List<GroupTypeResponse>): String? {
        val key = getGroupTypeNameKey(typeId, groupTypes)
        return getStringResource("RECIPIENTPICKER_CHILDGROUPS_$key", name)
    }

    fun getLocalDepartmentDescription(typeId: String, name: String?, groupTypes: List<GroupTypeResponse>): String? {
        val key = getGroupTypeNameKey(typeId, groupTypes)
        return getStringResource("RECIPIENT_PARENT_$key", name)
    }

    /**
     * The ids "network" and "users" are fixed aliases; any other id must match a GroupTypeResponse
     * id, and its name becomes the key.
     */
    private fun getGroupTypeNameKey(groupTypeId: String, groupTypes: List<GroupTypeResponse>): String? {
        val key = when (groupTypeId) {
            "network" -> "everyone"
            "users" -> "users"
            else -> {
                // The first matching entry wins if the list holds duplicate ids.
                val groupType = groupTypes.find { it.id == groupTypeId }
                groupType?.name
            }
        }
        // The warning is only logged; the null key is still returned to the caller.
        if (key == null) {
            Logger.reportWarning(tag, "Could not find groupTypeId $groupTypeId in groupTypes with size ${groupTypes.size}")
        }
        return key
    }

    /**
     * Returns null instead of throwing when no string with this name exists.
     */
    private fun getStringResource(key: String, arg: String?): String? {
        try {
            val packageName = VallelixApplication.application.packageName
            // getIdentifier returns 0 for an unknown name, and getString(0) then throws
            // Resources.NotFoundException, which the catch below turns into null.
            val resId = context.resources.getIdentifier(key, "string", packageName)
            return if (arg == null) {
                context.resources.getString(resId)
            } else {
                context.resources.getString(resId, arg)
            }
        } catch (e: Resources.NotFoundException) {
            Logger.reportWarning(tag, "Could not find recipient string resource: key $key arg $arg", e)
            return null
        }
    }
}
