package app.dashboard.game;

import java.util.function.Function;

/**
 * The step of the game's sequence generator: each next value is the source's next value.
 */
public final class NextElement implements Function<Object, Integer> {
    public final ElementSource source;

    public NextElement(int kind, ElementSource source) {
        this.source = source;
    }

    @Override
    public Integer apply(Object previous) {
        return source.get();
    }
}
