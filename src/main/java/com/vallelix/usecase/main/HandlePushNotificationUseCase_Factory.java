/*
 * Builds HandlePushNotificationUseCase from five providers: message repository, logger, analytics
 * wrapper, database handler and a coroutine dispatcher. create stores them in a new factory; each
 * get call reads all five at that moment, casts them to the constructor's types and passes them
 * through newInstance, which calls the constructor directly.
 */
package com.vallelix.usecase.main;

import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.message.MessageRepository;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HandlePushNotificationUseCase_Factory implements Provider {
    private final Provider analyticsWrapperProvider;
    private final Provider dbHandlerProvider;
    private final Provider ioDispatcherProvider;
    private final Provider loggerProvider;
    private final Provider messageRepositoryProvider;

    /**
     * Parameter order here (repository, logger, analytics, DB handler, dispatcher) differs from
     * the field order and must match the order used by create and newInstance.
     */
    private HandlePushNotificationUseCase_Factory(Provider messageRepositoryProvider, Provider loggerProvider, Provider analyticsWrapperProvider, Provider dbHandlerProvider, Provider ioDispatcherProvider) {
        this.messageRepositoryProvider = messageRepositoryProvider;
        this.loggerProvider = loggerProvider;
        this.analyticsWrapperProvider = analyticsWrapperProvider;
        this.dbHandlerProvider = dbHandlerProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public HandlePushNotificationUseCase get() {
        // Each provider is read on every call, so a provider that returns new objects gives each
        // use case its own instance. A provider that yields the wrong type makes its cast throw
        // ClassCastException.
        return newInstance((MessageRepository) this.messageRepositoryProvider.get(), (Logger) this.loggerProvider.get(), (AnalyticsWrapper) this.analyticsWrapperProvider.get(), (IDBHandler) this.dbHandlerProvider.get(), (CoroutineDispatcher) this.ioDispatcherProvider.get());
    }

    public static HandlePushNotificationUseCase_Factory create(Provider messageRepositoryProvider, Provider loggerProvider, Provider analyticsWrapperProvider, Provider dbHandlerProvider, Provider ioDispatcherProvider) {
        return new HandlePushNotificationUseCase_Factory(messageRepositoryProvider, loggerProvider, analyticsWrapperProvider, dbHandlerProvider, ioDispatcherProvider);
    }

    public static HandlePushNotificationUseCase newInstance(MessageRepository messageRepository, Logger logger, AnalyticsWrapper analyticsWrapper, IDBHandler iDBHandler, CoroutineDispatcher coroutineDispatcher) {
        return new HandlePushNotificationUseCase(messageRepository, logger, analyticsWrapper, iDBHandler, coroutineDispatcher);
    }
}
