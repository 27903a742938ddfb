/*
 * Builds DndViewModel objects for Dagger from five providers: a user repository, a DND status use
 * case, a timezone use case, a get-user use case and a DND service. create() stores the providers
 * once. Each later get() call takes one value from every provider and passes them to
 * newInstance(), which calls the view model constructor.
 */
package com.vallelix.feature.settings.dnd;

import com.vallelix.service.DndService;
import com.vallelix.storage.repository.user.UserRepository;
import com.vallelix.usecase.DndStatusUseCase;
import com.vallelix.usecase.GetUserUseCase;
import com.vallelix.usecase.TimezoneUseCase;

import dagger.internal.Provider;

public final class DndViewModel_Factory implements Provider<DndViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DndStatusUseCase> dndUseCaseProvider;

  private final Provider<TimezoneUseCase> timezoneUseCaseProvider;

  private final Provider<GetUserUseCase> userUseCaseProvider;

  private final Provider<DndService> dndServiceProvider;

  /**
   * The constructor is private, so create() is the only way to obtain a factory; it stores the
   * providers but calls none of them until get().
   */
  private DndViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<DndStatusUseCase> dndUseCaseProvider,
      Provider<TimezoneUseCase> timezoneUseCaseProvider,
      Provider<GetUserUseCase> userUseCaseProvider, Provider<DndService> dndServiceProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.dndUseCaseProvider = dndUseCaseProvider;
    this.timezoneUseCaseProvider = timezoneUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.dndServiceProvider = dndServiceProvider;
  }

  @Override
  public DndViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order. Each
    // call returns a new DndViewModel, and whether its dependencies are shared depends on what
    // each provider returns.
    return newInstance(userRepositoryProvider.get(), dndUseCaseProvider.get(), timezoneUseCaseProvider.get(), userUseCaseProvider.get(), dndServiceProvider.get());
  }

  public static DndViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<DndStatusUseCase> dndUseCaseProvider,
      Provider<TimezoneUseCase> timezoneUseCaseProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<DndService> dndServiceProvider) {
    return new DndViewModel_Factory(userRepositoryProvider, dndUseCaseProvider, timezoneUseCaseProvider, userUseCaseProvider, dndServiceProvider);
  }

  public static DndViewModel newInstance(UserRepository userRepository, DndStatusUseCase dsuc,
      TimezoneUseCase tuc, GetUserUseCase guuc, DndService dndService) {
    return new DndViewModel(userRepository, dsuc, tuc, guuc, dndService);
  }
}
