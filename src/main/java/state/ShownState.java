package state;

/**
 * Whether the view a home-screen toggle controls is shown.
 */
public final class ShownState {
    public boolean shown;
}
