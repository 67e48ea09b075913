// Stand-in for the maker's base library: the sticker packs downloaded to the device.
package com.qianfanyun.base.wedgit.expression;

import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;
import com.wangjing.utilslibrary.ActivityUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Packs live in files/expression/&lt;pack&gt;/&lt;name&gt;.&lt;ext&gt;; a sticker's name is its file name without extension. */
public class ExpressionManager {

    private static final ExpressionManager INSTANCE = new ExpressionManager();

    public static ExpressionManager getInstance() {
        return INSTANCE;
    }

    public File getRoot() {
        return new File(ActivityUtils.getContext().getFilesDir(), "expression");
    }

    /** The packs on the device, sorted by name; empty when none was downloaded. */
    public List<ExpressionClassification> getClassifications() {
        List<ExpressionClassification> list = new ArrayList<>();
        File[] packs = getRoot().listFiles(File::isDirectory);
        if (packs == null) return list;
        Arrays.sort(packs);
        for (File pack : packs) {
            ExpressionClassification c = new ExpressionClassification();
            c.name = pack.getName();
            File[] files = pack.listFiles(File::isFile);
            if (files != null) {
                Arrays.sort(files);
                for (File f : files) {
                    String n = f.getName();
                    int dot = n.lastIndexOf('.');
                    c.allExpression.add(new EveryExpression(dot > 0 ? n.substring(0, dot) : n, f.getAbsolutePath()));
                }
            }
            list.add(c);
        }
        return list;
    }

    /** Paths of downloaded stickers start with this (the files folder); others are URLs. */
    public static final String LOCAL_PREFIX = "/";

    public List<ExpressionClassification> getExpressionList() {
        return getClassifications();
    }
}
