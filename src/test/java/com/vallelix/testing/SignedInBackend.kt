package com.vallelix.testing

import android.content.Context
import android.net.Uri
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.vallelix.EnvironmentRepository
import com.vallelix.api.interceptor.AuthenticationInterceptor
import com.vallelix.api.interceptor.LocaleInterceptor
import com.vallelix.api.interceptor.TokenAuthenticator
import com.vallelix.api.typeadapter.ErrorCodeTypeAdapter
import com.vallelix.api.typeadapter.InstantTypeAdapter
import com.vallelix.api.typeadapter.JavaNetURITypeAdapter
import com.vallelix.api.typeadapter.LocalTimeTypeAdapter
import com.vallelix.api.typeadapter.TimeWindowTypeAdapter
import com.vallelix.api.typeadapter.UriTypeAdapter
import com.vallelix.api.typeadapter.ZonedDateTimeTypeAdapter
import com.vallelix.api.webservice.AuthService
import com.vallelix.database.DBHandler
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.storage.CachedDbHandler
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.DBUpdateTrigger
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository
import com.vallelix.stubserver.VallelixStubServer
import com.vallelix.util.KeyStoreUtil
import com.vallelix.util.SharedStorageUtils
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.URI
import java.time.Instant
import java.time.LocalTime
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's network and storage stack as its modules wire them (NetworkModule's Gson, client and
 * Retrofit builders, AppModule's cached SQLite handler), pointed at the server stand-in and signed
 * in as its test user. Call [stop] when done.
 */
class SignedInBackend {
    val server = VallelixStubServer()
    val networkEid: String = server.networkEid
    val userEid: String = server.userEid

    private val context = RuntimeEnvironment.getApplication()
    private val preferences = context.getSharedPreferences("VallelixSharedPreferences", Context.MODE_PRIVATE)
    val environment = EnvironmentRepository(preferences).apply { setEnvironment(null, server.start()) }.provideEnvironment()
    val storage = SharedStorageUtils(preferences, KeyStoreUtil(context, preferences))

    /** As NetworkModule.provideGson. */
    val gson: Gson = GsonBuilder()
        .enableComplexMapKeySerialization()
        .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
        .registerTypeAdapter(ApiError.Code::class.java, ErrorCodeTypeAdapter())
        .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeTypeAdapter())
        .registerTypeAdapter(MessageResponse.TimeWindow::class.java, TimeWindowTypeAdapter())
        .registerTypeAdapter(LocalTime::class.java, LocalTimeTypeAdapter())
        .registerTypeAdapter(Uri::class.java, UriTypeAdapter())
        .registerTypeAdapter(URI::class.java, JavaNetURITypeAdapter())
        .registerTypeAdapter(Instant::class.java, InstantTypeAdapter())
        .create()

    val dbUpdateTrigger = DBUpdateTrigger(Schedulers.trampoline())

    /** As AppModule.provideIDbHandler (with NetworkModule.provideLocalJson's settings). */
    private val sqlite = DBHandler(
        context,
        LocalFeatureToggleRepository(context, gson, environment, Schedulers.trampoline()),
        dbUpdateTrigger,
        gson,
        Json {
            ignoreUnknownKeys = false
            encodeDefaults = true
            explicitNulls = false
            coerceInputValues = true
            classDiscriminator = "@class"
        },
    )
    val db: IDBHandler = CachedDbHandler(sqlite)

    private val authenticationInterceptor = AuthenticationInterceptor(storage, context, environment, db)
    private val tokenAuthenticator = TokenAuthenticator(storage, context, environment, db)

    /** As NetworkModule.provideOkHttpClient, less the interceptors that are not in the build yet. */
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(45, TimeUnit.SECONDS)
        .readTimeout(1, TimeUnit.MINUTES)
        .addInterceptor(authenticationInterceptor)
        .addInterceptor(LocaleInterceptor(environment))
        .authenticator(tokenAuthenticator)
        .build()

    /** As NetworkModule.provideRetrofitRx: the instance most services come from. */
    val retrofit: Retrofit = Retrofit.Builder()
        .client(client)
        .baseUrl(environment.apiBaseUrl)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()

    /** As the builders without a call adapter (VallelixService, VallelixServiceCo, ...). */
    val plainRetrofit: Retrofit = retrofit.newBuilder().apply { callAdapterFactories().clear() }.build()

    init {
        // Signs in before any call goes through the client, so the interceptor finds the token
        // in SharedStorageUtils' cache.
        val authService = Retrofit.Builder().client(OkHttpClient()).baseUrl(environment.authBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson)).build().create(AuthService::class.java)
        val lazyAuth = dagger.Lazy { authService }
        authenticationInterceptor.setAuthService(lazyAuth)
        tokenAuthenticator.setAuthService(lazyAuth)
        val token = authService.login(
            mapOf(
                "grant_type" to "password",
                "username" to VallelixStubServer.TEST_USERNAME,
                "password" to VallelixStubServer.TEST_PASSWORD,
            )
        ).execute().body()!!
        storage.storeAccessToken(token.accessToken!!, token.expiresIn)
        storage.storeRefreshToken(token.refreshToken!!)
    }

    inline fun <reified T> rx(): T = retrofit.create(T::class.java)

    inline fun <reified T> plain(): T = plainRetrofit.create(T::class.java)

    fun stop() {
        sqlite.close()
        server.stop()
    }
}
