// Stand-in for a skin-library configuration bean of the maker (a plain data class).
package com.qianfanyun.skinlibrary.bean.config;

import java.util.ArrayList;
import java.util.List;

public class Layout_setting {
    private List<Module> modules = new ArrayList<>();

    public List<Module> getModules() { return modules; }
    public void setModules(List<Module> modules) { this.modules = modules; }
}
