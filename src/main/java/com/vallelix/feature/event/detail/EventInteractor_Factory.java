/*
 * Builds EventInteractor objects from thirteen providers. They cover message storage, loading and
 * translating messages, marking them read, four interactor delegates (message actions, HTML body,
 * event actions, attachments), feature toggles, a network repository, pronouns and shared storage.
 * create stores the providers, get draws one value from each in declaration order and casts it,
 * and newInstance passes all thirteen to the constructor, so each get call yields a new
 * interactor. Because every provider is untyped, only the shared parameter order of the
 * constructor, create, get and newInstance binds each provider to its dependency.
 */
package com.vallelix.feature.event.detail;

import com.vallelix.feature.event.usecase.LoadEventUseCase;
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository;
import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.LoadMessageWithTranslationUseCase;
import com.vallelix.usecase.MarkMessageReadUseCaseRx;
import com.vallelix.usecase.translation.GetMessageActiveTranslationUseCase;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.viewmodel.delegates.attachments.AttachmentsInteractorDelegate;
import com.vallelix.viewmodel.delegates.event.EventActionsInteractorDelegate;
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyInteractorDelegateCo;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate;

import dagger.internal.Provider;

public final class EventInteractor_Factory implements Provider {
  /**
   * All thirteen fields hold raw Providers, so reordering or swapping two of them still compiles,
   * and the mistake shows up only as a ClassCastException when get runs.
   */
  private final Provider messageRepositoryProvider;

  /**
   * Despite its name, this provider supplies the LoadMessageWithTranslationUseCase argument.
   */
  private final Provider loadMessageTranslationUseCaseProvider;

  /**
   * This provider's value is cast to LoadEventUseCase and fills the loadEventUseCase parameter.
   */
  private final Provider loadMessageUseCaseProvider;

  private final Provider markMessageReadUseCaseProvider;

  private final Provider messageActionsInteractorDelegateProvider;

  /**
   * Fills the htmlBodyInteractorDelegate parameter, whose type is HtmlBodyInteractorDelegateCo.
   */
  private final Provider htmlBodyInteractorDelegateProvider;

  private final Provider eventActionsInteractorDelegateProvider;

  /**
   * Supplies the FeatureToggleRepositoryCo passed to the constructor as featureToggleRepository.
   */
  private final Provider featureToggleRepositoryProvider;

  private final Provider networkRepositoryCoProvider;

  private final Provider pronounsRepositoryProvider;

  private final Provider sharedStorageUtilsProvider;

  private final Provider attachmentsInteractorDelegateProvider;

  private final Provider getMessageActiveTranslationUseCaseProvider;

  private EventInteractor_Factory(Provider messageRepositoryProvider,
      Provider loadMessageTranslationUseCaseProvider, Provider loadMessageUseCaseProvider,
      Provider markMessageReadUseCaseProvider, Provider messageActionsInteractorDelegateProvider,
      Provider htmlBodyInteractorDelegateProvider,
      Provider eventActionsInteractorDelegateProvider,
      Provider featureToggleRepositoryProvider, Provider networkRepositoryCoProvider,
      Provider pronounsRepositoryProvider, Provider sharedStorageUtilsProvider,
      Provider attachmentsInteractorDelegateProvider,
      Provider getMessageActiveTranslationUseCaseProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.loadMessageTranslationUseCaseProvider = loadMessageTranslationUseCaseProvider;
    this.loadMessageUseCaseProvider = loadMessageUseCaseProvider;
    this.markMessageReadUseCaseProvider = markMessageReadUseCaseProvider;
    this.messageActionsInteractorDelegateProvider = messageActionsInteractorDelegateProvider;
    this.htmlBodyInteractorDelegateProvider = htmlBodyInteractorDelegateProvider;
    this.eventActionsInteractorDelegateProvider = eventActionsInteractorDelegateProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.networkRepositoryCoProvider = networkRepositoryCoProvider;
    this.pronounsRepositoryProvider = pronounsRepositoryProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.attachmentsInteractorDelegateProvider = attachmentsInteractorDelegateProvider;
    this.getMessageActiveTranslationUseCaseProvider = getMessageActiveTranslationUseCaseProvider;
  }

