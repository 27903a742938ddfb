/*
 * Wraps one CustomPageService provider and builds a new FetchKnowledgeBasePageUseCase from it on
 * each get call; create is the entry point and newInstance the direct constructor call.
 */
package com.vallelix.usecase.knowledgebase;

import com.vallelix.api.webservice.CustomPageService;

import dagger.internal.Provider;

public final class FetchKnowledgeBasePageUseCase_Factory implements Provider {
    private final Provider customPageServiceProvider;

    private FetchKnowledgeBasePageUseCase_Factory(Provider customPageServiceProvider) {
        this.customPageServiceProvider = customPageServiceProvider;
    }

    @Override
    public FetchKnowledgeBasePageUseCase get() {
        // The service is fetched at each call, not at create, so the provider decides whether it
        // is shared.
        return newInstance((CustomPageService) this.customPageServiceProvider.get());
    }

    public static FetchKnowledgeBasePageUseCase_Factory create(Provider customPageServiceProvider) {
        return new FetchKnowledgeBasePageUseCase_Factory(customPageServiceProvider);
    }

    public static FetchKnowledgeBasePageUseCase newInstance(CustomPageService customPageService) {
        return new FetchKnowledgeBasePageUseCase(customPageService);
    }
}
