package di.core;

import java.lang.annotation.Annotation;

/**
 * Key of a dependency: the dependency's {@link Class} together with a qualifier {@link Annotation type}.
 *
 * @param <T> the type of the dependency instance
 */
public final class DependencyKey<T> {

    /**
     * Qualifier of keys created without an explicit one.
     */
    public @interface DefaultQualifier {

    }

    public final Class<? extends Annotation> qualifier;
    public final Class<T> type;

    public DependencyKey(final Class<? extends Annotation> qualifier, final Class<T> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    /**
     * Creates a key for the given type with the default qualifier.
     *
     * @param type the dependency type
     * @param <T>  the type of the dependency instance
     * @return a key made of {@link DefaultQualifier} and the type
     */
    public static <T> DependencyKey<T> of(final Class<T> type) {
        return new DependencyKey<>(DefaultQualifier.class, type);
    }

    @Override
    public String toString() {
        return qualifier == DefaultQualifier.class ? type.getName() :
                "@" + qualifier.getName() + " " + type.getName();
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        // This is an exact class check rather than instanceof. The class is final, so both give
        // the same result.
        if (obj == null || DependencyKey.class != obj.getClass()) {
            return false;
        }

        // The cast cannot fail because getClass was checked against DependencyKey just above.
        @SuppressWarnings("unchecked") final DependencyKey<T> c = (DependencyKey<T>) obj;
        return this.type.equals(c.type) && this.qualifier.equals(c.qualifier);
    }

    @Override
    public int hashCode() {
        // This must stay consistent with equals: both use type and qualifier, so the same type
        // under two qualifiers gives two distinct keys.
        return 31 * this.type.hashCode() + this.qualifier.hashCode();
    }
}