  @Override
  public EventInteractor get() {
    // The thirteen provider calls run left to right. The first one that throws, or returns an
    // object of the wrong type, ends the call with no interactor made, and the values already
    // fetched are simply dropped.
    return newInstance((MessageRepository) messageRepositoryProvider.get(), (LoadMessageWithTranslationUseCase) loadMessageTranslationUseCaseProvider.get(), (LoadEventUseCase) loadMessageUseCaseProvider.get(), (MarkMessageReadUseCaseRx) markMessageReadUseCaseProvider.get(), (MessageActionsInteractorDelegate) messageActionsInteractorDelegateProvider.get(), (HtmlBodyInteractorDelegateCo) htmlBodyInteractorDelegateProvider.get(), (EventActionsInteractorDelegate) eventActionsInteractorDelegateProvider.get(), (FeatureToggleRepositoryCo) featureToggleRepositoryProvider.get(), (NetworkRepositoryCo) networkRepositoryCoProvider.get(), (PronounsRepository) pronounsRepositoryProvider.get(), (SharedStorageUtils) sharedStorageUtilsProvider.get(), (AttachmentsInteractorDelegate) attachmentsInteractorDelegateProvider.get(), (GetMessageActiveTranslationUseCase) getMessageActiveTranslationUseCaseProvider.get());
  }

  /**
   * Only stores the providers. No dependency is fetched until get is called, so providers need not
   * be able to supply values at the time create runs.
   */
  public static EventInteractor_Factory create(Provider messageRepositoryProvider,
      Provider loadMessageTranslationUseCaseProvider, Provider loadMessageUseCaseProvider,
      Provider markMessageReadUseCaseProvider, Provider messageActionsInteractorDelegateProvider,
      Provider htmlBodyInteractorDelegateProvider,
      Provider eventActionsInteractorDelegateProvider,
      Provider featureToggleRepositoryProvider, Provider networkRepositoryCoProvider,
      Provider pronounsRepositoryProvider, Provider sharedStorageUtilsProvider,
      Provider attachmentsInteractorDelegateProvider,
      Provider getMessageActiveTranslationUseCaseProvider) {
    return new EventInteractor_Factory(messageRepositoryProvider, loadMessageTranslationUseCaseProvider, loadMessageUseCaseProvider, markMessageReadUseCaseProvider, messageActionsInteractorDelegateProvider, htmlBodyInteractorDelegateProvider, eventActionsInteractorDelegateProvider, featureToggleRepositoryProvider, networkRepositoryCoProvider, pronounsRepositoryProvider, sharedStorageUtilsProvider, attachmentsInteractorDelegateProvider, getMessageActiveTranslationUseCaseProvider);
  }

  /**
   * Two parameters are named differently from the provider fields that feed them:
   * loadMessageWithTranslationUseCase and loadEventUseCase. Match them by position and type when
   * editing.
   */
  public static EventInteractor newInstance(MessageRepository messageRepository,
      LoadMessageWithTranslationUseCase loadMessageWithTranslationUseCase,
      LoadEventUseCase loadEventUseCase, MarkMessageReadUseCaseRx markMessageReadUseCase,
      MessageActionsInteractorDelegate messageActionsInteractorDelegate,
      HtmlBodyInteractorDelegateCo htmlBodyInteractorDelegate,
      EventActionsInteractorDelegate eventActionsInteractorDelegate,
      FeatureToggleRepositoryCo featureToggleRepository, NetworkRepositoryCo networkRepositoryCo,
      PronounsRepository pronounsRepository, SharedStorageUtils sharedStorageUtils,
      AttachmentsInteractorDelegate attachmentsInteractorDelegate,
      GetMessageActiveTranslationUseCase getMessageActiveTranslationUseCase) {
    // The constructor receives all thirteen values in this order. Any change to EventInteractor's
    // constructor needs the same change here, in get, in create and in the private constructor.
    return new EventInteractor(messageRepository, loadMessageWithTranslationUseCase, loadEventUseCase, markMessageReadUseCase, messageActionsInteractorDelegate, htmlBodyInteractorDelegate, eventActionsInteractorDelegate, featureToggleRepository, networkRepositoryCo, pronounsRepository, sharedStorageUtils, attachmentsInteractorDelegate, getMessageActiveTranslationUseCase);
  }
}
