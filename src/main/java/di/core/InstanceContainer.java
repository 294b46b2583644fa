/*
 * Stores dependencies in three maps keyed by DependencyKey and answers ComponentContainer lookups
 * from them. The register methods return this, so calls can be chained, and each one overwrites
 * any earlier entry for the same key. Lookups by Class first wrap the class in a DependencyKey,
 * and get always goes through getProvider.
 */
package di.core;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The container behind {@link DependencyContainer}: holds registered instances, providers and set
 * elements by key. Unknown keys give null (a, b, c, d) or an empty set (e).
 */
public final class InstanceContainer implements ComponentContainer {
    public final Map<DependencyKey<?>, Object> instances = new HashMap<>();
    public final Map<DependencyKey<?>, Provider<?>> providers = new HashMap<>();
    public final Map<DependencyKey<?>, Set<Object>> sets = new HashMap<>();

    public <T> InstanceContainer register(DependencyKey<T> key, T instance) {
        instances.put(key, instance);
        return this;
    }

    public <T> InstanceContainer registerProvider(DependencyKey<T> key, Provider<T> provider) {
        providers.put(key, provider);
        return this;
    }

    public <T> InstanceContainer addToSet(DependencyKey<T> key, T element) {
        // LinkedHashSet keeps insertion order and ignores an element equal to one already added.
        sets.computeIfAbsent(key, k -> new LinkedHashSet<>()).add(element);
        return this;
    }

    @Override
    public <T> T get(Class<T> type) {
        return get(DependencyKey.of(type));
    }

    @Override
    public <T> T get(DependencyKey<T> key) {
        Provider<T> provider = getProvider(key);
        // A key registered with a null instance also gives null, the same as an unknown key.
        return provider == null ? null : provider.get();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> Provider<T> getProvider(DependencyKey<T> key) {
        // A provider wins over a plain instance registered under the same key.
        if (providers.containsKey(key)) {
            return (Provider<T>) providers.get(key);
        }
        if (instances.containsKey(key)) {
            final T instance = (T) instances.get(key);
            // The instance is captured once, so this provider keeps returning it even after
            // register replaces the key.
            return () -> instance;
        }
        return null;
    }

    @Override
    public <T> Provider<T> getProvider(Class<T> type) {
        return getProvider(DependencyKey.of(type));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> Set<T> setOf(DependencyKey<T> key) {
        Set<Object> set = sets.get(key);
        // Returns an unmodifiable copy in insertion order, so later addToSet calls leave a set
        // already handed out unchanged.
        return set == null ? Collections.emptySet() : (Set<T>) Collections.unmodifiableSet(new LinkedHashSet<>(set));
    }
}
