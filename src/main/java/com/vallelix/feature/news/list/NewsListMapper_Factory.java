/*
 * Creates a NewsListMapper from an Android Context. get takes the provider's current Context and
 * passes it to newInstance, which calls the constructor, so each get yields a new mapper.
 */
package com.vallelix.feature.news.list;

import android.content.Context;

import dagger.internal.Provider;

public final class NewsListMapper_Factory implements Provider<NewsListMapper> {
  private final Provider<Context> contextProvider;

  private NewsListMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsListMapper get() {
    return newInstance(contextProvider.get());
  }

  public static NewsListMapper_Factory create(Provider<Context> contextProvider) {
    return new NewsListMapper_Factory(contextProvider);
  }

  public static NewsListMapper newInstance(Context context) {
    return new NewsListMapper(context);
  }
}
