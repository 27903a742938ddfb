/*
 * Fetches the network's menu for the Android device type, either as an RxJava Single or as a
 * suspend call against the identical URL.
 */
package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.response.MenuResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface MenuService {
    @GET("networks/{network_eid}/menu/?device=android")
    fun getMenu(@Path("network_eid") networkEid: String): Single<MenuResponse>

    @GET("networks/{network_eid}/menu/?device=android")
    suspend fun getMenuCo(@Path("network_eid") networkEid: String): MenuResponse
}
