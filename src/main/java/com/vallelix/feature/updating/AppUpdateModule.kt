/*
 * Dagger module for the update feature. It binds the default Play Services checker to its
 * interface and builds the AppUpdateManager from a Context, both scoped as singletons.
 */
package com.vallelix.feature.updating

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class AppUpdateModule {

    @Singleton
    @Binds
    abstract fun bindPlayServicesAvailabilityChecker(impl: DefaultPlayServicesAvailabilityChecker):
        PlayServicesAvailabilityChecker

    companion object {

        @Singleton
        @Provides
        fun provideAppUpdateManager(context: Context): AppUpdateManager {
            // The Context must be supplied by another binding in the graph.
            return AppUpdateManagerFactory.create(context)
        }
    }
}
