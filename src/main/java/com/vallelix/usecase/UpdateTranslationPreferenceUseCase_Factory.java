/*
 * Supplies UpdateTranslationPreferenceUseCase objects, each depending on the user-profile update
 * use case, a database handler and the translation-cache clearing use case. Two of its three
 * dependencies are themselves use cases, obtained through providers just as the database handler
 * is. create stores the providers, and get resolves them to call newInstance.
 */
package com.vallelix.usecase;

import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

public final class UpdateTranslationPreferenceUseCase_Factory implements Provider<UpdateTranslationPreferenceUseCase> {
  /**
   * The profile update use case has its own factory in this package, which takes an I/O scheduler,
   * a user lookup use case and the user web service.
   */
  private final Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<ClearTranslationCacheUseCase> clearTranslationCacheUseCaseProvider;

  private UpdateTranslationPreferenceUseCase_Factory(
      Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<ClearTranslationCacheUseCase> clearTranslationCacheUseCaseProvider) {
    this.updateUserProfileUseCaseProvider = updateUserProfileUseCaseProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.clearTranslationCacheUseCaseProvider = clearTranslationCacheUseCaseProvider;
  }

  /**
   * Builds a new use case on each call after resolving all three providers.
   */
  @Override
  public UpdateTranslationPreferenceUseCase get() {
    return newInstance(updateUserProfileUseCaseProvider.get(), dbHandlerProvider.get(), clearTranslationCacheUseCaseProvider.get());
  }

  public static UpdateTranslationPreferenceUseCase_Factory create(
      Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<ClearTranslationCacheUseCase> clearTranslationCacheUseCaseProvider) {
    return new UpdateTranslationPreferenceUseCase_Factory(updateUserProfileUseCaseProvider, dbHandlerProvider, clearTranslationCacheUseCaseProvider);
  }

  public static UpdateTranslationPreferenceUseCase newInstance(
      UpdateUserProfileUseCase updateUserProfileUseCase, IDBHandler dbHandler,
      ClearTranslationCacheUseCase clearTranslationCacheUseCase) {
    return new UpdateTranslationPreferenceUseCase(updateUserProfileUseCase, dbHandler, clearTranslationCacheUseCase);
  }
}
