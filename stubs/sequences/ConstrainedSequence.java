// Stand-in for the Kotlin sequences library: wraps a sequence so that it can be iterated once.
package sequences;

import java.util.Iterator;

public final class ConstrainedSequence implements Sequence {
    private Sequence source;

    public ConstrainedSequence(Sequence source) {
        this.source = source;
    }

    @Override
    public synchronized Iterator iterator() {
        if (source == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        Iterator iterator = source.iterator();
        source = null;
        return iterator;
    }
}
