package cn.cynonex.util;

import android.app.Activity;

/** The activity that TestHolder and DataHolder belong to. */
public class TestActivity extends Activity {
}
