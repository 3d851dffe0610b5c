package clock;

/**
 * A time source handed to transport backends.
 */
public interface Clock {
}
