package com.vallelix;

import androidx.lifecycle.SavedStateHandle;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;

public final class DaggerVallelixApplication_HiltComponents_SingletonC {
  /**
   * Per-view-model component: it holds its parent singleton and activity-retained components, so
   * providers here can reach bindings from all three scopes.
   */
  private static final class ViewModelCImpl extends VallelixApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    Provider taskSortAndFilterViewModelProvider;

    Provider tasksViewModelProvider;

    Provider termsOfUseViewModelProvider;

    Provider threadDetailViewModelProvider;

    Provider timelineViewModelProvider;

    Provider updateDetailViewModelProvider;

    Provider uploadCoverImageViewModelProvider;

    Provider userListViewModelProvider;

    Provider userListViewModelProvider2;

    Provider userProfileMappersProvider;

    Provider userProfileDetailsViewModelProvider;

    Provider userProfileOrganizationsViewModelProvider;

    Provider userProfileViewModelProvider;

    @SuppressWarnings("unchecked")
    private void initialize5(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Each id selects what its SwitchingProvider builds, so an id must stay unique within this
      // component and match its case in the provider's switch; ids 100 to 112 continue the
      // numbering of earlier initialize steps.
      this.taskSortAndFilterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 100);
      this.tasksViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 101);
      this.termsOfUseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 102);
      this.threadDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 103);
      this.timelineViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 104);
      this.updateDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 105);
      this.uploadCoverImageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 106);
      this.userListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 107);
      this.userListViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 108);
      // Wrapped in SingleCheck so every view model in this component shares one mapper instance; a
      // plain SwitchingProvider would build a new one on each get().
      this.userProfileMappersProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 110));
      // Ids need not follow field order: 109 is used here while 110 went to the mapper above.
      this.userProfileDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 109);
      this.userProfileOrganizationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 111);
      this.userProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 112);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider> getHiltViewModelMap() {
      // LazyClassKeyMap lets view model classes be looked up by key without loading every class up
      // front.
      return LazyClassKeyMap.of(hiltViewModelMapMapOfClassOfAndProviderOfViewModelBuilder());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Always empty, so no view model here takes assisted injection.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * One class serves every binding, told apart only by id, so providers resolve dependencies
     * lazily on get() rather than at construction.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

    }
  }
}
