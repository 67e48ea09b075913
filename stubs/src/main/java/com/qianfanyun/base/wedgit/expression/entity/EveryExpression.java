// Stand-in for an entity of the maker's base library: one downloaded sticker.
package com.qianfanyun.base.wedgit.expression.entity;

public class EveryExpression {
    private final String name;
    private final String localSmilePath;

    public EveryExpression(String name, String localSmilePath) {
        this.name = name;
        this.localSmilePath = localSmilePath;
    }

    public String getName() { return name; }
    public String getLocalSmilePath() { return localSmilePath; }
}
