package reflect;

/**
 * Abstract CharSequence with no members; subclasses must implement length, charAt and subSequence.
 */
public abstract class CharText implements CharSequence {

}
