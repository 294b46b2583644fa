package di.core;

import java.util.Set;

/**
 * A component: the dependencies it declares ({@link #dependencies}) and the events it publishes ({@link #publishedEvents}).
 */
public final class Component {
    public final Set<Dependency> dependencies;
    public final Set<Class<?>> publishedEvents;

    public Component(Set<Dependency> dependencies, Set<Class<?>> publishedEvents) {
        this.dependencies = dependencies;
        this.publishedEvents = publishedEvents;
    }
}
