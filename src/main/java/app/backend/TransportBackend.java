package app.backend;

/**
 * A backend that BackendRegistry hands out by name.
 */
public interface TransportBackend {
}
