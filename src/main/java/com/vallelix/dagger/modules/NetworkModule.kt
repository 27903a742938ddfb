/*
 * Wires the app's HTTP stack into the Hilt singleton graph: one OkHttpClient, with timeouts, four
 * interceptors and a token authenticator, feeds Retrofit instances that turn the service
 * interfaces into working implementations. Base URLs come from an Environment that
 * EnvironmentRepository reads out of SharedPreferences; AuthService uses authBaseUrl and every
 * other Retrofit uses apiBaseUrl. Most services share the one Retrofit from provideRetrofitRx,
 * which converts with the configured Gson and adapts calls to RxJava 3. Others build their own
 * Retrofit to get a different converter, call adapter set or client. The module also supplies
 * Gson, Moshi, two kotlinx Json setups and two utility objects.
 */
package com.vallelix.dagger.modules

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.squareup.moshi.Moshi
import com.vallelix.Environment
import com.vallelix.EnvironmentRepository
import com.vallelix.api.interceptor.AuthenticationInterceptor
import com.vallelix.api.interceptor.DefaultHeaderInterceptor
import com.vallelix.api.interceptor.LocaleInterceptor
import com.vallelix.api.interceptor.ResponseInterceptor
import com.vallelix.api.interceptor.TokenAuthenticator
import com.vallelix.api.typeadapter.ErrorCodeTypeAdapter
import com.vallelix.api.typeadapter.InstantTypeAdapter
import com.vallelix.api.typeadapter.JavaNetURITypeAdapter
import com.vallelix.api.typeadapter.LocalTimeTypeAdapter
import com.vallelix.api.typeadapter.TimeWindowTypeAdapter
import com.vallelix.api.typeadapter.UriTypeAdapter
import com.vallelix.api.typeadapter.ZonedDateTimeTypeAdapter
import com.vallelix.api.typeadapter.moshi.MoshiAdapterFactories
import com.vallelix.api.webservice.ActivationService
import com.vallelix.api.webservice.ActivityControlService
import com.vallelix.api.webservice.AnnouncementsService
import com.vallelix.api.webservice.AppsService
import com.vallelix.api.webservice.AuthService
import com.vallelix.api.webservice.ChatService
import com.vallelix.api.webservice.CustomPageService
import com.vallelix.api.webservice.EventService
import com.vallelix.api.webservice.FeaturedService
import com.vallelix.api.webservice.FileService
import com.vallelix.api.webservice.FilesService
import com.vallelix.api.webservice.GroupService
import com.vallelix.api.webservice.JourneyService
import com.vallelix.api.webservice.JourneyTranslationService
import com.vallelix.api.webservice.KnowledgeBaseService
import com.vallelix.api.webservice.MenuService
import com.vallelix.api.webservice.MessageService
import com.vallelix.api.webservice.NewsService
import com.vallelix.api.webservice.PollService
import com.vallelix.api.webservice.PostableTypesService
import com.vallelix.api.webservice.SamlService
import com.vallelix.api.webservice.SearchService
import com.vallelix.api.webservice.SettingsService
import com.vallelix.api.webservice.VallelixService
import com.vallelix.api.webservice.VallelixServiceCo
import com.vallelix.api.webservice.VallelixServiceKtx
import com.vallelix.api.webservice.StreamChatService
import com.vallelix.api.webservice.TagService
import com.vallelix.api.webservice.TaskService
import com.vallelix.api.webservice.TimelineService
import com.vallelix.api.webservice.TrackingService
import com.vallelix.api.webservice.TranslationService
import com.vallelix.api.webservice.UserService
import com.vallelix.dagger.LocalJson
import com.vallelix.dagger.NetworkJson
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.serializers.UriSerializer
import com.vallelix.module.data.model.api.serializers.ZonedDateTimeSerializer
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.util.BuildConfigWrapper
import com.vallelix.util.FileUtils
import com.vallelix.util.NetworkUtils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.net.URI
import java.time.Instant
import java.time.LocalTime
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * REST API module providing connection with specific service.
 */
