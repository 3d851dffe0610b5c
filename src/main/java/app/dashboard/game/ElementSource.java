package app.dashboard.game;

import java.util.function.Supplier;

import kotlin.random.Random;

/**
 * Supplies the game's sequence values: a random index of one of the four answer buttons.
 */
public final class ElementSource implements Supplier<Integer> {
    public static final ElementSource instance = new ElementSource();

    @Override
    public Integer get() {
        return Random.Default.nextInt(4);
    }
}
