// Host shim: replaces Robolectric's TabActivity shadow, so the framework's own TabActivity runs.
package hostshim;

import android.app.TabActivity;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(TabActivity.class)
public class ShadowTabActivity extends ShadowActivity {
}
