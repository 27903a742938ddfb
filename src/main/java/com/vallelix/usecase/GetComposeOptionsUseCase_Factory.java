/*
 * Produces GetComposeOptionsUseCase objects from a postable types service and a coroutine
 * dispatcher. create stores both providers, and each get() resolves them and constructs a new use
 * case through newInstance.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.PostableTypesService;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetComposeOptionsUseCase_Factory implements Provider<GetComposeOptionsUseCase> {
  private final Provider<PostableTypesService> postableTypesServiceProvider;

  /**
   * This factory does not choose the dispatcher; which threads run the use case's work depends on
   * the dispatcher this provider returns.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private GetComposeOptionsUseCase_Factory(
      Provider<PostableTypesService> postableTypesServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.postableTypesServiceProvider = postableTypesServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetComposeOptionsUseCase get() {
    // The service is resolved before the dispatcher, following argument order, and a fresh use
    // case is built on every call.
    return newInstance(postableTypesServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static GetComposeOptionsUseCase_Factory create(
      Provider<PostableTypesService> postableTypesServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetComposeOptionsUseCase_Factory(postableTypesServiceProvider, ioDispatcherProvider);
  }

  public static GetComposeOptionsUseCase newInstance(
      PostableTypesService postableTypesService, CoroutineDispatcher ioDispatcher) {
    return new GetComposeOptionsUseCase(postableTypesService, ioDispatcher);
  }
}
