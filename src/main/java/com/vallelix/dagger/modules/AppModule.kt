/*
 * Builds the application-wide objects that other classes receive by injection. The shared
 * preferences feed KeyStoreUtil, and both feed SharedStorageUtils. The database handler is wrapped
 * in CachedDbHandler and passed, as IDBHandler, to RecipientsHelper together with GroupRepository.
 * Methods marked @Singleton run once per component and every later request gets the same object;
 * the unmarked ones run again for each injection.
 */
package com.vallelix.dagger.modules

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.vallelix.Environment
import com.vallelix.VallelixApplication
import com.vallelix.controller.adapter.delegates.renderers.markdown.MarkDownShowMorePlugin
import com.vallelix.controller.push.FirebasePushProvider
import com.vallelix.controller.push.PushProvider
import com.vallelix.controller.recipient.RecipientsHelper
import com.vallelix.dagger.LocalJson
import com.vallelix.database.DBHandler
import com.vallelix.storage.CachedDbHandler
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.DBUpdateTrigger
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository
import com.vallelix.storage.repository.group.GroupRepository
import com.vallelix.ui.view.markdown.plugin.OrderedListItemSpansInteroperabilityPlugin
import com.vallelix.ui.view.markdown.plugin.ThemeConfigurationsPlugin
import com.vallelix.usecase.kvi.MixpanelContext
import com.vallelix.util.BuildConfigWrapper
import com.vallelix.util.KeyStoreUtil
import com.vallelix.util.SharedStorageUtils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.noties.markwon.Markwon
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Singleton
import kotlinx.serialization.json.Json

/**
 * Application-wide bindings that have no constructor of their own to inject: Android system
 * services, third-party singletons, storage and helpers built from them.
 */
@Module
@InstallIn(SingletonComponent::class)
@Suppress("TooManyFunctions")
class AppModule {

    /**
     * The preferences file name is shared with [NetworkModule.getEnvironment], which reads the
     * environment outside the injection graph.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * KeyStoreUtil gets the same preferences instance as every other consumer, because that
     * provider is a singleton.
     */
    @Provides
    @Singleton
    fun provideKeyStoreUtil(
        @ApplicationContext applicationContext: Context,
        sharedPreferences: SharedPreferences
    ): KeyStoreUtil = KeyStoreUtil(applicationContext, sharedPreferences)

    @Provides
    @Singleton
    fun provideSharedStorageUtils(
        sharedPreferences: SharedPreferences,
        keyStoreUtil: KeyStoreUtil
    ): SharedStorageUtils = SharedStorageUtils(sharedPreferences, keyStoreUtil)

    /**
     * The database handler is wrapped in an in-memory cache, so repeated reads of the active user,
     * networks and messages do not go to the database.
     */
    @Provides
    @Singleton
    fun provideIDbHandler(
        @ApplicationContext applicationContext: Context,
        localFeatureToggleRepository: LocalFeatureToggleRepository,
        dbUpdateTrigger: DBUpdateTrigger,
        gson: Gson,
        @LocalJson json: Json
    ): IDBHandler = CachedDbHandler(
        DBHandler(applicationContext, localFeatureToggleRepository, dbUpdateTrigger, gson, json)
    )

    /**
     * The handler arrives as IDBHandler, so RecipientsHelper reads through the cache built in
     * provideIDbHandler, not a bare DBHandler.
     */
    @Provides
    @Singleton
    fun provideRecipientsHelper(groupRepository: GroupRepository, iDBHandler: IDBHandler): RecipientsHelper =
        RecipientsHelper(groupRepository, iDBHandler)

    /**
     * Not scoped: each injection asks the application context for its resolver again.
     */
    @Provides
    fun provideContentResolver(@ApplicationContext context: Context): ContentResolver = context.contentResolver

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)

    /**
     * The analytics token is read from the Environment binding once, when the context is first
     * requested, and that context is kept from then on.
     */
    @Provides
    @Singleton
    fun provideMixpanelAPI(environment: Environment): MixpanelContext = MixpanelContext(environment.analyticsToken)

    /**
     * One Markwon instance, with these four plugins registered in this order, is shared by every
     * caller that renders markdown.
     */
    @Provides
    @Singleton
    fun provideMarkDownRenderer(@ApplicationContext context: Context): Markwon =
        Markwon.builder(context)
            .usePlugin(ThemeConfigurationsPlugin.create())
            .usePlugin(StrikethroughPlugin.create())
            .usePlugin(OrderedListItemSpansInteroperabilityPlugin())
            .usePlugin(MarkDownShowMorePlugin.create())
            .build()

    /**
     * Created once and reused, so later injections do not build another instance from the context.
     */
    @Provides
    @Singleton
    fun providePhoneNumberUtil(@ApplicationContext context: Context): PhoneNumberUtil =
        PhoneNumberUtil.createInstance(context)

    @Provides
    @Singleton
    fun providePushProvider(): PushProvider = FirebasePushProvider()

    /**
     * Unscoped, so every injection gets a new wrapper.
     */
    @Provides
    fun provideBuildConfigWrapper(): BuildConfigWrapper = BuildConfigWrapper()

    /**
     * Read from the application's companion on each injection, so objects created after the mode
     * changes receive the new value.
     */
    @Provides
    fun provideApplicationMode(): VallelixApplication.Companion.ApplicationMode = VallelixApplication.applicationMode

    /**
     * The locale the device was set to, read on each injection so a changed system language is
     * picked up by objects created afterwards.
     */
    @Provides
    fun provideSystemLocale(): Locale = Locale.getDefault()

    /**
     * Android's built-in email address pattern. A Pattern is immutable, so one instance can be
     * shared across threads.
     */
    @Provides
    fun providesEmailMatcher(): Pattern = Patterns.EMAIL_ADDRESS

    /**
     * The lifecycle of the whole application process, not of one activity.
     */
    @Provides
    fun providesLifecycle(): Lifecycle = ProcessLifecycleOwner.get().lifecycle

    /**
     * Work posted to this handler runs on the main thread's looper.
     */
    @Provides
    @Singleton
    fun provideMainThreadHandler(): Handler = Handler(Looper.getMainLooper())

    companion object {
        // Changing this name also changes the file read, so values saved under the old name would
        // no longer be found, and NetworkModule.getEnvironment reads it too.
        const val SHARED_PREFERENCES_NAME = "VallelixSharedPreferences"
    }
}
