package androidx.fragment.app;

import java.util.function.Function;

import r2.ElementSource;

/**
 * The step of the game's sequence generator: each next value is the source's next value.
 */
public final class j_2 implements Function<Object, Integer> {
    public final ElementSource source;

    public j_2(int kind, ElementSource source) {
        this.source = source;
    }

    @Override
    public Integer apply(Object previous) {
        return source.get();
    }
}
