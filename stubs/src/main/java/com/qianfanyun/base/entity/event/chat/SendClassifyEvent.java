// Stand-in for an event of the maker's base library: the chat screen should send the classified-info card.
package com.qianfanyun.base.entity.event.chat;

public class SendClassifyEvent {
}
