// Stand-in for a library function type (x4.y): nested a_2 maps one value to another.
package x4;

public final class y {
    private y() {
    }

    public interface a_2 {
        Object apply(Object o);
    }
}
