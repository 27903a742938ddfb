package com.vallelix.dagger.modules

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.text.NumberFormat

/**
 * Provides the [NumberFormat] used to show counts in the user's locale.
 */
@Module
@InstallIn(SingletonComponent::class)
class NumberFormatterModule {

    @Provides
    fun providesNumberFormat(): NumberFormat = NumberFormat.getInstance()
}
