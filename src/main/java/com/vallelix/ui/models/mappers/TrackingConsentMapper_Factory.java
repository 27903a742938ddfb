/*
 * Provides TrackingConsentMapper instances, which need only an Android Context; get reads the
 * Context provider on each call and constructs a new mapper through newInstance.
 */
package com.vallelix.ui.models.mappers;

import android.content.Context;

import dagger.internal.Provider;

public final class TrackingConsentMapper_Factory implements Provider<TrackingConsentMapper> {
  private final Provider<Context> contextProvider;

  private TrackingConsentMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackingConsentMapper get() {
    return newInstance(contextProvider.get());
  }

  /**
   * The only way to obtain this factory, since its constructor is private.
   */
  public static TrackingConsentMapper_Factory create(Provider<Context> contextProvider) {
    return new TrackingConsentMapper_Factory(contextProvider);
  }

  public static TrackingConsentMapper newInstance(Context context) {
    return new TrackingConsentMapper(context);
  }
}
