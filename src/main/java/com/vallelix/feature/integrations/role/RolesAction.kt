/*
 * Sealed set of role actions, with Load as its only case.
 */
package com.vallelix.feature.integrations.role

sealed class RolesAction {
    data object Load: RolesAction()
}
