/*
 * Supplies TaskAlertFormatter instances through Dagger's Provider interface. create wraps four
 * providers, and each get() pulls a formatter, context, database handler and logger from them and
 * passes them to newInstance, which calls the constructor in that same order.
 */
package com.vallelix.feature.alerts.formatter;

import android.content.Context;

import com.vallelix.storage.IDBHandler;
import com.vallelix.util.Logger;
import com.vallelix.util.SpannableStringFormatter;

import dagger.internal.Provider;

public final class TaskAlertFormatter_Factory implements Provider<TaskAlertFormatter> {
    private final Provider<SpannableStringFormatter> spannableStringFormatterProvider;

    private final Provider<Context> contextProvider;

    private final Provider<IDBHandler> dbHandlerProvider;

    private final Provider<Logger> loggerProvider;

    /**
     * Private, so instances come only from create.
     */
    private TaskAlertFormatter_Factory(Provider<SpannableStringFormatter> spannableStringFormatterProvider, Provider<Context> contextProvider, Provider<IDBHandler> dbHandlerProvider, Provider<Logger> loggerProvider) {
        this.spannableStringFormatterProvider = spannableStringFormatterProvider;
        this.contextProvider = contextProvider;
        this.dbHandlerProvider = dbHandlerProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public TaskAlertFormatter get() {
        // Every call asks each provider again, so whether dependencies are shared depends on those
        // providers, while the formatter itself is new each time.
        return newInstance(spannableStringFormatterProvider.get(), contextProvider.get(), dbHandlerProvider.get(), loggerProvider.get());
    }

    public static TaskAlertFormatter_Factory create(Provider<SpannableStringFormatter> spannableStringFormatterProvider, Provider<Context> contextProvider, Provider<IDBHandler> dbHandlerProvider, Provider<Logger> loggerProvider) {
        return new TaskAlertFormatter_Factory(spannableStringFormatterProvider, contextProvider, dbHandlerProvider, loggerProvider);
    }

    /**
     * Lets callers build a formatter directly from ready dependencies without going through
     * providers.
     */
    public static TaskAlertFormatter newInstance(SpannableStringFormatter spannableStringFormatter, Context context, IDBHandler dbHandler, Logger logger) {
        return new TaskAlertFormatter(spannableStringFormatter, context, dbHandler, logger);
    }
}
