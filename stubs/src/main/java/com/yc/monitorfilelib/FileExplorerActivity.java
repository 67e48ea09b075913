// Stand-in for the file-monitor library's file browser screen (com.yc.monitorfilelib).
package com.yc.monitorfilelib;

import android.app.Activity;

/** Browses the app's private files; opened from the debug menu. */
public class FileExplorerActivity extends Activity {
}
