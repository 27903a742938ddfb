/*
 * Creates KnowledgeBaseMappers for Dagger from five providers: an Android Context, a FontAwesome
 * helper, CommonMappers, DateUtil and a StringProvider. get resolves all five and passes the
 * values to newInstance, which calls the KnowledgeBaseMappers constructor with the same five
 * arguments in the same order.
 */
package com.vallelix.feature.knowledgebase;

import android.content.Context;

import com.vallelix.ui.models.mappers.CommonMappers;
import com.vallelix.usecase.StringProvider;
import com.vallelix.util.DateUtil;
import com.vallelix.util.FontAwesome;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class KnowledgeBaseMappers_Factory implements Provider<KnowledgeBaseMappers> {
  private final Provider<Context> contextProvider;

  private final Provider<FontAwesome> fontAwesomeProvider;

  private final Provider<CommonMappers> commonMappersProvider;

  private final Provider<DateUtil> dateUtilProvider;

  // This field is a Provider whose value type is StringProvider. get unwraps it once, so the
  // mappers receive a StringProvider object rather than a Provider.
  private final Provider<StringProvider> stringProvider;

  private KnowledgeBaseMappers_Factory(Provider<Context> contextProvider,
      Provider<FontAwesome> fontAwesomeProvider, Provider<CommonMappers> commonMappersProvider,
      Provider<DateUtil> dateUtilProvider, Provider<StringProvider> stringProvider) {
    this.contextProvider = contextProvider;
    this.fontAwesomeProvider = fontAwesomeProvider;
    this.commonMappersProvider = commonMappersProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public KnowledgeBaseMappers get() {
    // Providers are asked left to right, from context to stringProvider; an exception from one of
    // them skips the rest and no mappers object is built.
    return newInstance(contextProvider.get(), fontAwesomeProvider.get(), commonMappersProvider.get(), dateUtilProvider.get(), stringProvider.get());
  }

  public static KnowledgeBaseMappers_Factory create(Provider<Context> contextProvider,
      Provider<FontAwesome> fontAwesomeProvider, Provider<CommonMappers> commonMappersProvider,
      Provider<DateUtil> dateUtilProvider, Provider<StringProvider> stringProvider) {
    return new KnowledgeBaseMappers_Factory(contextProvider, fontAwesomeProvider, commonMappersProvider, dateUtilProvider, stringProvider);
  }

  // Takes plain values, so a caller that already holds these five objects can build the mappers
  // without any provider.
  public static KnowledgeBaseMappers newInstance(Context context, FontAwesome fontAwesome,
      CommonMappers commonMappers, DateUtil dateUtil, StringProvider stringProvider) {
    return new KnowledgeBaseMappers(context, fontAwesome, commonMappers, dateUtil, stringProvider);
  }
}
