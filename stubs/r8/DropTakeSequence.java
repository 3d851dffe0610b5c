// Stand-in for the Kotlin sequences library: a sequence that can cut itself to a length.
package r8;

public interface DropTakeSequence extends Sequence {

    Sequence take(int count);
}
