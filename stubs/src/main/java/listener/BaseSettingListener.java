// Stand-in for the maker's settings library: a screen that waits for the base settings.
package listener;

import setting.SettingsReceivedListener;

public interface BaseSettingListener extends SettingsReceivedListener {
}
