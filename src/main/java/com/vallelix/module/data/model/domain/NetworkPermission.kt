package com.vallelix.module.data.model.domain

/**
 * Permissions of the user in a network, as listed in the network's comma-separated permissions.
 */
enum class NetworkPermission(val permission: String) {
    PIN_UPDATE(permission = "pin_update")
}
