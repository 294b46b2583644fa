// Stand-in for Firebase components (ComponentFactory): builds a component from its container.
package z8;

import di.core.DependencyContainer;

public interface e_2 {
    Object c(DependencyContainer container);
}
