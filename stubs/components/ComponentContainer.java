// Stand-in for Firebase's component container: hands out the component registered for a type.
package components;

public interface ComponentContainer {

    Object get(Class type);
}
