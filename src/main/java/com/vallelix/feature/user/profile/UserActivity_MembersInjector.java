/*
 * Fills the injectable fields of a UserActivity from seven providers. create wraps the providers
 * in an injector, and injectMembers then takes one value from each and assigns it. The two fields
 * handled by ProfileWithTabsActivity's injector are set first, followed by UserActivity's own
 * presenter, Gson, pronouns repository, network repository and IO dispatcher. The static inject
 * methods each set one field and write it directly, so those fields must be visible from this
 * package.
 */
package com.vallelix.feature.user.profile;

import com.google.gson.Gson;
import com.vallelix.dagger.IoDispatcher;
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.ui.activities.ProfileWithTabsActivity_MembersInjector;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UserActivity_MembersInjector implements MembersInjector<UserActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<UserPresenter> presenterProvider;

  /**
   * A second Gson provider, separate from gsonProvider. The first one feeds the field set through
   * ProfileWithTabsActivity's injector, and this one feeds UserActivity's own gson field.
   */
  private final Provider<Gson> gsonProvider2;

  private final Provider<PronounsRepository> pronounsRepositoryProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryCoProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Private, so instances come only from create. The provider order here must match the order the
   * fields are filled in injectMembers.
   */
  private UserActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<UserPresenter> presenterProvider, Provider<Gson> gsonProvider2,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.gsonProvider = gsonProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.gsonProvider2 = gsonProvider2;
    this.pronounsRepositoryProvider = pronounsRepositoryProvider;
    this.networkRepositoryCoProvider = networkRepositoryCoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static MembersInjector<UserActivity> create(Provider<Gson> gsonProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<UserPresenter> presenterProvider, Provider<Gson> gsonProvider2,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UserActivity_MembersInjector(gsonProvider, sharedStorageUtilsProvider, presenterProvider, gsonProvider2, pronounsRepositoryProvider, networkRepositoryCoProvider, ioDispatcherProvider);
  }

  @Override
  public void injectMembers(UserActivity instance) {
    ProfileWithTabsActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    ProfileWithTabsActivity_MembersInjector.injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectGson(instance, gsonProvider2.get());
    injectPronounsRepository(instance, pronounsRepositoryProvider.get());
    injectNetworkRepositoryCo(instance, networkRepositoryCoProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  public static void injectPresenter(UserActivity instance, UserPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectGson(UserActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectPronounsRepository(UserActivity instance,
      PronounsRepository pronounsRepository) {
    instance.pronounsRepository = pronounsRepository;
  }

  public static void injectNetworkRepositoryCo(UserActivity instance,
      NetworkRepositoryCo networkRepositoryCo) {
    instance.networkRepositoryCo = networkRepositoryCo;
  }

  @IoDispatcher
  public static void injectIoDispatcher(UserActivity instance, CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}
