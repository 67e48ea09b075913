/*
 * Holds a tribe_id and an alert_obj that carries a message and a list of buttons, each pairing a
 * text with a direct string.
 */
package com.pelmevex.app277290.entity;

import java.util.List;

public class MyTribeStatusEntity {
    public int tribe_id;
    public AlertObjBean alert_obj;

    public static class AlertObjBean {
        public String message;
        public List<ButtonsBean> buttons;

        public static class ButtonsBean {
            public String text;
            public String direct;
        }
    }

}
