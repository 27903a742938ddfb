/*
 * Produces SearchSuggestionsUiMapper instances. create captures a DateUtil provider and a Context
 * provider, and each get resolves both and builds a new mapper through newInstance.
 */
package com.vallelix.feature.search.global;

import android.content.Context;

import com.vallelix.util.DateUtil;

import dagger.internal.Provider;

public final class SearchSuggestionsUiMapper_Factory implements Provider<SearchSuggestionsUiMapper> {
  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<Context> contextProvider;

  private SearchSuggestionsUiMapper_Factory(Provider<DateUtil> dateUtilProvider,
      Provider<Context> contextProvider) {
    this.dateUtilProvider = dateUtilProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchSuggestionsUiMapper get() {
    // DateUtil comes before Context here, unlike in GlobalSearchUiMapper_Factory, and newInstance
    // must receive them in this order.
    return newInstance(dateUtilProvider.get(), contextProvider.get());
  }

  public static SearchSuggestionsUiMapper_Factory create(Provider<DateUtil> dateUtilProvider,
      Provider<Context> contextProvider) {
    return new SearchSuggestionsUiMapper_Factory(dateUtilProvider, contextProvider);
  }

  public static SearchSuggestionsUiMapper newInstance(DateUtil dateUtil, Context context) {
    return new SearchSuggestionsUiMapper(dateUtil, context);
  }
}
