package di.core;

/**
 * Thrown when a dependency is requested that the component did not declare.
 */
public class p_2 extends RuntimeException {
    public p_2(String message) {
        super(message);
    }
}
