/*
 * Holds five prebuilt composable lambdas. Each one renders DueDateFilterBottomSheet with one fixed
 * due-date range and grouping option, and passes null for the three parameters after those two, so
 * the sheet can be shown in set states. Every lambda is built once, when the class loads, and kept
 * in a static field. The getters hand out those same instances. Inside each lambda the composer
 * decides whether the body runs; if it does not, the lambda skips to the end of its group.
 */
package com.vallelix.feature.task2.filter.duedate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.vallelix.feature.task2.filter.TaskFilterState;
import com.vallelix.feature.task2.navigation.TaskGroupingOption;

import java.time.LocalDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$DueDateFilterBottomSheetKt {
    /**
     * This is the single shared instance through which callers reach the getters; the lambdas
     * themselves are static and are not tied to it.
     */
    public static final ComposableSingletons$DueDateFilterBottomSheetKt INSTANCE = new ComposableSingletons$DueDateFilterBottomSheetKt();

    private static Function2 lambda701484841 = ComposableLambdaKt.composableLambdaInstance(701484841, false,
            (Function2<Composer, Integer, Unit>) (composer, i) -> {
                // When shouldExecute returns false, the body is not run and skipToGroupEnd keeps
                // the output from the last composition. The same pattern repeats in all five
                // lambdas.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    DueDateFilterBottomSheetKt.DueDateFilterBottomSheet(TaskFilterState.DueDateRange.All.INSTANCE, TaskGroupingOption.ALL, null, null, null, composer, 54, 28);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            });

    private static Function2 lambda187138524 = ComposableLambdaKt.composableLambdaInstance(-187138524, false,
            (Function2<Composer, Integer, Unit>) (composer, i) -> {
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    DueDateFilterBottomSheetKt.DueDateFilterBottomSheet(TaskFilterState.DueDateRange.NextWeek.INSTANCE, TaskGroupingOption.ALL, null, null, null, composer, 54, 28);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            });

    private static Function2 lambda69955946 = ComposableLambdaKt.composableLambdaInstance(69955946, false,
            (Function2<Composer, Integer, Unit>) (composer, i) -> {
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    // Each lambda pairs a range with a grouping: All and NextWeek with ALL,
                    // Past3Months with OVERDUE, and ThisWeek with UPCOMING. The sheet is shown
                    // under each pairing.
                    DueDateFilterBottomSheetKt.DueDateFilterBottomSheet(TaskFilterState.DueDateRange.Past3Months.INSTANCE, TaskGroupingOption.OVERDUE, null, null, null, composer, 54, 28);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            });

    private static Function2 lambda1277032980 = ComposableLambdaKt.composableLambdaInstance(-1277032980, false,
            (Function2<Composer, Integer, Unit>) (composer, i) -> {
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    DueDateFilterBottomSheetKt.DueDateFilterBottomSheet(TaskFilterState.DueDateRange.ThisWeek.INSTANCE, TaskGroupingOption.UPCOMING, null, null, null, composer, 54, 28);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            });

    private static Function2 lambda1741445577 = ComposableLambdaKt.composableLambdaInstance(-1741445577, false,
            (Function2<Composer, Integer, Unit>) (composer, i) -> {
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    // The Custom range is built from two fixed LocalDateTime values: a start at
                    // 00:00:00 and an end at 23:59:59 on a later day. These bounds cover whole
                    // days.
                    LocalDateTime localDateTimeOf = LocalDateTime.of(2024, 6, 3, 0, 0, 0);
                    LocalDateTime localDateTimeOf2 = LocalDateTime.of(2024, 6, 20, 23, 59, 59);
                    DueDateFilterBottomSheetKt.DueDateFilterBottomSheet(new TaskFilterState.DueDateRange.Custom(localDateTimeOf, localDateTimeOf2), TaskGroupingOption.ALL, null, null, null, composer, 48, 28);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            });

    /**
     * Every getter returns the stored field rather than building a new lambda, so repeated calls
     * share one instance.
     */
    public final Function2 getLambda$_1277032980$app_libemaRelease() {
        return lambda1277032980;
    }

    public final Function2 getLambda$_1741445577$app_libemaRelease() {
        return lambda1741445577;
    }

    public final Function2 getLambda$_187138524$app_libemaRelease() {
        return lambda187138524;
    }

    public final Function2 getLambda$69955946$app_libemaRelease() {
        return lambda69955946;
    }

    public final Function2 getLambda$701484841$app_libemaRelease() {
        return lambda701484841;
    }
}
