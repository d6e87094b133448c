/*
 * Adapts two parallel arrays, labels and drawable resource ids, into rows of the menu-fragment
 * layout, one row per label. Recycled rows are reused through a holder kept in the view's tag, so
 * child lookups happen once per inflated view.
 */
package com.dorvivio.android.font.fontstheworld.famousfontsstyle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class Fonts_the_worlds_ListAdapter extends BaseAdapter {

Context c;
String[] item;
int[] images;


public Fonts_the_worlds_ListAdapter(Context c, String[] item, int[] images) {

this.c = c;
this.item = item;
this.images = images;

}

@Override
public int getCount() {

// The count follows the label array. The images array must be at least as long, or getView throws
// for the extra positions.
return item.length;

}

@Override
public Object getItem(int position) {
// A position has no item object or id here, so callers must index the arrays themselves.
return null;
}

@Override
public long getItemId(int position) {
return 0;
}

@Override
public View getView(int pos, View v, ViewGroup par) {
View vc = v;
FCHolder holder = null;
if (vc == null) {
LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
// Inflated with attachToRoot false, so the parent's layout params apply without the row being
// added to the parent here.
vc = inflater.inflate(R.layout.fonts_the_worlds_menu_fragment, par, false);
holder = new FCHolder(vc);
vc.setTag(holder);
} else {
holder = (FCHolder) vc.getTag();
}
holder.tv.setText(item[pos]);
// The image is set as the background, so it stretches to the ImageView's bounds.
holder.img.setBackgroundResource(images[pos]);

return vc;
}

class FCHolder {
TextView tv;
ImageView img;

FCHolder(View v) {
tv = (TextView) v.findViewById(R.id.detail);
img = (ImageView) v.findViewById(R.id.img);
}
}
}
