// Stand-in for an event of the maker's base library: a payment (e.g. the dating VIP) went through (posted on the app's bus).
package com.qianfanyun.base.entity.event.pai;

public class RewardSuccessEvent {

}
