// Stand-in for the maker's base library event: the dating lists should reload.
package com.qianfanyun.base.entity.event.pai;

public class PaiFriendRefreshEvent {
}
