// Stand-in for Firebase platform info (GlobalLibraryVersionRegistrar): the shared instance b.
package s9;

public class c_2 {
    public static volatile c_2 b;
}
