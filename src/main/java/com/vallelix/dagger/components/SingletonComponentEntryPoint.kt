/*
 * Lets code that Hilt does not construct fetch bindings from the SingletonComponent, typically
 * through EntryPointAccessors with the application context. Each method returns whatever that
 * component binds for its type.
 */
package com.vallelix.dagger.components

import com.google.gson.Gson
import com.vallelix.Environment
import com.vallelix.controller.push.PushRegistrar
import com.vallelix.dagger.LocalJson
import com.vallelix.service.NavigationService
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.DBUpdateTrigger
import com.vallelix.usecase.CheckIsInternalUrlUseCase
import com.vallelix.util.SharedStorageUtils

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import kotlinx.serialization.json.Json

import okhttp3.OkHttpClient

@EntryPoint
@InstallIn(SingletonComponent::class)
interface SingletonComponentEntryPoint {
    fun gson(): Gson

    /**
     * Exposes only the Json qualified with LocalJson; a NetworkJson-qualified instance cannot be
     * reached through this entry point.
     */
    @LocalJson
    fun json(): Json

    fun okHttpClient(): OkHttpClient

    fun dbHandler(): IDBHandler

    fun sharedStorageUtils(): SharedStorageUtils

    fun dbUpdateTrigger(): DBUpdateTrigger

    fun navigationService(): NavigationService

    fun environment(): Environment

    fun checkIsInternalUrlUseCase(): CheckIsInternalUrlUseCase

    fun pushRegistrar(): PushRegistrar
}
