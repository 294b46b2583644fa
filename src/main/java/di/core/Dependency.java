package di.core;

/**
 * A declared dependency: its {@link #key}, {@link #type} (1 required, 2 set) and
 * {@link #injection} (0 direct, 1 provider, 2 deferred).
 */
public final class Dependency {
    public final DependencyKey<?> key;
    public final int type;
    public final int injection;

    public Dependency(DependencyKey<?> key, int type, int injection) {
        this.key = key;
        this.type = type;
        this.injection = injection;
    }
}
