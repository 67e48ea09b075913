// Stand-in for an event of the maker's base library: chat lists reload.
package com.qianfanyun.base.entity.event.chat;

public class RefreshChatEvent {
}
