/*
 * Assembles JourneysRepository objects from six providers: a database handler, a database update
 * trigger, a JourneyService, SharedStorageUtils, a Logger and a CoroutineDispatcher. create
 * captures the providers without reading them. get() reads all six in declaration order and hands
 * them to newInstance, which forwards them positionally to the constructor. The parameter order of
 * create, the private constructor, newInstance and the JourneysRepository constructor must stay
 * aligned, because each value is matched by position.
 */
package com.vallelix.feature.journeys;

import com.vallelix.api.webservice.JourneyService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.DBUpdateTrigger;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class JourneysRepository_Factory implements Provider<JourneysRepository> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<DBUpdateTrigger> dbUpdateTriggerProvider;

  private final Provider<JourneyService> journeyServiceProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The dispatcher arrives through a provider rather than being fixed here, so whichever
   * CoroutineDispatcher the graph binds for this parameter is the one the repository receives.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private JourneysRepository_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider,
      Provider<JourneyService> journeyServiceProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider, Provider<Logger> loggerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.dbUpdateTriggerProvider = dbUpdateTriggerProvider;
    this.journeyServiceProvider = journeyServiceProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.loggerProvider = loggerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public JourneysRepository get() {
    // Java evaluates these arguments left to right, so the providers are called in field order. If
    // one throws, the later providers are not called and no repository is built.
    return newInstance(dbHandlerProvider.get(), dbUpdateTriggerProvider.get(), journeyServiceProvider.get(), sharedStorageUtilsProvider.get(), loggerProvider.get(), ioDispatcherProvider.get());
  }

  public static JourneysRepository_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider,
      Provider<JourneyService> journeyServiceProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider, Provider<Logger> loggerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new JourneysRepository_Factory(dbHandlerProvider, dbUpdateTriggerProvider, journeyServiceProvider, sharedStorageUtilsProvider, loggerProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction path taking ready values; get() uses it too, so changing the constructor
   * signature means updating this method and get() together.
   */
  public static JourneysRepository newInstance(IDBHandler dbHandler,
      DBUpdateTrigger dbUpdateTrigger, JourneyService journeyService,
      SharedStorageUtils sharedStorageUtils, Logger logger, CoroutineDispatcher ioDispatcher) {
    return new JourneysRepository(dbHandler, dbUpdateTrigger, journeyService, sharedStorageUtils, logger, ioDispatcher);
  }
}
