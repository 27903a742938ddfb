/*
 * Sealed set of three action values: mark read, accept for a network and user, and load a
 * network's statement.
 */
package com.vallelix.feature.activitycontrol

sealed class LockoutAction {
    data class ReadStatement(val isRead: Boolean) : LockoutAction()
    data class AcceptStatement(val networkEid: String, val userEid: String) : LockoutAction()
    data class LoadStatement(val networkEid: String) : LockoutAction()
}
