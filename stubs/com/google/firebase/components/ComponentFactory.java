// Stand-in for Firebase components (ComponentFactory): builds a component from its container.
package com.google.firebase.components;

import di.core.DependencyContainer;

public interface ComponentFactory {
    Object create(DependencyContainer container);
}
