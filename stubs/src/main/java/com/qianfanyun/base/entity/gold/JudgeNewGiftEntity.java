// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.gold;

public class JudgeNewGiftEntity {
    public static class DataEntity {
    }
}
