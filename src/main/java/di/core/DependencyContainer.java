package di.core;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import di.core.b_2;
import di.core.l_2;
import di.core.n_2;
import di.core.p_2;

/**
 * Container that only hands out the dependencies declared by a component and forwards each request to a
 * delegate container.
 */
public final class DependencyContainer implements z8.c_2 {

    /**
     * Wraps the h9.c_2 instance returned by {@link #a(Class)}.
     */
    public static final class ComponentWrapper implements h9.c_2 {
        public final h9.c_2 delegate;

        public ComponentWrapper(final h9.c_2 delegate) {
            this.delegate = delegate;
        }
    }

    public final Set<DependencyKey<?>> allowedKeys;
    public final Set<DependencyKey<?>> providerKeys;
    public final Set<DependencyKey<?>> setKeys;
    public final z8.c_2 delegate;

    public DependencyContainer(
            final b_2 component, final l_2 container) {
        final Set<DependencyKey<?>> allowedKeys = new HashSet<>();
        final Set<DependencyKey<?>> providerKeys = new HashSet<>();
        final Set<DependencyKey<?>> deferredKeys = new HashSet<>();
        final Set<DependencyKey<?>> setKeys = new HashSet<>();
        final Set<DependencyKey<?>> deferredSetsKeys = new HashSet<>();

        // dep.c picks the bucket: 0 is direct, 2 is deferred, and any other value is provider.
        // Within 0 and within that last branch, dep.b == 2 routes the key to the set buckets
        // instead.
        for (final n_2 dep : component.c) {
            if (dep.c == 0) {
                if (dep.b == 2) {
                    setKeys.add(dep.a);
                } else {
                    allowedKeys.add(dep.a);
                }
            } else if (dep.c == 2) {
                deferredKeys.add(dep.a);
            } else {
                if (dep.b == 2) {
                    deferredSetsKeys.add(dep.a);
                } else {
                    providerKeys.add(dep.a);
                }
            }
        }

        // A non-empty g set also allows requesting h9.c_2 directly.
        if (!component.g.isEmpty()) {
            allowedKeys.add(DependencyKey.of(h9.c_2.class));
        }

        // The sets are wrapped read-only, so the checks in a through e cannot change after
        // construction.
        this.allowedKeys = Collections.unmodifiableSet(allowedKeys);
        this.providerKeys = Collections.unmodifiableSet(providerKeys);
        Collections.unmodifiableSet(deferredKeys);
        this.setKeys = Collections.unmodifiableSet(setKeys);
        Collections.unmodifiableSet(deferredSetsKeys);
        this.delegate = container;
    }

    @Override
    public <T> T a(final Class<T> type) {
        final DependencyKey<T> depKey = DependencyKey.of(type);

        // Only the DefaultQualifier key is checked, so a type declared only under another
        // qualifier is rejected here.
        if (!this.allowedKeys.contains(depKey)) {
            throw new p_2(
                    String.format("Attempting to request an undeclared dependency %s.", type)
            );
        }

        final T instance = this.delegate.a(type);
        // A request for h9.c_2 returns a ComponentWrapper around the delegate's instance instead
        // of the instance itself.
        if (type.equals(h9.c_2.class)) {
            return (T) new ComponentWrapper((h9.c_2) instance);
        } else {
            return instance;
        }
    }

    @Override
    public <T> T b(final DependencyKey<T> key) {
        // Unlike a, this takes any qualifier and never wraps h9.c_2 results.
        if (!this.allowedKeys.contains(key)) {
            throw new p_2(
                    String.format("Attempting to request an undeclared dependency %s.", key)
            );
        }

        return this.delegate.b(key);
    }

    @Override
    public <T> k9.a_2<T> c(final DependencyKey<T> type) {
        if (!this.providerKeys.contains(type)) {
            throw new p_2(
                    String.format("Attempting to request an undeclared dependency Provider<%s>.", type)
            );
        }

        return this.delegate.c(type);
    }

    @Override
    public <T> k9.a_2<T> d(final Class<T> type) {
        // This goes through c, so the providerKeys check applies with the default qualifier.
        return this.c(DependencyKey.of(type));
    }

    @Override
    public <T> Set<T> e(final DependencyKey<T> type) {
        // Only setKeys is consulted; a type declared as a direct or provider dependency is
        // rejected here.
        if (!this.setKeys.contains(type)) {
            throw new p_2(
                    String.format("Attempting to request an undeclared dependency Set<%s>.", type)
            );
        }

        return this.delegate.e(type);
    }

    public <T> Set<T> getSetOf(final Class<T> type) {
        return this.e(DependencyKey.of(type));
    }
}
