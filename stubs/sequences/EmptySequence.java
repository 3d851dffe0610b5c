// Stand-in for the Kotlin sequences library: the sequence with no values.
package sequences;

import java.util.Collections;
import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class EmptySequence implements Sequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }
}
