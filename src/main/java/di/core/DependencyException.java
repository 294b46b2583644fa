package di.core;

/**
 * Thrown when a dependency is requested that the component did not declare.
 */
public class DependencyException extends RuntimeException {
    public DependencyException(String message) {
        super(message);
    }
}
