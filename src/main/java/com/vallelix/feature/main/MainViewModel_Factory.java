/*
 * Supplies MainViewModel objects from five providers: the interactor, a file helper, theme
 * mappers, a stream error formatter and a coroutine dispatcher. get() resolves them in that order
 * and passes them to newInstance(), which calls the view model constructor. create() is the only
 * public way to obtain the factory, and the providers are stored without being called.
 */
package com.vallelix.feature.main;

import com.vallelix.feature.stream.chat.utils.error.StreamErrorFormatter;
import com.vallelix.ui.models.mappers.ThemeMappers;
import com.vallelix.util.FileHelper;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MainViewModel_Factory implements Provider<MainViewModel> {
  private final Provider<MainInteractor> interactorProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<ThemeMappers> themeMappersProvider;

  private final Provider<StreamErrorFormatter> streamErrorFormatterProvider;

  /**
   * Supplies the CoroutineDispatcher passed to MainViewModel as ioDispatcher. Which dispatcher
   * arrives depends on the binding behind this provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private MainViewModel_Factory(Provider<MainInteractor> interactorProvider,
      Provider<FileHelper> fileHelperProvider, Provider<ThemeMappers> themeMappersProvider,
      Provider<StreamErrorFormatter> streamErrorFormatterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.interactorProvider = interactorProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.themeMappersProvider = themeMappersProvider;
    this.streamErrorFormatterProvider = streamErrorFormatterProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MainViewModel get() {
    // Resolves all five providers in parameter order on every call and builds a new MainViewModel
    // each time. An exception from any provider stops construction before the view model exists.
    return newInstance(interactorProvider.get(), fileHelperProvider.get(), themeMappersProvider.get(), streamErrorFormatterProvider.get(), ioDispatcherProvider.get());
  }

  public static MainViewModel_Factory create(Provider<MainInteractor> interactorProvider,
      Provider<FileHelper> fileHelperProvider, Provider<ThemeMappers> themeMappersProvider,
      Provider<StreamErrorFormatter> streamErrorFormatterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MainViewModel_Factory(interactorProvider, fileHelperProvider, themeMappersProvider, streamErrorFormatterProvider, ioDispatcherProvider);
  }

  /**
   * Constructs the view model directly from dependencies that are already in hand, with no checks,
   * for callers that do not go through the providers.
   */
  public static MainViewModel newInstance(MainInteractor interactor, FileHelper fileHelper,
      ThemeMappers themeMappers, StreamErrorFormatter streamErrorFormatter,
      CoroutineDispatcher ioDispatcher) {
    return new MainViewModel(interactor, fileHelper, themeMappers, streamErrorFormatter, ioDispatcher);
  }
}
