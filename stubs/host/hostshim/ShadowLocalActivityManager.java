// Host shim: Robolectric starts no activity inside a LocalActivityManager; this one builds each tab's
// activity with Robolectric and hands the TabHost its window.
package hostshim;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LocalActivityManager.class)
public class ShadowLocalActivityManager {

	@Implementation
	protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
		Class<? extends android.app.Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class);
		return Robolectric.buildActivity(activity, intent).create().start().postCreate(null).resume().get().getWindow();
	}
}
