// Stand-in for AndroidX AppCompat (FragmentActivity/ComponentActivity base): plain Activity base of the screens.
package f;

public class g_2 extends android.app.Activity {
}
