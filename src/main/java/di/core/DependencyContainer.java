package di.core;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Container that only hands out the dependencies declared by a component and forwards each request to a
 * delegate container.
 */
public final class DependencyContainer implements ComponentContainer {

    /**
     * Wraps the Publisher instance returned by {@link #get(Class)}.
     */
    public static final class ComponentWrapper implements Publisher {
        public final Publisher delegate;

        public ComponentWrapper(final Publisher delegate) {
            this.delegate = delegate;
        }
    }

    public final Set<DependencyKey<?>> allowedKeys;
    public final Set<DependencyKey<?>> providerKeys;
    public final Set<DependencyKey<?>> setKeys;
    public final ComponentContainer delegate;

    public DependencyContainer(
            final Component component, final InstanceContainer container) {
        final Set<DependencyKey<?>> allowedKeys = new HashSet<>();
        final Set<DependencyKey<?>> providerKeys = new HashSet<>();
        final Set<DependencyKey<?>> deferredKeys = new HashSet<>();
        final Set<DependencyKey<?>> setKeys = new HashSet<>();
        final Set<DependencyKey<?>> deferredSetsKeys = new HashSet<>();

        // dep.injection picks the bucket: 0 is direct, 2 is deferred, and any other value is
        // provider. Within 0 and within that last branch, dep.type == 2 routes the key to the set
        // buckets instead.
        for (final Dependency dep : component.dependencies) {
            if (dep.injection == 0) {
                if (dep.type == 2) {
                    setKeys.add(dep.key);
                } else {
                    allowedKeys.add(dep.key);
                }
            } else if (dep.injection == 2) {
                deferredKeys.add(dep.key);
            } else {
                if (dep.type == 2) {
                    deferredSetsKeys.add(dep.key);
                } else {
                    providerKeys.add(dep.key);
                }
            }
        }

        // A non-empty publishedEvents set also allows requesting Publisher directly.
        if (!component.publishedEvents.isEmpty()) {
            allowedKeys.add(DependencyKey.of(Publisher.class));
        }

        // The sets are wrapped read-only, so the checks below cannot change after
        // construction.
        this.allowedKeys = Collections.unmodifiableSet(allowedKeys);
        this.providerKeys = Collections.unmodifiableSet(providerKeys);
        Collections.unmodifiableSet(deferredKeys);
        this.setKeys = Collections.unmodifiableSet(setKeys);
        Collections.unmodifiableSet(deferredSetsKeys);
        this.delegate = container;
    }

    @Override
    public <T> T get(final Class<T> type) {
        final DependencyKey<T> depKey = DependencyKey.of(type);

        // Only the DefaultQualifier key is checked, so a type declared only under another
        // qualifier is rejected here.
        if (!this.allowedKeys.contains(depKey)) {
            throw new DependencyException(
                    String.format("Attempting to request an undeclared dependency %s.", type)
            );
        }

        final T instance = this.delegate.get(type);
        // A request for Publisher returns a ComponentWrapper around the delegate's instance instead
        // of the instance itself.
        if (type.equals(Publisher.class)) {
            return (T) new ComponentWrapper((Publisher) instance);
        } else {
            return instance;
        }
    }

    @Override
    public <T> T get(final DependencyKey<T> key) {
        // Unlike get(Class), this takes any qualifier and never wraps Publisher results.
        if (!this.allowedKeys.contains(key)) {
            throw new DependencyException(
                    String.format("Attempting to request an undeclared dependency %s.", key)
            );
        }

        return this.delegate.get(key);
    }

    @Override
    public <T> Provider<T> getProvider(final DependencyKey<T> type) {
        if (!this.providerKeys.contains(type)) {
            throw new DependencyException(
                    String.format("Attempting to request an undeclared dependency Provider<%s>.", type)
            );
        }

        return this.delegate.getProvider(type);
    }

    @Override
    public <T> Provider<T> getProvider(final Class<T> type) {
        // This goes through getProvider(DependencyKey), so the providerKeys check applies with the
        // default qualifier.
        return this.getProvider(DependencyKey.of(type));
    }

    @Override
    public <T> Set<T> setOf(final DependencyKey<T> type) {
        // Only setKeys is consulted; a type declared as a direct or provider dependency is
        // rejected here.
        if (!this.setKeys.contains(type)) {
            throw new DependencyException(
                    String.format("Attempting to request an undeclared dependency Set<%s>.", type)
            );
        }

        return this.delegate.setOf(type);
    }

    public <T> Set<T> getSetOf(final Class<T> type) {
        return this.setOf(DependencyKey.of(type));
    }
}
