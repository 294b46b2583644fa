package di.core;

import java.util.Set;

/**
 * A component: the dependencies it declares ({@link #c}) and the events it publishes ({@link #g}).
 */
public final class b_2 {
    public final Set<n_2> c;
    public final Set<Class<?>> g;

    public b_2(Set<n_2> c, Set<Class<?>> g) {
        this.c = c;
        this.g = g;
    }
}
