// Stand-in for an event of the maker's base library: the unread count changed.
package com.qianfanyun.base.entity.event.chat;

public class UpdateUnreadLabelEvent {
}
