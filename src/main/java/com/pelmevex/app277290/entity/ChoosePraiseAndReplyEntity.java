/*
 * Serializable pair of reply and like switches, both starting at 1.
 */
package com.pelmevex.app277290.entity;

import java.io.Serializable;

public class ChoosePraiseAndReplyEntity implements Serializable {
    /**
     * 0 关闭   1 打开
     */
    public int allow_reply = 1;
    /**
     * 0 关闭   1 打开
     */
    public int allow_like = 1;
}
