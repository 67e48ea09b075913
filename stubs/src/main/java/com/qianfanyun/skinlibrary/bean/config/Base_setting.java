// Stand-in for a skin-library configuration bean of the maker (a plain data class).
package com.qianfanyun.skinlibrary.bean.config;

public class Base_setting {
    private Login login;

    public Login getLogin() { return login; }
    public void setLogin(Login login) { this.login = login; }
}
