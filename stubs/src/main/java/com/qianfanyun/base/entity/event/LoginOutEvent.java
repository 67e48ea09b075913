// Stand-in for an event of the maker's base library: the user logged out.
package com.qianfanyun.base.entity.event;

public class LoginOutEvent {
}
