// Stand-in for the Kotlin sequences library: seed's value first, then next applied to the previous
// value, ending at the first null.
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Function;
import java.util.function.Supplier;

import kotlin.sequences.Sequence;

public final class GeneratorSequence implements Sequence {
    public final Supplier seed;
    public final Function next;

    public GeneratorSequence(Supplier seed, Function next) {
        this.seed = seed;
        this.next = next;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            // 0: nothing computed yet, 1: current is the value to hand out, 2: current was handed out
            private int state;
            private Object current;

            @Override
            public boolean hasNext() {
                if (state != 1) {
                    current = state == 0 ? seed.get() : next.apply(current);
                    state = 1;
                }
                return current != null;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                state = 2;
                return current;
            }
        };
    }
}
