// Stand-in for the maker's IM SDK: one message, with its extension fields as JSON.
package com.qianfan.qfim.db.dbhelper.model.im;

import com.alibaba.fastjson.JSON;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Types: -1 a recall notice, 0 a system message, 1 text (and the custom kinds carried in its
 * extension fields), 2 image, 3 voice, 4 video, 5 location. Direct 0 is received, 1 sent. Send
 * status 1 is sending, 2 sent, 3 failed.
 */
public class QfMessage {
    public static final int TYPE_RECALL = -1;
    public static final int TYPE_SYSTEM = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VOICE = 3;
    public static final int TYPE_VIDEO = 4;
    public static final int TYPE_LOCATION = 5;

    public static final int SEND_STATUS_SENDING = 1;
    public static final int SEND_STATUS_SUCCESS = 2;
    public static final int SEND_STATUS_FAIL = 3;

    /** Reports how a send ends. */
    public interface MessageSendStatusListener {
        void onSuccess();

        void onError(int code, String reason);

        void onProgress(int progress);
    }

    private String id;
    private String from;
    private String to;
    private int chat_type;
    private String content;
    private JSONObject ext = new JSONObject();
    private int type = TYPE_TEXT;
    private int direct;
    private int send_status = SEND_STATUS_SUCCESS;
    private int status;
    private long send_time;
    private int imagePosition = -1;
    private Object contentObject;
    private MessageSendStatusListener messageSendStatusListener;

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
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getDirect() { return direct; }
    public void setDirect(int direct) { this.direct = direct; }
    public int getSend_status() { return send_status; }
    public void setSend_status(int send_status) { this.send_status = send_status; }
    /** 2 once the other side has read it. */
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    /** Milliseconds since the epoch. */
    public long getSend_time() { return send_time; }
    public void setSend_time(long send_time) { this.send_time = send_time; }
    public int getImagePosition() { return imagePosition; }
    public void setImagePosition(int imagePosition) { this.imagePosition = imagePosition; }

    public MessageSendStatusListener getMessageSendStatusListener() { return messageSendStatusListener; }
    public void setMessageSendStatusListener(MessageSendStatusListener listener) { this.messageSendStatusListener = listener; }

    /** The typed body: text, image, voice, video or location content, parsed from the content JSON. */
    public Object getContentObject() {
        if (contentObject == null) contentObject = parseContent(type, content);
        return contentObject;
    }

    public void setContentObject(Object contentObject) {
        this.contentObject = contentObject;
        this.content = contentObject instanceof QfTextMessageContent
                ? ((QfTextMessageContent) contentObject).getMessageText() : JSON.toJSONString(contentObject);
    }

    static Object parseContent(int type, String content) {
        switch (type) {
            case TYPE_IMAGE:
                return parse(content, QfImageMessageContent.class);
            case TYPE_VOICE:
                return parse(content, QfVoiceMessageContent.class);
            case TYPE_VIDEO:
                return parse(content, QfVideoMessageContent.class);
            case TYPE_LOCATION:
                return parse(content, QfLocationMessageContent.class);
            default:
                QfTextMessageContent text = new QfTextMessageContent();
                text.setMessageText(content == null ? "" : content);
                return text;
        }
    }

    private static <T> T parse(String content, Class<T> cls) {
        T t = null;
        try {
            t = content == null || content.isEmpty() ? null : JSON.parseObject(content, cls);
        } catch (RuntimeException ignored) {
        }
        if (t == null) {
            try {
                t = cls.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return t;
    }

    /** Sets an extension field (a String, number, boolean or JSONObject). */
    public void setExt(String key, Object value) {
        try {
            ext.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void putExt(String key, Object value) {
        setExt(key, value);
    }

    public boolean containsKey(String key) {
        return ext.has(key);
    }

    /** The extension fields as JSON text. */
    public String getExt() {
        return ext.toString();
    }

    /** Replaces the extension fields with those of a JSON text. */
    public void setExtJson(String json) {
        try {
            ext = json == null || json.isEmpty() ? new JSONObject() : new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The field as text, "" when absent. */
    public String getStringExt(String key) {
        return ext.optString(key, "");
    }

    /** The field as a number, 0 when absent or not a number. */
    public int getIntExt(String key) {
        return ext.optInt(key, 0);
    }

    /** The field as an object (a JSON text is parsed), null when absent or not an object. */
    public JSONObject getJsonObjectExt(String key) {
        Object v = ext.opt(key);
        if (v == null) return null;
        if (v instanceof JSONObject) return (JSONObject) v;
        try {
            return new JSONObject(v.toString());
        } catch (JSONException e) {
            return null;
        }
    }

    /** The field as an array (a JSON text is parsed), null when absent or not an array. */
    public JSONArray getJsonArrayExt(String key) {
        Object v = ext.opt(key);
        if (v == null) return null;
        if (v instanceof JSONArray) return (JSONArray) v;
        try {
            return new JSONArray(v.toString());
        } catch (JSONException e) {
            return null;
        }
    }

    /** The field as a fastjson object, null when absent. */
    public com.alibaba.fastjson.JSONObject getFastJsonObjectExt(String key) {
        Object v = ext.opt(key);
        return v == null ? null : JSON.parseObject(v.toString());
    }
}
