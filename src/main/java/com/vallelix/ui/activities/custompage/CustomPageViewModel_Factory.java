/*
 * Supplies CustomPageViewModel instances to Dagger from six providers: an interactor, the nested
 * Impl of HtmlBodyViewModelDelegate, a Logger, two mapper types and DateUtil. get() takes one
 * value from each provider and forwards them to newInstance, which runs the constructor, so every
 * get() yields a new view model. The constructor is private, so create is the only public way to
 * build the factory.
 */
package com.vallelix.ui.activities.custompage;

import com.vallelix.feature.knowledgebase.KnowledgeBaseMappers;
import com.vallelix.ui.models.mappers.CommonMappers;
import com.vallelix.util.DateUtil;
import com.vallelix.util.Logger;
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyViewModelDelegate;

import dagger.internal.Provider;

public final class CustomPageViewModel_Factory implements Provider<CustomPageViewModel> {
  private final Provider<CustomPageInteractor> interactorProvider;

  /**
   * The delegate is requested as the nested HtmlBodyViewModelDelegate.Impl type, so the binding
   * must provide that exact class.
   */
  private final Provider<HtmlBodyViewModelDelegate.Impl> htmlBodyViewModelDelegateProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<KnowledgeBaseMappers> knowledgeBaseMappersProvider;

  private final Provider<CommonMappers> commonMappersProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private CustomPageViewModel_Factory(Provider<CustomPageInteractor> interactorProvider,
      Provider<HtmlBodyViewModelDelegate.Impl> htmlBodyViewModelDelegateProvider, Provider<Logger> loggerProvider,
      Provider<KnowledgeBaseMappers> knowledgeBaseMappersProvider,
      Provider<CommonMappers> commonMappersProvider, Provider<DateUtil> dateUtilProvider) {
    this.interactorProvider = interactorProvider;
    this.htmlBodyViewModelDelegateProvider = htmlBodyViewModelDelegateProvider;
    this.loggerProvider = loggerProvider;
    this.knowledgeBaseMappersProvider = knowledgeBaseMappersProvider;
    this.commonMappersProvider = commonMappersProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public CustomPageViewModel get() {
    // Makes six provider calls, left to right in constructor order. If any of them throws, no view
    // model is built and the remaining providers are not called.
    return newInstance(interactorProvider.get(), htmlBodyViewModelDelegateProvider.get(), loggerProvider.get(), knowledgeBaseMappersProvider.get(), commonMappersProvider.get(), dateUtilProvider.get());
  }

  public static CustomPageViewModel_Factory create(Provider<CustomPageInteractor> interactorProvider,
      Provider<HtmlBodyViewModelDelegate.Impl> htmlBodyViewModelDelegateProvider, Provider<Logger> loggerProvider,
      Provider<KnowledgeBaseMappers> knowledgeBaseMappersProvider,
      Provider<CommonMappers> commonMappersProvider, Provider<DateUtil> dateUtilProvider) {
    return new CustomPageViewModel_Factory(interactorProvider, htmlBodyViewModelDelegateProvider, loggerProvider, knowledgeBaseMappersProvider, commonMappersProvider, dateUtilProvider);
  }

  /**
   * Static and free of providers, so a test can pass its own interactor, logger or mappers and get
   * a view model without any Dagger setup.
   */
  public static CustomPageViewModel newInstance(CustomPageInteractor interactor,
      HtmlBodyViewModelDelegate.Impl htmlBodyViewModelDelegate, Logger logger, KnowledgeBaseMappers knowledgeBaseMappers,
      CommonMappers commonMappers, DateUtil dateUtil) {
    return new CustomPageViewModel(interactor, htmlBodyViewModelDelegate, logger, knowledgeBaseMappers, commonMappers, dateUtil);
  }
}
