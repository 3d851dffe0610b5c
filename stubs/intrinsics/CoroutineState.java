// Stand-in for the Kotlin coroutine intrinsics' suspension marker.
package intrinsics;

public enum CoroutineState {
    COROUTINE_SUSPENDED
}
