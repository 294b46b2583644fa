// Stand-in for Firebase components (ComponentContainer): looks up dependencies by class or key.
package z8;

import java.util.Set;

import di.core.DependencyKey;

public interface c_2 {
    <T> T a(Class<T> type);

    <T> T b(DependencyKey<T> key);

    <T> k9.a_2<T> c(DependencyKey<T> key);

    <T> k9.a_2<T> d(Class<T> type);

    <T> Set<T> e(DependencyKey<T> key);
}