@Module
@InstallIn(SingletonComponent::class)
@Suppress("TooManyFunctions")
class NetworkModule {
    /**
     * Lets code outside the injection graph get an Environment by opening the preferences file
     * named by AppModule.SHARED_PREFERENCES_NAME in private mode. Each call builds a fresh
     * EnvironmentRepository instead of reusing the singleton below.
     */
    companion object {
        fun getEnvironment(context: Context): Environment {
            val sharedPreferences =
                context.getSharedPreferences(
                    AppModule.SHARED_PREFERENCES_NAME,
                    Context.MODE_PRIVATE
                )
            return EnvironmentRepository(sharedPreferences).provideEnvironment()
        }
    }

    /**
     * Scoped to the singleton component, so the Environment is resolved once. Every Retrofit base
     * URL built from it stays fixed for that component's lifetime, even if the repository would
     * later report something else.
     */
    @Provides
    @Singleton
    fun provideEnvironment(environmentRepository: EnvironmentRepository): Environment =
        environmentRepository.provideEnvironment()

    /**
     * One repository over the injected SharedPreferences is shared by every consumer in the
     * component.
     */
    @Provides
    @Singleton
    fun provideEnvironmentRepository(sharedPreferences: SharedPreferences) = EnvironmentRepository(sharedPreferences)

