// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.my;

import java.util.ArrayList;
import java.util.List;

public class PublishFailDraftResponse {
    public List<PublishFailDraftEntity> list = new ArrayList<>();
}
