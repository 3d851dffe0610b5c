// Stand-in for the Kotlin sequences library: the first count values of a sequence.
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TakeSequence implements DropTakeSequence {
    public final Sequence source;
    public final int count;

    public TakeSequence(Sequence source, int count) {
        this.source = source;
        this.count = count;
    }

    @Override
    public Sequence take(int count) {
        return new TakeSequence(source, Math.min(this.count, count));
    }

    @Override
    public Iterator iterator() {
        Iterator values = source.iterator();
        return new Iterator() {
            private int left = count;

            @Override
            public boolean hasNext() {
                return left > 0 && values.hasNext();
            }

            @Override
            public Object next() {
                if (left <= 0) {
                    throw new NoSuchElementException();
                }
                left--;
                return values.next();
            }
        };
    }
}
