// Stand-in for the Kotlin sequences library: a sequence that can cut itself to a length.
package sequences;

public interface DropTakeSequence extends Sequence {

    Sequence take(int count);
}
