// Stand-in for the maker's network library: one page of a list answer.
package com.qianfanyun.base.retrofit;

import java.util.ArrayList;
import java.util.List;

public class BaseListEntity<T> {
    public List<T> list = new ArrayList<>();
}
