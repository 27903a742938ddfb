/*
 * Sets two fields of an EditHistoryActivity for Dagger: a Markwon renderer and a
 * SharedStorageUtils instance. create stores the two providers. injectMembers reads one value from
 * each and writes it through the matching static method. The fields are assigned directly, so they
 * stay unset until injection runs.
 */
package com.vallelix.ui.activities;

import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.noties.markwon.Markwon;

public final class EditHistoryActivity_MembersInjector implements MembersInjector<EditHistoryActivity> {
  private final Provider<Markwon> markwonProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private EditHistoryActivity_MembersInjector(Provider<Markwon> markwonProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.markwonProvider = markwonProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  public static MembersInjector<EditHistoryActivity> create(Provider<Markwon> markwonProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new EditHistoryActivity_MembersInjector(markwonProvider, sharedStorageUtilsProvider);
  }

  /**
   * Each injection reads both providers again. The two assignments do not depend on each other.
   */
  @Override
  public void injectMembers(EditHistoryActivity instance) {
    injectMarkwon(instance, markwonProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
  }

  public static void injectMarkwon(EditHistoryActivity instance, Markwon markwon) {
    instance.markwon = markwon;
  }

  public static void injectSharedStorageUtils(EditHistoryActivity instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
