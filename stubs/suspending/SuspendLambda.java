// Stand-in for the Kotlin runtime's base class of suspending lambdas.
package suspending;

import continuation.Continuation;

public abstract class SuspendLambda implements Continuation {
    public final Continuation completion;

    protected SuspendLambda(Continuation completion) {
        this.completion = completion;
    }

    public abstract Continuation create(Object value, Continuation completion);

    public abstract Object invokeSuspend(Object result);
}
