package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.response.AccessTokenResponse
import com.vallelix.module.data.model.api.response.LoginInfoResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * OAuth endpoints of the authentication server (Environment.authBaseUrl). Its Retrofit instance
 * has no Rx call adapter, so the methods return Call.
 */
interface AuthService {

    /**
     * Token request of the OAuth password grant; the form fields are the grant's parameters.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun login(@FieldMap params: Map<String, String>): Call<AccessTokenResponse>

    /**
     * A null username or white-label id leaves that parameter out.
     */
    @GET("login-info")
    fun loginInfoForUsername(
        @Query("redirect_uri") redirectUri: String,
        @Query("username") username: String?,
        @Query("whitelabel") whiteLabelAppId: String?
    ): Call<LoginInfoResponse>

    @FormUrlEncoded
    @POST("oauth/revoke")
    fun invalidateToken(@Field("token") refreshToken: String): Call<AccessTokenResponse>
}
