// Stand-in for an event of the maker's base library: the chat screen should reload.
package com.qianfanyun.base.entity.event.chat;

public class RefreshChatEvent {
}
