// Stand-in for an event of the maker's base library: the signed-in user's profile changed.
package com.qianfanyun.base.entity.cmd;

public class UpdateUserInfoEvent {
}
