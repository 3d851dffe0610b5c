package reflect;

/**
 * Supplies a value on demand through get, which takes no argument.
 */
public interface Resolver {

    Object get();
}
