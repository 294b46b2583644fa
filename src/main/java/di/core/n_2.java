package di.core;

/**
 * A declared dependency: its key {@link #a}, kind {@link #b} (1 required, 2 set) and injection
 * {@link #c} (0 direct, 1 provider, 2 deferred).
 */
public final class n_2 {
    public final DependencyKey<?> a;
    public final int b;
    public final int c;

    public n_2(DependencyKey<?> a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
