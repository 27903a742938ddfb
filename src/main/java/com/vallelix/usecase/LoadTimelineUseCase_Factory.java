/*
 * Produces LoadTimelineUseCase instances from VallelixServiceCo, a database handler, a DateUtil
 * and the auto-translation saving use case. create captures four providers, and get asks each one
 * in turn and hands the results to newInstance, which calls the constructor. Nothing is cached, so
 * every get yields a newly constructed use case. The dependencies inside it are as shared or as
 * fresh as their bindings make them.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.VallelixServiceCo;
import com.vallelix.storage.IDBHandler;
import com.vallelix.util.DateUtil;

import dagger.internal.Provider;

/**
 * Builds a LoadTimelineUseCase. The VallelixServiceCo binding is stored as vallelixServiceProvider.
 */
public final class LoadTimelineUseCase_Factory implements Provider<LoadTimelineUseCase> {
  private final Provider<VallelixServiceCo> vallelixServiceProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  /**
   * DateUtil comes from the graph rather than being created here, so the use case gets whatever
   * instance that binding supplies.
   */
  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<SaveMessageAutoTranslationUseCase> saveMessageAutoTranslationUseCaseProvider;

  private LoadTimelineUseCase_Factory(Provider<VallelixServiceCo> vallelixServiceProvider,
      Provider<IDBHandler> dbHandlerProvider, Provider<DateUtil> dateUtilProvider,
      Provider<SaveMessageAutoTranslationUseCase> saveMessageAutoTranslationUseCaseProvider) {
    this.vallelixServiceProvider = vallelixServiceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.saveMessageAutoTranslationUseCaseProvider = saveMessageAutoTranslationUseCaseProvider;
  }

  @Override
  public LoadTimelineUseCase get() {
    // Provider calls run in constructor order. A failure in any of them means no use case is
    // constructed.
    return newInstance(vallelixServiceProvider.get(), dbHandlerProvider.get(), dateUtilProvider.get(), saveMessageAutoTranslationUseCaseProvider.get());
  }

  public static LoadTimelineUseCase_Factory create(
      Provider<VallelixServiceCo> vallelixServiceProvider,
      Provider<IDBHandler> dbHandlerProvider, Provider<DateUtil> dateUtilProvider,
      Provider<SaveMessageAutoTranslationUseCase> saveMessageAutoTranslationUseCaseProvider) {
    return new LoadTimelineUseCase_Factory(vallelixServiceProvider, dbHandlerProvider, dateUtilProvider, saveMessageAutoTranslationUseCaseProvider);
  }

  /** Proxies {@link LoadTimelineUseCase#LoadTimelineUseCase(VallelixServiceCo, IDBHandler, DateUtil, SaveMessageAutoTranslationUseCase)}. */
  public static LoadTimelineUseCase newInstance(VallelixServiceCo vallelixService,
      IDBHandler dbHandler, DateUtil dateUtil,
      SaveMessageAutoTranslationUseCase saveMessageAutoTranslationUseCase) {
    return new LoadTimelineUseCase(vallelixService, dbHandler, dateUtil, saveMessageAutoTranslationUseCase);
  }
}
