// Stand-in for a skin-library configuration bean of the maker (a plain data class).
package com.qianfanyun.skinlibrary.bean.config;

public class Global_icon {
    private Chat chat;

    public Chat getChat() { return chat; }
    public void setChat(Chat chat) { this.chat = chat; }
}
