/*
 * Assembles NewsInteractor objects for Dagger from fourteen providers. These cover message storage
 * and loading, translation lookup, read marking and news read acknowledgement, feature toggles,
 * the user, network and pronoun repositories, shared storage, and the interactor side delegates
 * for message actions, HTML body and attachments. The private constructor only stores the
 * providers; create is the entry point that builds a factory, and get is where dependencies are
 * actually resolved. Each get call reads all fourteen providers once, in field order, and hands
 * the values to newInstance, which invokes NewsInteractor's constructor directly.
 */
package com.vallelix.feature.news.detail;

import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository;
import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.AcknowledgeNewsReadUseCase;
import com.vallelix.usecase.LoadMessageUseCase;
import com.vallelix.usecase.LoadMessageWithTranslationUseCase;
import com.vallelix.usecase.MarkMessageReadUseCaseRx;
import com.vallelix.usecase.translation.GetMessageActiveTranslationUseCase;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.viewmodel.delegates.attachments.AttachmentsInteractorDelegate;
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyInteractorDelegateCo;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate;

import dagger.internal.Provider;

public final class NewsInteractor_Factory implements Provider<NewsInteractor> {
  /**
   * There is one field per constructor parameter of NewsInteractor, so adding or removing a
   * dependency means changing the fields, both parameter lists, the get call and newInstance
   * together, keeping the same position in each.
   */
  private final Provider<MessageRepository> messageRepositoryProvider;

  /**
   * The field name and the type differ here: this provider holds
   * LoadMessageWithTranslationUseCase, while the next one holds the plain LoadMessageUseCase, and
   * both are passed to the interactor.
   */
  private final Provider<LoadMessageWithTranslationUseCase> loadMessageTranslationUseCaseProvider;

  private final Provider<LoadMessageUseCase> loadMessageUseCaseProvider;

  /**
   * Typed to MarkMessageReadUseCaseRx, so the binding graph must provide exactly that class for
   * this slot.
   */
  private final Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseProvider;

  private final Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider;

  /**
   * The HTML body delegate here is the Co suffixed interactor type, unlike the view model side,
   * which takes HtmlBodyViewModelDelegate.Impl in NewsDetailViewModel_Factory.
   */
  private final Provider<HtmlBodyInteractorDelegateCo> htmlBodyInteractorDelegateProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  private final Provider<AcknowledgeNewsReadUseCase> acknowledgeNewsReadUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryCoProvider;

  private final Provider<PronounsRepository> pronounsRepositoryProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<AttachmentsInteractorDelegate> attachmentsInteractorDelegateProvider;

  private final Provider<GetMessageActiveTranslationUseCase> getMessageActiveTranslationUseCaseProvider;

