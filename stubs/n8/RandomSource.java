// Stand-in for the Kotlin random library's default generator.
package n8;

import java.util.Random;

public final class RandomSource {
    public static final Random defaultRandom = new Random();

    private RandomSource() {
    }
}
