// Stand-in for the Kotlin sequences library: a lazily evaluated series of values.
package sequences;

import java.util.Iterator;

public interface Sequence {

    Iterator iterator();
}
