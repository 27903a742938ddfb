/*
 * Adds both the Mixpanel and Firebase implementations to a multibound Set of Analytics, so
 * anything that injects that set receives both. Neither implementation is bound alone as Analytics
 * here.
 */
package com.vallelix.dagger.modules

import com.vallelix.usecase.kvi.Analytics
import com.vallelix.usecase.kvi.FirebaseAnalyticsImpl
import com.vallelix.usecase.kvi.MixpanelAnalyticsImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
interface AnalyticsModule {
    @Binds
    @IntoSet
    fun provideMixpanelImpl(mixpanel: MixpanelAnalyticsImpl): Analytics

    @Binds
    @IntoSet
    fun provideFirebaseImpl(firebase: FirebaseAnalyticsImpl): Analytics
}
