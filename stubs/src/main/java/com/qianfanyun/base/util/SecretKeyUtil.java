// Stand-in for the maker's base library: the app's signing key, from the two halves in its configuration.
package com.qianfanyun.base.util;

import config.AppConfig;

public final class SecretKeyUtil {

    private SecretKeyUtil() {
    }

    public static String getSecretKey() {
        String left = AppConfig.PRIVATE_KEY_LEFT == null ? "" : AppConfig.PRIVATE_KEY_LEFT;
        String right = AppConfig.PRIVATE_KEY_RIGHT == null ? "" : AppConfig.PRIVATE_KEY_RIGHT;
        return left + right;
    }
}
