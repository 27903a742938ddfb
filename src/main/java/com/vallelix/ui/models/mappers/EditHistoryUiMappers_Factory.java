/*
 * Produces EditHistoryUiMappers from an Android Context and a CommonMappers instance. The get
 * method resolves both providers on every call and hands them to newInstance, which is the only
 * place the constructor is called. A change to the constructor's parameters therefore needs
 * matching edits to the fields, create, get and newInstance.
 */
package com.vallelix.ui.models.mappers;

import android.content.Context;

import dagger.internal.Provider;

public final class EditHistoryUiMappers_Factory implements Provider<EditHistoryUiMappers> {
  private final Provider<Context> contextProvider;

  private final Provider<CommonMappers> commonMappersProvider;

  private EditHistoryUiMappers_Factory(Provider<Context> contextProvider,
      Provider<CommonMappers> commonMappersProvider) {
    this.contextProvider = contextProvider;
    this.commonMappersProvider = commonMappersProvider;
  }

  @Override
  public EditHistoryUiMappers get() {
    return newInstance(contextProvider.get(), commonMappersProvider.get());
  }

  public static EditHistoryUiMappers_Factory create(Provider<Context> contextProvider,
      Provider<CommonMappers> commonMappersProvider) {
    return new EditHistoryUiMappers_Factory(contextProvider, commonMappersProvider);
  }

  public static EditHistoryUiMappers newInstance(Context context, CommonMappers commonMappers) {
    return new EditHistoryUiMappers(context, commonMappers);
  }
}