  /**
   * Private, so the only way in is create; it stores the providers without calling get, so no
   * dependency is resolved until get runs.
   */
  private NewsInteractor_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<LoadMessageWithTranslationUseCase> loadMessageTranslationUseCaseProvider,
      Provider<LoadMessageUseCase> loadMessageUseCaseProvider,
      Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseProvider,
      Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider,
      Provider<HtmlBodyInteractorDelegateCo> htmlBodyInteractorDelegateProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<AcknowledgeNewsReadUseCase> acknowledgeNewsReadUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<AttachmentsInteractorDelegate> attachmentsInteractorDelegateProvider,
      Provider<GetMessageActiveTranslationUseCase> getMessageActiveTranslationUseCaseProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.loadMessageTranslationUseCaseProvider = loadMessageTranslationUseCaseProvider;
    this.loadMessageUseCaseProvider = loadMessageUseCaseProvider;
    this.markMessageReadUseCaseProvider = markMessageReadUseCaseProvider;
    this.messageActionsInteractorDelegateProvider = messageActionsInteractorDelegateProvider;
    this.htmlBodyInteractorDelegateProvider = htmlBodyInteractorDelegateProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.acknowledgeNewsReadUseCaseProvider = acknowledgeNewsReadUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.networkRepositoryCoProvider = networkRepositoryCoProvider;
    this.pronounsRepositoryProvider = pronounsRepositoryProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.attachmentsInteractorDelegateProvider = attachmentsInteractorDelegateProvider;
    this.getMessageActiveTranslationUseCaseProvider = getMessageActiveTranslationUseCaseProvider;
  }

  @Override
  public NewsInteractor get() {
    // There are fourteen provider reads in field order; if one throws, those read before it have
    // already been resolved and no interactor is returned. Every call produces a new
    // NewsInteractor, while whether the dependencies inside are shared depends on their own
    // bindings.
    return newInstance(messageRepositoryProvider.get(), loadMessageTranslationUseCaseProvider.get(), loadMessageUseCaseProvider.get(), markMessageReadUseCaseProvider.get(), messageActionsInteractorDelegateProvider.get(), htmlBodyInteractorDelegateProvider.get(), featureToggleRepositoryProvider.get(), acknowledgeNewsReadUseCaseProvider.get(), userRepositoryProvider.get(), networkRepositoryCoProvider.get(), pronounsRepositoryProvider.get(), sharedStorageUtilsProvider.get(), attachmentsInteractorDelegateProvider.get(), getMessageActiveTranslationUseCaseProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and returns a new factory on each
   * call; the factory keeps no cache of its own, so its get can be called many times.
   */
  public static NewsInteractor_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<LoadMessageWithTranslationUseCase> loadMessageTranslationUseCaseProvider,
      Provider<LoadMessageUseCase> loadMessageUseCaseProvider,
      Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseProvider,
      Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider,
      Provider<HtmlBodyInteractorDelegateCo> htmlBodyInteractorDelegateProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<AcknowledgeNewsReadUseCase> acknowledgeNewsReadUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<AttachmentsInteractorDelegate> attachmentsInteractorDelegateProvider,
      Provider<GetMessageActiveTranslationUseCase> getMessageActiveTranslationUseCaseProvider) {
    return new NewsInteractor_Factory(messageRepositoryProvider, loadMessageTranslationUseCaseProvider, loadMessageUseCaseProvider, markMessageReadUseCaseProvider, messageActionsInteractorDelegateProvider, htmlBodyInteractorDelegateProvider, featureToggleRepositoryProvider, acknowledgeNewsReadUseCaseProvider, userRepositoryProvider, networkRepositoryCoProvider, pronounsRepositoryProvider, sharedStorageUtilsProvider, attachmentsInteractorDelegateProvider, getMessageActiveTranslationUseCaseProvider);
  }

  /**
   * Each of the fourteen parameters has its own declared type, so reordering them without matching
   * NewsInteractor's constructor fails to compile unless the swapped types are assignable to each
   * other. Being static, it also lets a caller that already holds the objects build an interactor
   * without providers.
   */
  public static NewsInteractor newInstance(MessageRepository messageRepository,
      LoadMessageWithTranslationUseCase loadMessageTranslationUseCase,
      LoadMessageUseCase loadMessageUseCase, MarkMessageReadUseCaseRx markMessageReadUseCase,
      MessageActionsInteractorDelegate messageActionsInteractorDelegate,
      HtmlBodyInteractorDelegateCo htmlBodyInteractorDelegate,
      FeatureToggleRepositoryCo featureToggleRepository,
      AcknowledgeNewsReadUseCase acknowledgeNewsReadUseCase, UserRepository userRepository,
      NetworkRepositoryCo networkRepositoryCo, PronounsRepository pronounsRepository,
      SharedStorageUtils sharedStorageUtils,
      AttachmentsInteractorDelegate attachmentsInteractorDelegate,
      GetMessageActiveTranslationUseCase getMessageActiveTranslationUseCase) {
    return new NewsInteractor(messageRepository, loadMessageTranslationUseCase, loadMessageUseCase, markMessageReadUseCase, messageActionsInteractorDelegate, htmlBodyInteractorDelegate, featureToggleRepository, acknowledgeNewsReadUseCase, userRepository, networkRepositoryCo, pronounsRepository, sharedStorageUtils, attachmentsInteractorDelegate, getMessageActiveTranslationUseCase);
  }
}
