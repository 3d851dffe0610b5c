// Stand-in for Firebase's component factory: makes a component from its container.
package components;

public interface ComponentFactory {

    Object create(ComponentContainer container);
}
