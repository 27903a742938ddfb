/*
 * Supplies a NetworkRepository to Dagger by handing nine injected dependencies to
 * RepositoryModule.provideNetworkRepository. The create method stores the module and eight
 * dependency providers. Each get call asks each of those providers for a value, in declaration
 * order, and passes the results through the static provideNetworkRepository. That method calls the
 * module and rejects a null result. The class keeps no built repository, so each get call runs the
 * module method again.
 */
package com.vallelix.dagger.modules;

import android.content.SharedPreferences;

import com.vallelix.api.webservice.VallelixService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.FeatureAnnouncementRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.message.MessageTranslationRepository;
import com.vallelix.storage.repository.network.NetworkRepository;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideNetworkRepositoryFactory implements Provider<NetworkRepository> {
  // Module instance whose provideNetworkRepository does the real construction; this class only
  // gathers its arguments.
  private final RepositoryModule module;

  // Each dependency provider is queried on every get call; whether that yields a shared or a fresh
  // instance depends on the provider passed into create.
  private final Provider<VallelixService> serviceProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<FeatureAnnouncementRepository> featureAnnouncementRepositoryProvider;

  private final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  // Private, so instances come only from create; the parameter order here must match the argument
  // order used in get and provideNetworkRepository.
  private RepositoryModule_ProvideNetworkRepositoryFactory(RepositoryModule module,
      Provider<VallelixService> serviceProvider, Provider<IDBHandler> dbHandlerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<FeatureAnnouncementRepository> featureAnnouncementRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureAnnouncementRepositoryProvider = featureAnnouncementRepositoryProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
  }

  @Override
  public NetworkRepository get() {
    // Dependencies are resolved eagerly and in argument order; if any provider throws, the module
    // method is never reached.
    return provideNetworkRepository(module, serviceProvider.get(), dbHandlerProvider.get(), preferencesProvider.get(), featureAnnouncementRepositoryProvider.get(), featureToggleRepositoryProvider.get(), featureToggleRepositoryCoProvider.get(), sharedStorageUtilsProvider.get(), messageTranslationRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideNetworkRepositoryFactory create(RepositoryModule module,
      Provider<VallelixService> serviceProvider, Provider<IDBHandler> dbHandlerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<FeatureAnnouncementRepository> featureAnnouncementRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider) {
    return new RepositoryModule_ProvideNetworkRepositoryFactory(module, serviceProvider, dbHandlerProvider, preferencesProvider, featureAnnouncementRepositoryProvider, featureToggleRepositoryProvider, featureToggleRepositoryCoProvider, sharedStorageUtilsProvider, messageTranslationRepositoryProvider);
  }

  // Static so callers holding the dependencies directly can build the repository without a factory
  // instance. The arguments are forwarded positionally, so they must stay in the same order as the
  // module method's parameters.
  public static NetworkRepository provideNetworkRepository(RepositoryModule instance,
      VallelixService service, IDBHandler dbHandler, SharedPreferences preferences,
      FeatureAnnouncementRepository featureAnnouncementRepository,
      FeatureToggleRepository featureToggleRepository,
      FeatureToggleRepositoryCo featureToggleRepositoryCo,
      SharedStorageUtils sharedStorageUtils,
      MessageTranslationRepository messageTranslationRepository) {
    // Dagger's checkNotNullFromProvides throws if the module method returns null, so a null
    // repository never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkRepository(service, dbHandler, preferences, featureAnnouncementRepository, featureToggleRepository, featureToggleRepositoryCo, sharedStorageUtils, messageTranslationRepository));
  }
}