    /**
     * The only Retrofit pointed at authBaseUrl rather than apiBaseUrl. With no call adapter
     * factory, AuthService methods must use return types Retrofit handles by itself, such as Call
     * or suspend functions.
     */
    @Provides
    @Singleton
    fun provideAuthService(client: OkHttpClient, gson: Gson, environment: Environment): AuthService {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(environment.authBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(AuthService::class.java)
    }

    /**
     * Gets its own Retrofit with Gson conversion but no RxJava adapter, so its methods cannot
     * return RxJava types.
     */
    @Provides
    @Singleton
    fun provideStreamChatService(client: OkHttpClient, gson: Gson, environment: Environment): StreamChatService {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(environment.apiBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(StreamChatService::class.java)
    }

    /**
     * Built the same way as the StreamChatService Retrofit: Gson conversion, apiBaseUrl, no call
     * adapter factory.
     */
    @Provides
    @Singleton
    fun provideSamlServiceCo(client: OkHttpClient, gson: Gson, environment: Environment): SamlService {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(environment.apiBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(SamlService::class.java)
    }

    /**
     * Kept apart from the shared Rx Retrofit and built without the RxJava adapter. VallelixService
     * therefore cannot declare Observable or Single returns, unlike services created from
     * provideRetrofitRx.
     */
    @Provides
    @Singleton
    fun provideVallelixService(client: OkHttpClient, gson: Gson, environment: Environment): VallelixService {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(environment.apiBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(VallelixService::class.java)
    }

    @Provides
    @Singleton
    fun provideVallelixServiceKtx(
        client: OkHttpClient,
        @NetworkJson json: Json,
        environment: Environment,
    ): VallelixServiceKtx {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(environment.apiBaseUrl)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(VallelixServiceKtx::class.java)
    }

    /**
     * Same Gson-only, adapter-free setup as VallelixService, on a separate Retrofit instance.
     */
    @Provides
    @Singleton
    fun provideVallelixServiceCo(client: OkHttpClient, gson: Gson, environment: Environment): VallelixServiceCo {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(environment.apiBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(VallelixServiceCo::class.java)
    }

    /**
     * The only unqualified Retrofit in this module, so every provider below that takes a Retrofit
     * parameter receives this instance. Changing its converter or call adapter changes all of
     * those services at once. Retrofit rejects a base URL that does not end in "/", so apiBaseUrl
     * must keep the trailing slash.
     */
    @Provides
    @Singleton
    fun provideRetrofitRx(client: OkHttpClient, gson: Gson, environment: Environment): Retrofit {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(environment.apiBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun provideFeaturedService(retrofit: Retrofit): FeaturedService = retrofit.create(FeaturedService::class.java)

    @Provides
    @Singleton
    fun provideMessageService(retrofit: Retrofit): MessageService =
        retrofit.create(MessageService::class.java)

    @Provides
    @Singleton
    fun provideNewsService(retrofit: Retrofit): NewsService = retrofit.create(NewsService::class.java)

    @Provides
    @Singleton
    fun provideEventService(retrofit: Retrofit): EventService = retrofit.create(EventService::class.java)

    @Provides
    @Singleton
    fun provideUserService(retrofit: Retrofit): UserService = retrofit.create(UserService::class.java)

    @Provides
    @Singleton
    fun provideActivationService(retrofit: Retrofit): ActivationService = retrofit.create(ActivationService::class.java)

    @Provides
    @Singleton
    fun provideChatService(retrofit: Retrofit): ChatService = retrofit.create(ChatService::class.java)

    /**
     * newBuilder derives a client that shares the base client's connection pool, interceptors and
     * authenticator. It sets read and write timeouts to 0, which OkHttp treats as no timeout, so
     * long file transfers are not cut off by the one-minute limits. The 45-second connect timeout
     * still applies.
     */
    @Provides
    @Singleton
    fun provideFileService(client: OkHttpClient, gson: Gson, environment: Environment): FileService {
        return Retrofit.Builder()
            .client(
                client.newBuilder()
                    .writeTimeout(0, TimeUnit.SECONDS)
                    .readTimeout(0, TimeUnit.SECONDS)
                    .build()
            )
            .baseUrl(environment.apiBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(FileService::class.java)
    }

    /**
     * Configured exactly like provideRetrofitRx but as a separate Retrofit instance. Later changes
     * to the shared one do not reach TimelineService, and the reverse is also true.
     */
    @Provides
    @Singleton
    fun provideTimelineService(client: OkHttpClient, gson: Gson, environment: Environment): TimelineService {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(environment.apiBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(TimelineService::class.java)
    }

    @Provides
    @Singleton
    fun providePollService(retrofit: Retrofit): PollService = retrofit.create(PollService::class.java)

    @Provides
    @Singleton
    fun knowledgeBaseServiceService(retrofit: Retrofit): KnowledgeBaseService =
        retrofit.create(KnowledgeBaseService::class.java)

    @Provides
    @Singleton
    fun provideTranslationService(retrofit: Retrofit): TranslationService =
        retrofit.create(TranslationService::class.java)

    @Provides
    @Singleton
    fun provideGroupService(retrofit: Retrofit): GroupService = retrofit.create(GroupService::class.java)

    /**
     * Unlike FileService, FilesService comes from the shared Retrofit, so it keeps the base
     * client's one-minute read and write timeouts.
     */
    @Provides
    @Singleton
    fun provideFilesService(retrofit: Retrofit): FilesService = retrofit.create(FilesService::class.java)

    @Provides
    @Singleton
    fun provideSettingsService(retrofit: Retrofit): SettingsService = retrofit.create(SettingsService::class.java)

    @Provides
    @Singleton
    fun provideAnnouncementService(retrofit: Retrofit): AnnouncementsService =
        retrofit.create(AnnouncementsService::class.java)

    @Provides
    @Singleton
    fun provideTrackingService(retrofit: Retrofit): TrackingService = retrofit.create(TrackingService::class.java)

    @Provides
    @Singleton
    fun provideActivityControlService(retrofit: Retrofit): ActivityControlService =
        retrofit.create(ActivityControlService::class.java)

    @Provides
    @Singleton
    fun provideSearchService(retrofit: Retrofit): SearchService = retrofit.create(SearchService::class.java)

    @Provides
    @Singleton
    fun providePostableTypesService(retrofit: Retrofit): PostableTypesService =
        retrofit.create(PostableTypesService::class.java)

    @Provides
    @Singleton
    fun provideMenuService(retrofit: Retrofit): MenuService = retrofit.create(MenuService::class.java)

    @Provides
    @Singleton
    fun provideAppsService(retrofit: Retrofit): AppsService = retrofit.create(AppsService::class.java)

    @Provides
    @Singleton
    fun provideTaskService(retrofit: Retrofit): TaskService = retrofit.create(TaskService::class.java)

    @Provides
    @Singleton
    fun provideCustomPageService(retrofit: Retrofit): CustomPageService = retrofit.create(CustomPageService::class.java)

    @Provides
    @Singleton
    fun provideTagService(retrofit: Retrofit): TagService = retrofit.create(TagService::class.java)

    @Provides
    @Singleton
    fun provideJourneyService(retrofit: Retrofit): JourneyService = retrofit.create(JourneyService::class.java)

    @Provides
    @Singleton
    fun provideJourneyTranslationService(retrofit: Retrofit): JourneyTranslationService =
        retrofit.create(JourneyTranslationService::class.java)

    /**
     * OkHttp runs application interceptors in the order they are added on the way out: header,
     * authentication, locale, then response. Responses pass back in reverse, so
     * responseInterceptor sees each response before the others do. OkHttp calls the authenticator
     * on 401 responses to get a retry request, or null to give up. The read and write timeouts
     * limit each I/O operation, not the whole call.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        headerInterceptor: DefaultHeaderInterceptor,
        authenticationInterceptor: AuthenticationInterceptor,
        localeInterceptor: LocaleInterceptor,
        responseInterceptor: ResponseInterceptor,
        tokenAuthenticator: TokenAuthenticator
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(45, TimeUnit.SECONDS)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(headerInterceptor)
            .addInterceptor(authenticationInterceptor)
            .addInterceptor(localeInterceptor)
            .addInterceptor(responseInterceptor)
            .authenticator(tokenAuthenticator)
            .build()
    }

    /**
     * IDENTITY maps JSON keys to field names unchanged. Complex map key serialization writes maps
     * with non-primitive keys as arrays of key/value pairs instead of using key.toString().
     * setDateFormat governs only java.util.Date fields; the java.time types, Uri and URI go
     * through the adapters registered here. registerTypeAdapter binds each adapter to that exact
     * class, not its subclasses.
     */
    @Provides
    @Singleton
    @Suppress("LongParameterList")
    fun provideGson(
        errorCodeTypeAdapter: ErrorCodeTypeAdapter,
        zonedDateTimeTypeAdapter: ZonedDateTimeTypeAdapter,
        timeWindowTypeAdapter: TimeWindowTypeAdapter,
        localTimeTypeAdapter: LocalTimeTypeAdapter,
        uriTypeAdapter: UriTypeAdapter,
        javaNetURITypeAdapter: JavaNetURITypeAdapter,
        instantTypeAdapter: InstantTypeAdapter
    ): Gson {
        return GsonBuilder()
            .enableComplexMapKeySerialization()
            .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
            .registerTypeAdapter(ApiError.Code::class.java, errorCodeTypeAdapter)
            .registerTypeAdapter(ZonedDateTime::class.java, zonedDateTimeTypeAdapter)
            .registerTypeAdapter(MessageResponse.TimeWindow::class.java, timeWindowTypeAdapter)
            .registerTypeAdapter(LocalTime::class.java, localTimeTypeAdapter)
            .registerTypeAdapter(Uri::class.java, uriTypeAdapter)
            .registerTypeAdapter(URI::class.java, javaNetURITypeAdapter)
            .registerTypeAdapter(Instant::class.java, instantTypeAdapter)
            .create()
    }

    /**
     * Factories are added in list order, and Moshi consults added factories in that order before
     * its built-in adapters. An earlier factory in MoshiAdapterFactories.factories therefore wins
     * over a later one for the same type.
     */
    @Provides
    @Singleton
    fun provideMoshi(moshiAdapterFactories: MoshiAdapterFactories): Moshi =
        Moshi.Builder().apply { moshiAdapterFactories.factories.forEach { add(it) } }.build()

    @Provides
    @NetworkJson
    fun provideNetworkJson(): Json = Json {
        ignoreUnknownKeys = true
        prettyPrint = false
        explicitNulls = false
        coerceInputValues = true
        classDiscriminator = "@class"
        // These contextual serializers apply only to properties marked @Contextual of type
        // ZonedDateTime or java.net.URI.
        serializersModule = SerializersModule {
            contextual(ZonedDateTime::class, ZonedDateTimeSerializer)
            contextual(URI::class, UriSerializer)
        }
    }

    @Provides
    @LocalJson
    fun provideLocalJson(): Json = Json {
        ignoreUnknownKeys = false
        prettyPrint = false
        encodeDefaults = true
        explicitNulls = false
        coerceInputValues = true
        classDiscriminator = "@class"
        serializersModule = SerializersModule {
            contextual(ZonedDateTime::class, ZonedDateTimeSerializer)
            contextual(URI::class, UriSerializer)
        }
    }

    /**
     * Not scoped, so each injection site gets a new NetworkUtils built from the application
     * context and the build config wrapper.
     */
    @Provides
    fun provideNetworkUtils(
        applicationContext: Context,
        buildConfigWrapper: BuildConfigWrapper
    ): NetworkUtils {
        return NetworkUtils(applicationContext, buildConfigWrapper)
    }

    /**
     * Not scoped either, so every request for FileUtils creates a new instance.
     */
    @Provides
    fun provideFileUtils(): FileUtils {
        return FileUtils()
    }
}
