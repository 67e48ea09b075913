// Stand-in for the maker's IM SDK: one message, with its extension fields as JSON.
package com.qianfan.qfim.db.dbhelper.model.im;

import org.json.JSONException;
import org.json.JSONObject;

public class QfMessage {
    private String id;
    private String from;
    private String to;
    private int chat_type;
    private String content;
    private JSONObject ext = new JSONObject();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getTo() { return to; }
    public void setTo(String to) { this.to = to; }
    /** 1: a one-to-one chat; 2: a group. */
    public int getChat_type() { return chat_type; }
    public void setChat_type(int chat_type) { this.chat_type = chat_type; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }

    /** Sets an extension field (a String, number, boolean or JSONObject). */
    public void setExt(String key, Object value) {
        try {
            ext.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public boolean containsKey(String key) {
        return ext.has(key);
    }

    /** The field as text, "" when absent. */
    public String getStringExt(String key) {
        return ext.optString(key, "");
    }

    /** The field as a number, 0 when absent or not a number. */
    public int getIntExt(String key) {
        return ext.optInt(key, 0);
    }

    /** The field as an object (a JSON text is parsed), null when absent. */
    public JSONObject getJsonObjectExt(String key) throws JSONException {
        Object v = ext.opt(key);
        if (v == null) return null;
        if (v instanceof JSONObject) return (JSONObject) v;
        return new JSONObject(v.toString());
    }
}
