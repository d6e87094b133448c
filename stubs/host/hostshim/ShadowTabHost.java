// Host shim: replaces Robolectric's TabHost shadow, which builds no tab views, so the framework's own TabHost runs.
package hostshim;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(TabHost.class)
public class ShadowTabHost extends ShadowViewGroup {
}
