/*
 * Builds GroupActivityViewModel instances from four providers. create wraps the providers in a
 * factory. Each get() asks every provider for a value and passes the four values to newInstance,
 * which calls the view model constructor in the order use case, dispatcher, interactor, logger.
 */
package com.vallelix.ui.activities;

import com.vallelix.feature.groups.GroupDetailsInteractor;
import com.vallelix.usecase.ConfigureGroupNotificationsUseCase;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GroupActivityViewModel_Factory implements Provider {
    private final Provider<ConfigureGroupNotificationsUseCase> configureGroupNotificationsUseCaseProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<GroupDetailsInteractor> groupDetailsInteractorProvider;
    private final Provider<Logger> loggerProvider;

    /**
     * Private, so create is the only way to build a factory; the parameters are stored unchanged
     * and only read later in get().
     */
    private GroupActivityViewModel_Factory(Provider<ConfigureGroupNotificationsUseCase> configureGroupNotificationsUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<GroupDetailsInteractor> groupDetailsInteractorProvider, Provider<Logger> loggerProvider2) {
        this.configureGroupNotificationsUseCaseProvider = configureGroupNotificationsUseCaseProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.groupDetailsInteractorProvider = groupDetailsInteractorProvider;
        this.loggerProvider = loggerProvider2;
    }

    @Override // javax.inject.Provider
    public GroupActivityViewModel get() {
        // The providers are asked again on every call, so each get() returns a new view model;
        // whether the dependencies inside it are shared depends on how those providers are scoped.
        return newInstance(this.configureGroupNotificationsUseCaseProvider.get(), this.dispatcherProvider.get(), this.groupDetailsInteractorProvider.get(), this.loggerProvider.get());
    }

    public static GroupActivityViewModel_Factory create(Provider<ConfigureGroupNotificationsUseCase> configureGroupNotificationsUseCaseProvider2, Provider<CoroutineDispatcher> dispatcherProvider2, Provider<GroupDetailsInteractor> groupDetailsInteractorProvider2, Provider<Logger> loggerProvider2) {
        return new GroupActivityViewModel_Factory(configureGroupNotificationsUseCaseProvider2, dispatcherProvider2, groupDetailsInteractorProvider2, loggerProvider2);
    }

    /**
     * Lets callers that already hold the four dependencies build the view model without going
     * through providers.
     */
    public static GroupActivityViewModel newInstance(ConfigureGroupNotificationsUseCase configureGroupNotificationsUseCase, CoroutineDispatcher dispatcher, GroupDetailsInteractor groupDetailsInteractor, Logger logger) {
        return new GroupActivityViewModel(configureGroupNotificationsUseCase, dispatcher, groupDetailsInteractor, logger);
    }
}
