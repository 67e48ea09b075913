// Stand-in for the maker's settings library: told when the base settings have been fetched.
package setting;

public interface SettingsReceivedListener {
    void onBaseSettingReceived(boolean success);
}
