// Stand-in for the Kotlin coroutine continuation type: a coroutine's completion handle.
package continuation;

public interface Continuation {
}
