// Stand-in for the maker's listener library: told when the base settings have been fetched.
package listener;

import setting.SettingsReceivedListener;

/** The same callback as {@link SettingsReceivedListener}, under the name the screens implement. */
public interface BaseSettingListener extends SettingsReceivedListener {
    @Override
    void onBaseSettingReceived(boolean isSuccess);
}
