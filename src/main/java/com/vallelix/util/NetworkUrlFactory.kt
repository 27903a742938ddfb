/*
 * Builds the selected network's base URL: it reads the stored network eid, loads that network from
 * the database and appends "/" or "/user/". A missing eid or network throws NullPointerException.
 */
package com.vallelix.util

import com.vallelix.storage.IDBHandler

class NetworkUrlFactory(
    private val dbHandler: IDBHandler,
    private val sharedStorageUtils: SharedStorageUtils
) {

    fun getNetworkPath(to: UrlTypes?): String {
        val networkEid = sharedStorageUtils.getNetworkEid()
            ?: throw NullPointerException("networkEid is null in $TAG")
        val networkResponse = dbHandler.getNetwork(networkEid)
            ?: throw NullPointerException("networkResponse is null in $TAG")

        // For example, baseUrl "base" gives "base/user/" for USER, and "base/" for null or any
        // other value.
        return if (to == UrlTypes.USER) networkResponse.baseUrl + "/" + UrlTypes.USER.type + "/"
        else networkResponse.baseUrl + "/"
    }

    enum class UrlTypes(val type: String) {
        USER("user")
    }

    companion object {
        private val TAG = NetworkUrlFactory::class.java.simpleName
    }
}
