/*
 * Turns group option data into display text drawn from Android string resources through the
 * injected Context. getTitle gives one fixed label per option type, while getDescription and
 * getPrompt return text only for the turn-on and turn-off notification options and null for every
 * other type. For those two options the wording depends first on whether the group is basic or
 * organizational and then, for organizational groups, on its localized group type. A caller
 * therefore always gets a label for an option but must handle a missing description or prompt.
 */
package com.vallelix.feature.options.group

import android.content.Context
import com.vallelix.module.data.model.domain.GroupOptionModel
import com.vallelix.module.data.model.domain.GroupOptionType
import com.vallelix.module.data.model.domain.LocalizedGroupType
import nl.vallelix.libema.R

/**
 * Keeps no state beyond the Context; each call looks the string up again, so the text follows the
 * resources of that Context at call time.
 */
class GroupOptionsStringProvider(
    private val context: Context
) {

    /**
     * The when covers every GroupOptionType without an else branch, so the result is a non-null
     * String, and adding a new option type stops compilation here until it gets a title.
     */
    fun getTitle(type: GroupOptionType) = when (type) {
        GroupOptionType.JOIN -> {
            context.getString(R.string.GROUP_TIMELINE_MEMBERSHIP_JOIN_ACTION)
        }

        GroupOptionType.REQUEST_MEMBERSHIP -> {
            context.getString(R.string.GROUP_ACTION_REQUEST_MEMBERSHIP)
        }

        GroupOptionType.LEAVE -> {
            // LEAVE uses the accessibility-named resource as its visible title.
            context.getString(R.string.GROUP_ACCESSIBILITY_LEAVE)
        }

        GroupOptionType.TURN_ON_NOTIFICATIONS -> {
            context.getString(R.string.GROUP_NOTIFICATION_TURN_ON)
        }

        GroupOptionType.TURN_OFF_NOTIFICATIONS -> {
            context.getString(R.string.GROUP_NOTIFICATION_TURN_OFF)
        }
    }

    /**
     * Returns String?: for example, TURN_OFF_NOTIFICATIONS on an organizational group whose
     * localized type is STORE yields the store turn-off description, the same option on a basic
     * group yields the generic group text, and JOIN, REQUEST_MEMBERSHIP or LEAVE reach the outer
     * else and yield null.
     */
    fun getDescription(groupOptionModel: GroupOptionModel) = when (groupOptionModel.type) {
        GroupOptionType.TURN_ON_NOTIFICATIONS -> {
            when {
                // Basic is tested before organizational, so a model for which both checks hold
                // gets the generic group wording, and a model for which neither holds gets null.
                groupOptionModel.isBasicGroup() -> {
                    context.getString(R.string.GROUP_NOTIFICATION_TURN_ON_DESCRIPTION)
                }

                groupOptionModel.isOrganizationalGroup() -> {
                    // Covers each LocalizedGroupType plus null with no else, so a new localized
                    // type must be added here and in the three matching blocks below before the
                    // code compiles.
                    when (groupOptionModel.localizedGroupType) {
                        LocalizedGroupType.DEPARTMENT -> {
                            context.getString(R.string.department_NOTIFICATION_TURN_ON_DESCRIPTION)
                        }

                        LocalizedGroupType.BUSINESS_UNIT -> {
                            context.getString(R.string.business_unit_NOTIFICATION_TURN_ON_DESCRIPTION)
                        }

                        LocalizedGroupType.LOCAL_DEPARTMENT -> {
                            context.getString(R.string.local_department_NOTIFICATION_TURN_ON_DESCRIPTION)
                        }

                        LocalizedGroupType.DIVISION -> {
                            context.getString(R.string.division_NOTIFICATION_TURN_ON_DESCRIPTION)
                        }

                        LocalizedGroupType.LOCATION -> {
                            context.getString(R.string.location_NOTIFICATION_TURN_ON_DESCRIPTION)
                        }

                        LocalizedGroupType.STORE -> {
                            context.getString(R.string.store_NOTIFICATION_TURN_ON_DESCRIPTION)
                        }

                        LocalizedGroupType.TEAM -> {
                            context.getString(R.string.team_NOTIFICATION_TURN_ON_DESCRIPTION)
                        }

                        LocalizedGroupType.REGION -> {
                            context.getString(R.string.region_NOTIFICATION_TURN_ON_DESCRIPTION)
                        }

                        // An organizational group with no localized type falls back to the
                        // business unit wording; the same fallback is used in the other three
                        // blocks.
                        null -> {
                            context.getString(R.string.business_unit_NOTIFICATION_TURN_ON_DESCRIPTION)
                        }
                    }
                }

                else -> null
            }
        }

        // Mirrors the turn-on branch above resource for resource, swapping in the turn-off
        // strings.
        GroupOptionType.TURN_OFF_NOTIFICATIONS -> {
            when {
                groupOptionModel.isBasicGroup() -> {
                    context.getString(R.string.GROUP_NOTIFICATION_TURN_OFF_DESCRIPTION)
                }

                // Reached only when isBasicGroup is false for this model.
                groupOptionModel.isOrganizationalGroup() -> {
                    when (groupOptionModel.localizedGroupType) {
                        LocalizedGroupType.DEPARTMENT -> {
                            context.getString(R.string.department_NOTIFICATION_TURN_OFF_DESCRIPTION)
                        }

                        LocalizedGroupType.BUSINESS_UNIT -> {
                            context.getString(R.string.business_unit_NOTIFICATION_TURN_OFF_DESCRIPTION)
                        }

                        LocalizedGroupType.LOCAL_DEPARTMENT -> {
                            context.getString(R.string.local_department_NOTIFICATION_TURN_OFF_DESCRIPTION)
                        }

                        LocalizedGroupType.DIVISION -> {
                            context.getString(R.string.division_NOTIFICATION_TURN_OFF_DESCRIPTION)
                        }

                        LocalizedGroupType.LOCATION -> {
                            context.getString(R.string.location_NOTIFICATION_TURN_OFF_DESCRIPTION)
                        }

                        LocalizedGroupType.STORE -> {
                            context.getString(R.string.store_NOTIFICATION_TURN_OFF_DESCRIPTION)
                        }

                        LocalizedGroupType.TEAM -> {
                            context.getString(R.string.team_NOTIFICATION_TURN_OFF_DESCRIPTION)
                        }

                        LocalizedGroupType.REGION -> {
                            context.getString(R.string.region_NOTIFICATION_TURN_OFF_DESCRIPTION)
                        }

                        null -> {
                            context.getString(R.string.business_unit_NOTIFICATION_TURN_OFF_DESCRIPTION)
                        }
                    }
                }

                else -> null
            }
        }

        else -> null
    }

    /**
     * Follows the branching of getDescription exactly, including the null results and the business
     * unit fallback, but reads the PROMPT resources; a change to how groups are classified has to
     * be made in both methods to keep a description and its prompt in agreement.
     */
    fun getPrompt(groupOptionModel: GroupOptionModel) = when (groupOptionModel.type) {
        GroupOptionType.TURN_ON_NOTIFICATIONS -> {
            when {
                groupOptionModel.isBasicGroup() -> {
                    context.getString(R.string.GROUP_NOTIFICATION_TURN_ON_PROMPT)
                }

                groupOptionModel.isOrganizationalGroup() -> {
                    when (groupOptionModel.localizedGroupType) {
                        LocalizedGroupType.DEPARTMENT -> {
                            context.getString(R.string.department_NOTIFICATION_TURN_ON_PROMPT)
                        }

                        LocalizedGroupType.BUSINESS_UNIT -> {
                            context.getString(R.string.business_unit_NOTIFICATION_TURN_ON_PROMPT)
                        }

                        LocalizedGroupType.LOCAL_DEPARTMENT -> {
                            context.getString(R.string.local_department_NOTIFICATION_TURN_ON_PROMPT)
                        }

                        LocalizedGroupType.DIVISION -> {
                            context.getString(R.string.division_NOTIFICATION_TURN_ON_PROMPT)
                        }

                        LocalizedGroupType.LOCATION -> {
                            context.getString(R.string.location_NOTIFICATION_TURN_ON_PROMPT)
                        }

                        LocalizedGroupType.STORE -> {
                            context.getString(R.string.store_NOTIFICATION_TURN_ON_PROMPT)
                        }

                        LocalizedGroupType.TEAM -> {
                            context.getString(R.string.team_NOTIFICATION_TURN_ON_PROMPT)
                        }

                        LocalizedGroupType.REGION -> {
                            context.getString(R.string.region_NOTIFICATION_TURN_ON_PROMPT)
                        }

                        // A null localized type again uses the business unit prompt, matching the
                        // description chosen for the same model.
                        null -> {
                            context.getString(R.string.business_unit_NOTIFICATION_TURN_ON_PROMPT)
                        }
                    }
                }

                else -> null
            }
        }

        // Turn-off prompts: a basic group gets the generic prompt, an organizational one gets the
        // prompt for its localized type, and anything else gets null.
        GroupOptionType.TURN_OFF_NOTIFICATIONS -> {
            when {
                groupOptionModel.isBasicGroup() -> {
                    context.getString(R.string.GROUP_NOTIFICATION_TURN_OFF_PROMPT)
                }

                groupOptionModel.isOrganizationalGroup() -> {
                    when (groupOptionModel.localizedGroupType) {
                        LocalizedGroupType.DEPARTMENT -> {
                            context.getString(R.string.department_NOTIFICATION_TURN_OFF_PROMPT)
                        }

                        LocalizedGroupType.BUSINESS_UNIT -> {
                            context.getString(R.string.business_unit_NOTIFICATION_TURN_OFF_PROMPT)
                        }

                        LocalizedGroupType.LOCAL_DEPARTMENT -> {
                            context.getString(R.string.local_department_NOTIFICATION_TURN_OFF_PROMPT)
                        }

                        LocalizedGroupType.DIVISION -> {
                            context.getString(R.string.division_NOTIFICATION_TURN_OFF_PROMPT)
                        }

                        LocalizedGroupType.LOCATION -> {
                            context.getString(R.string.location_NOTIFICATION_TURN_OFF_PROMPT)
                        }

                        LocalizedGroupType.STORE -> {
                            context.getString(R.string.store_NOTIFICATION_TURN_OFF_PROMPT)
                        }

                        LocalizedGroupType.TEAM -> {
                            context.getString(R.string.team_NOTIFICATION_TURN_OFF_PROMPT)
                        }

                        LocalizedGroupType.REGION -> {
                            context.getString(R.string.region_NOTIFICATION_TURN_OFF_PROMPT)
                        }

                        null -> {
                            context.getString(R.string.business_unit_NOTIFICATION_TURN_OFF_PROMPT)
                        }
                    }
                }

                else -> null
            }
        }

        else -> null
    }
}
