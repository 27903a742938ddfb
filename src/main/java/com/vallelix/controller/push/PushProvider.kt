/*
 * Contract for obtaining, caching and releasing a device push id.
 */
package com.vallelix.controller.push

interface PushProvider {
    fun registerDevice()
    fun deRegisterDevice()
    fun getPushID(): String?
    fun setNewPushId(pushID: String)
}
