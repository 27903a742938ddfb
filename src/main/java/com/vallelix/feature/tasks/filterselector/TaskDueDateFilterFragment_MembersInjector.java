/*
 * Sets the StringProvider field of a TaskDueDateFilterFragment from a Dagger Provider. create
 * wraps the provider, and each injectMembers call fetches one value and passes it to the static
 * setter.
 */
package com.vallelix.feature.tasks.filterselector;

import com.vallelix.usecase.StringProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TaskDueDateFilterFragment_MembersInjector implements MembersInjector<TaskDueDateFilterFragment> {
    private final Provider<StringProvider> stringProvider;

    private TaskDueDateFilterFragment_MembersInjector(Provider<StringProvider> stringProvider) {
        this.stringProvider = stringProvider;
    }

    @Override
    public void injectMembers(TaskDueDateFilterFragment instance) {
        injectStringProvider(instance, this.stringProvider.get());
    }

    public static MembersInjector<TaskDueDateFilterFragment> create(Provider<StringProvider> stringProvider) {
        return new TaskDueDateFilterFragment_MembersInjector(stringProvider);
    }

    public static void injectStringProvider(TaskDueDateFilterFragment instance, StringProvider stringProvider) {
        // Assigns the field directly, so that field must stay visible within this package. Callers
        // can also use this to set a value by hand without a Provider.
        instance.stringProvider = stringProvider;
    }
}
