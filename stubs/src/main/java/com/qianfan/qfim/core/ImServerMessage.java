// Stand-in for the maker's IM SDK transport: a message as the chat server sends it.
package com.qianfan.qfim.core;

public class ImServerMessage {
    private long seq;
    private String id;
    private String from;
    private String to;
    private int chat_type;
    private int type;
    private String content;
    private String ext;
    private long send_time;

    public long getSeq() { return seq; }
    public void setSeq(long seq) { this.seq = seq; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getTo() { return to; }
    public void setTo(String to) { this.to = to; }
    public int getChat_type() { return chat_type; }
    public void setChat_type(int chat_type) { this.chat_type = chat_type; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getExt() { return ext; }
    public void setExt(String ext) { this.ext = ext; }
    public long getSend_time() { return send_time; }
    public void setSend_time(long send_time) { this.send_time = send_time; }
}
