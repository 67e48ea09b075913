// Stand-in for an event of the maker's base library (posted on the app's bus).
package com.qianfanyun.base.entity.event;

public class LoginOutEvent {
}
