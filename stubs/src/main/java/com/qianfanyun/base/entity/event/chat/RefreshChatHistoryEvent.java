// Stand-in for an event of the maker's base library: the conversation list should reload.
package com.qianfanyun.base.entity.event.chat;

public class RefreshChatHistoryEvent {
}
