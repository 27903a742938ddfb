/*
 * Supplies CalculateTasksDueDateFilterUseCase, which needs no dependencies. One stateless factory
 * instance is shared, and every get builds a fresh use case.
 */
package com.vallelix.feature.tasks.usecase;

import dagger.internal.Provider;

public final class CalculateTasksDueDateFilterUseCase_Factory implements Provider {

    /**
     * The holder class is initialized only on the first create call, and the JVM runs class
     * initialization once, so concurrent first calls still see the same single instance.
     */
    private static final class InstanceHolder {
        static final CalculateTasksDueDateFilterUseCase_Factory INSTANCE = new CalculateTasksDueDateFilterUseCase_Factory();
    }

    public static CalculateTasksDueDateFilterUseCase_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CalculateTasksDueDateFilterUseCase newInstance() {
        return new CalculateTasksDueDateFilterUseCase();
    }

    @Override // javax.inject.Provider
    public CalculateTasksDueDateFilterUseCase get() {
        return newInstance();
    }
}
