/*
 * Builds MainTopBarInteractor objects for dependency injection by holding one Provider per
 * constructor dependency and resolving them only when an instance is asked for. create wraps the
 * nine providers in a factory, and each later get() call pulls one value from every provider in
 * argument order. Those values go to newInstance, which runs the MainTopBarInteractor constructor.
 * newInstance can also be called directly with ready-made objects, which skips the providers. The
 * factory's only state is its final provider references, so one factory can serve any number of
 * get() calls.
 */
package com.vallelix.feature.main.topbar;

import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository;
import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.CheckIsAnnouncementAvailableUseCase;
import com.vallelix.usecase.GetComposeOptionsUseCase;

import dagger.internal.Provider;

import io.getstream.chat.android.client.ChatClient;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MainTopBarInteractor_Factory implements Provider<MainTopBarInteractor> {
  /**
   * One Provider per MainTopBarInteractor constructor parameter, stored in parameter order. The
   * fields are final and set only in the constructor, so the wiring cannot change after create.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryProvider;

  private final Provider<PronounsRepository> pronounsRepositoryProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  private final Provider<GetComposeOptionsUseCase> toggledGetComposeOptionsUseCaseProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<CheckIsAnnouncementAvailableUseCase> checkIsAnnouncementAvailableUseCaseProvider;

  private final Provider<ChatClient> chatClientProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Private, so create is the only way to build a factory from outside this class. It stores the
   * providers without calling them, which keeps construction cheap and defers any failure in a
   * dependency until get().
   */
  private MainTopBarInteractor_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<GetComposeOptionsUseCase> toggledGetComposeOptionsUseCaseProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<CheckIsAnnouncementAvailableUseCase> checkIsAnnouncementAvailableUseCaseProvider,
      Provider<ChatClient> chatClientProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.pronounsRepositoryProvider = pronounsRepositoryProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.toggledGetComposeOptionsUseCaseProvider = toggledGetComposeOptionsUseCaseProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.checkIsAnnouncementAvailableUseCaseProvider = checkIsAnnouncementAvailableUseCaseProvider;
    this.chatClientProvider = chatClientProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MainTopBarInteractor get() {
    // Java evaluates the arguments left to right, so userRepositoryProvider.get() runs first and
    // ioDispatcherProvider.get() runs ninth and last. If one of them throws, the providers before
    // it have already been asked and no interactor is built. Each call makes a new
    // MainTopBarInteractor through the constructor, whether or not the providers return shared
    // objects.
    return newInstance(userRepositoryProvider.get(), networkRepositoryProvider.get(), pronounsRepositoryProvider.get(), featureToggleRepositoryProvider.get(), toggledGetComposeOptionsUseCaseProvider.get(), sharedPreferenceRepositoryProvider.get(), checkIsAnnouncementAvailableUseCaseProvider.get(), chatClientProvider.get(), ioDispatcherProvider.get());
  }

  public static MainTopBarInteractor_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<GetComposeOptionsUseCase> toggledGetComposeOptionsUseCaseProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<CheckIsAnnouncementAvailableUseCase> checkIsAnnouncementAvailableUseCaseProvider,
      Provider<ChatClient> chatClientProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MainTopBarInteractor_Factory(userRepositoryProvider, networkRepositoryProvider, pronounsRepositoryProvider, featureToggleRepositoryProvider, toggledGetComposeOptionsUseCaseProvider, sharedPreferenceRepositoryProvider, checkIsAnnouncementAvailableUseCaseProvider, chatClientProvider, ioDispatcherProvider);
  }

  /**
   * Values are passed straight to the constructor with no null checks here, so a null argument
   * reaches MainTopBarInteractor unchanged.
   */
  public static MainTopBarInteractor newInstance(UserRepository userRepository,
      NetworkRepositoryCo networkRepository, PronounsRepository pronounsRepository,
      FeatureToggleRepositoryCo featureToggleRepository,
      GetComposeOptionsUseCase getComposeOptionsUseCase,
      SharedPreferenceRepository sharedPreferenceRepository,
      CheckIsAnnouncementAvailableUseCase checkIsAnnouncementAvailableUseCase, ChatClient chatClient,
      CoroutineDispatcher ioDispatcher) {
    return new MainTopBarInteractor(userRepository, networkRepository, pronounsRepository, featureToggleRepository, getComposeOptionsUseCase, sharedPreferenceRepository, checkIsAnnouncementAvailableUseCase, chatClient, ioDispatcher);
  }
}
