// Stand-in for the Kotlin runtime's intrinsics and the coroutine launcher, under the names this
// app's code calls.
package checks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import kotlin.jvm.functions.Function2;

import scope.CoroutineScope;

public final class ParamChecks {

    private ParamChecks() {
    }

    /**
     * The message gives only the kind and the name; Kotlin's intrinsics name the calling class and
     * method, or say "must not be null" for expressions.
     */
    private static void requireNamed(String kind, String name, Object value) {
        if (value == null) {
            throw new NullPointerException(kind + " " + name + " is null");
        }
    }

    public static void checkParameterNotNull(String name, Object value) {
        requireNamed("Parameter", name, value);
    }

    public static void checkNotNullParameter(String name, Object value) {
        requireNamed("Parameter", name, value);
    }

    public static void checkExpressionNotNull(String expression, Object value) {
        requireNamed("Expression", expression, value);
    }

    /**
     * Throws NullPointerException here; Kotlin's checkExpressionValueIsNotNull throws
     * IllegalStateException instead.
     */
    public static void checkExpressionValueIsNotNull(String expression, Object value) {
        requireNamed("Expression", expression, value);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        requireNamed("Expression", expression, value);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void throwUninitialized(String property) {
        throwUninitializedPropertyAccessException(property);
    }

    public static void throwUninitializedPropertyAccessException(String property) {
        // Throws IllegalStateException; Kotlin throws UninitializedPropertyAccessException with
        // the same message.
        throw new IllegalStateException("lateinit property " + property + " has not been initialized");
    }

    /** A coroutine resumed with a failure rethrows it. */
    public static void throwOnFailure(Object result) {
        if (result instanceof Throwable) {
            // Wraps any Throwable in IllegalStateException, whereas Kotlin's throwOnFailure
            // rethrows a failed Result's exception as it is.
            throw new IllegalStateException((Throwable) result);
        }
    }

    public static <T> ArrayList<T> arrayListOf(T[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    public static boolean sequencesMatch(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** Runs the block on the scope's dispatcher, with the scope as its receiver. */
    public static void launch(CoroutineScope scope, Function2 block) {
        // Passes null as the block's continuation and returns no Job, whereas kotlinx.coroutines'
        // launch supplies a continuation and returns a Job.
        scope.dispatcher.execute(() -> block.invoke(scope, null));
    }
}
