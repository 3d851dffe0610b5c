// Stand-in for the Kotlin sequences library: a lazily evaluated series of values.
package r8;

import java.util.Iterator;

public interface Sequence {

    Iterator iterator();
}
