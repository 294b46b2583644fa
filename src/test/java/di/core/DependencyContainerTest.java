package di.core;

import static di.core.DependencyKey.of;
import static org.junit.Assert.*;

import app.listeners.MiscHelper;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DependencyContainerTest {
    static void rejects(String message, Runnable request) {
        assertEquals("Attempting to request an undeclared dependency " + message, assertThrows(p_2.class, request::run).getMessage());
    }

    @Test
    public void handsOutOnlyDeclaredDependencies() {
        s9.d_2 lib = new s9.d_2() {};
        h9.c_2 events = new h9.c_2() {};
        l_2 store = new l_2().register(of(String.class), "s").registerProvider(of(Integer.class), () -> 7)
                .addToSet(of(s9.d_2.class), lib).register(of(h9.c_2.class), events)
                .register(of(Long.class), 5L).register(of(Double.class), 1.0);
        DependencyContainer c = new DependencyContainer(new b_2(Set.of(new n_2(of(String.class), 1, 0),
                new n_2(of(Integer.class), 1, 1), new n_2(of(s9.d_2.class), 2, 0), new n_2(of(Long.class), 1, 2)),
                Set.of(Object.class)), store);
        assertEquals("s", c.a(String.class));
        assertEquals("s", c.b(of(String.class)));
        assertEquals(7, (int) c.d(Integer.class).get());
        assertEquals(Set.of(lib), c.getSetOf(s9.d_2.class));
        assertSame(events, ((DependencyContainer.ComponentWrapper) c.a(h9.c_2.class)).delegate);

        rejects("class java.lang.Double.", () -> c.a(Double.class));
        rejects("class java.lang.Long.", () -> c.a(Long.class));
        rejects("@java.lang.Deprecated java.lang.String.", () -> c.b(new DependencyKey<>(Deprecated.class, String.class)));
        rejects("Provider<java.lang.String>.", () -> c.d(String.class));
        rejects("Set<java.lang.Integer>.", () -> c.e(of(Integer.class)));
        DependencyContainer noEvents = new DependencyContainer(new b_2(Set.of(), Set.of()), store);
        assertThrows(p_2.class, () -> noEvents.a(h9.c_2.class));

        s9.c_2.b = null;
        s9.b_2 info = (s9.b_2) new MiscHelper().c(c);
        assertEquals(Set.of(lib), info.a);
        assertNotNull(info.b);
        assertSame(info.b, ((s9.b_2) new MiscHelper().c(c)).b);
    }
}
