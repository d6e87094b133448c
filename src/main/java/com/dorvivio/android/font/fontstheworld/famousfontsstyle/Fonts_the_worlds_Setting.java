package com.dorvivio.android.font.fontstheworld.famousfontsstyle;

import android.app.Activity;

// the fourth tab's content: choosing that tab opens the system display settings (Fonts_the_worlds_Tab_Activity)
public class Fonts_the_worlds_Setting extends Activity {
}
