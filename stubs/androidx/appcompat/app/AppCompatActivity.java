// Stand-in for AndroidX AppCompat: the activity base class all screens extend.
package androidx.appcompat.app;

public class AppCompatActivity extends android.app.Activity {
}
