/*
 * Builds an InstanceContainer with six registrations and a Component that declares only four of
 * them. It then checks that DependencyContainer hands out a value, Provider or set only in the
 * form its declaration allows, and throws DependencyException with the key in the message
 * otherwise. It also checks that MiscHelper.create builds a DefaultUserAgentPublisher from the
 * container's LibraryVersion set.
 */
package di.core;

import static di.core.DependencyKey.of;
import static org.junit.Assert.*;

import app.listeners.MiscHelper;

import com.google.firebase.events.Publisher;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;
import com.google.firebase.platforminfo.LibraryVersion;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DependencyContainerTest {
    static void rejects(String message, Runnable request) {
        assertEquals("Attempting to request an undeclared dependency " + message, assertThrows(DependencyException.class, request::run).getMessage());
    }

    @Test
    public void handsOutOnlyDeclaredDependencies() {
        LibraryVersion lib = new LibraryVersion() {};
        Publisher events = new Publisher() {};
        InstanceContainer store = new InstanceContainer().register(of(String.class), "s").registerProvider(of(Integer.class), () -> 7)
                .addToSet(of(LibraryVersion.class), lib).register(of(Publisher.class), events)
                .register(of(Long.class), 5L).register(of(Double.class), 1.0);
        // As used here, (1,0) allows get, (1,1) allows getProvider and (2,0) allows a set. Long is
        // declared with (1,2), yet get(Long) is still rejected below.
        DependencyContainer c = new DependencyContainer(new Component(Set.of(new Dependency(of(String.class), 1, 0),
                new Dependency(of(Integer.class), 1, 1), new Dependency(of(LibraryVersion.class), 2, 0), new Dependency(of(Long.class), 1, 2)),
                Set.of(Object.class)), store);
        assertEquals("s", c.get(String.class));
        assertEquals("s", c.get(of(String.class)));
        assertEquals(7, (int) c.getProvider(Integer.class).get());
        assertEquals(Set.of(lib), c.getSetOf(LibraryVersion.class));
        // Publisher is not among the four dependencies yet resolves, wrapped in a ComponentWrapper
        // around the registered instance. With an empty Component, the same request throws.
        assertSame(events, ((DependencyContainer.ComponentWrapper) c.get(Publisher.class)).delegate);

        // The message is the key followed by a period: the bare class, the annotation and class,
        // or the type wrapped as Provider<...> or Set<...>.
        rejects("class java.lang.Double.", () -> c.get(Double.class));
        rejects("class java.lang.Long.", () -> c.get(Long.class));
        rejects("@java.lang.Deprecated java.lang.String.", () -> c.get(new DependencyKey<>(Deprecated.class, String.class)));
        rejects("Provider<java.lang.String>.", () -> c.getProvider(String.class));
        rejects("Set<java.lang.Integer>.", () -> c.setOf(of(Integer.class)));
        DependencyContainer noEvents = new DependencyContainer(new Component(Set.of(), Set.of()), store);
        assertThrows(DependencyException.class, () -> noEvents.get(Publisher.class));

        // With the global registrar cleared, create must still supply a non-null registrar, and
        // two calls must get the same one.
        GlobalLibraryVersionRegistrar.INSTANCE = null;
        DefaultUserAgentPublisher info = (DefaultUserAgentPublisher) new MiscHelper().create(c);
        assertEquals(Set.of(lib), info.libraryVersions);
        assertNotNull(info.registrar);
        assertSame(info.registrar, ((DefaultUserAgentPublisher) new MiscHelper().create(c)).registrar);
    }
}
