// Stand-in for Firebase components (ComponentContainer): looks up dependencies by class or key.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Set;

import di.core.DependencyKey;

public interface ComponentContainer {
    <T> T get(Class<T> type);

    <T> T get(DependencyKey<T> key);

    <T> Provider<T> getProvider(DependencyKey<T> key);

    <T> Provider<T> getProvider(Class<T> type);

    <T> Set<T> setOf(DependencyKey<T> key);
}
