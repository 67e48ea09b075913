/*
 * Holds an int ret, a text string and a CheckAllowData payload whose allow int is read through
 * getAllow. getData returns null until a payload is set.
 */
package com.pelmevex.app277290.entity.chat;

public class CheckAllowEntity {

    private int ret;
    private String text;
    private CheckAllowData data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public CheckAllowData getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(CheckAllowData data) {
        this.data = data;
    }

    /**
     * Declared as an inner class, not a static one, so each CheckAllowData needs an enclosing
     * CheckAllowEntity instance, as in outer.new CheckAllowData(). Code that builds it through
     * reflection must pass that outer instance as the constructor's first argument.
     */
    public class CheckAllowData {
        /**
         * allow : 0---用户没有权限，1---用户有权限
         */

        private int allow;

        public int getAllow() {
            return allow;
        }

        public void setAllow(int allow) {
            this.allow = allow;
        }
    }
}
