package g;

import android.app.Activity;

/**
 * Base activity of both screens; they use only what Activity already gives.
 */
public class h_2 extends Activity {
}
