// Host shim: replaces Robolectric's TabHost.TabSpec shadow, so the framework's own TabSpec runs.
package hostshim;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

@Implements(TabHost.TabSpec.class)
public class ShadowTabSpec {
}
