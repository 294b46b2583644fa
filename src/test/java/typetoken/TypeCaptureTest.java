/*
 * Checks that an anonymous TypeCapture subclass captures its type argument. Raw type, string form,
 * equality and hash code all follow the captured type, and creating one with no type argument
 * throws "Missing type parameter."
 */
package typetoken;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypeCaptureTest {
    @Test
    public void capturesTypeArgument() {
        TypeCapture<List<String>> a = new TypeCapture<List<String>>() {};
        TypeCapture<List<String>> b = new TypeCapture<List<String>>() {};
        assertEquals(List.class, a.rawType);
        assertEquals("java.util.List<java.lang.String>", a.toString());
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new TypeCapture<List<Integer>>() {});
        assertEquals("Missing type parameter.", assertThrows(RuntimeException.class, TypeCapture::new).getMessage());
    }
}
