/*
 * Supplies GroupProfileMappers objects from four dependency providers, using Dagger's Provider
 * type. A factory is built through create or the constructor, and each get() call asks every
 * provider for a value, casts it and hands the four results to newInstance, which calls the
 * GroupProfileMappers constructor.
 */
package com.vallelix.feature.profile.group;

import com.vallelix.controller.recipient.RecipientsStringProvider;
import com.vallelix.ui.models.mappers.TimelineUiMessageMappers;
import com.vallelix.usecase.StringProvider;
import com.vallelix.util.DateUtil;

import dagger.internal.Provider;

public final class GroupProfileMappers_Factory implements Provider {
    /**
     * These fields hold providers rather than resolved values, so every get() call queries them
     * again.
     */
    private final Provider stringProvider;
    private final Provider recipientsStringProvider;
    private final Provider dateUtilProvider;
    private final Provider timelineUiMessageMappersProvider;

    public GroupProfileMappers_Factory(Provider stringProvider, Provider recipientsStringProvider, Provider dateUtilProvider, Provider timelineUiMessageMappersProvider) {
        this.stringProvider = stringProvider;
        this.recipientsStringProvider = recipientsStringProvider;
        this.dateUtilProvider = dateUtilProvider;
        this.timelineUiMessageMappersProvider = timelineUiMessageMappersProvider;
    }

    @Override
    public GroupProfileMappers get() {
        // The providers are queried in constructor-parameter order, and a provider returning an
        // object of another type makes its cast throw ClassCastException.
        return newInstance((StringProvider) stringProvider.get(), (RecipientsStringProvider) recipientsStringProvider.get(), (DateUtil) dateUtilProvider.get(), (TimelineUiMessageMappers) timelineUiMessageMappersProvider.get());
    }

    /**
     * Gives the same result as calling the constructor with these four providers.
     */
    public static GroupProfileMappers_Factory create(Provider stringProvider, Provider recipientsStringProvider, Provider dateUtilProvider, Provider timelineUiMessageMappersProvider) {
        return new GroupProfileMappers_Factory(stringProvider, recipientsStringProvider, dateUtilProvider, timelineUiMessageMappersProvider);
    }

    /**
     * Builds the mappers straight from resolved values, without going through any provider.
     */
    public static GroupProfileMappers newInstance(StringProvider stringProvider, RecipientsStringProvider recipientsStringProvider, DateUtil dateUtil, TimelineUiMessageMappers timelineUiMessageMappers) {
        return new GroupProfileMappers(stringProvider, recipientsStringProvider, dateUtil, timelineUiMessageMappers);
    }
}
