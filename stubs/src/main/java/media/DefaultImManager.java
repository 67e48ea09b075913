// Stand-in for the maker's media library: the manager in place while no media SDK is installed.
package media;

import im.ImManager;

public class DefaultImManager extends ImManager {
}
