package di.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The container behind {@link DependencyContainer}: holds registered instances, providers and set
 * elements by key. Unknown keys give null (a, b, c, d) or an empty set (e).
 */
public final class l_2 implements z8.c_2 {
    public final Map<DependencyKey<?>, Object> instances = new HashMap<>();
    public final Map<DependencyKey<?>, k9.a_2<?>> providers = new HashMap<>();
    public final Map<DependencyKey<?>, Set<Object>> sets = new HashMap<>();

    public <T> l_2 register(DependencyKey<T> key, T instance) {
        instances.put(key, instance);
        return this;
    }

    public <T> l_2 registerProvider(DependencyKey<T> key, k9.a_2<T> provider) {
        providers.put(key, provider);
        return this;
    }

    public <T> l_2 addToSet(DependencyKey<T> key, T element) {
        sets.computeIfAbsent(key, k -> new LinkedHashSet<>()).add(element);
        return this;
    }

    @Override
    public <T> T a(Class<T> type) {
        return b(DependencyKey.of(type));
    }

    @Override
    public <T> T b(DependencyKey<T> key) {
        k9.a_2<T> provider = c(key);
        return provider == null ? null : provider.get();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> k9.a_2<T> c(DependencyKey<T> key) {
        if (providers.containsKey(key)) {
            return (k9.a_2<T>) providers.get(key);
        }
        if (instances.containsKey(key)) {
            final T instance = (T) instances.get(key);
            return () -> instance;
        }
        return null;
    }

    @Override
    public <T> k9.a_2<T> d(Class<T> type) {
        return c(DependencyKey.of(type));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> Set<T> e(DependencyKey<T> key) {
        Set<Object> set = sets.get(key);
        return set == null ? Collections.emptySet() : (Set<T>) Collections.unmodifiableSet(new LinkedHashSet<>(set));
    }
}
