// Stand-in for the maker's base library event: a paid privilege (dating VIP) went through.
package com.qianfanyun.base.entity.event.pai;

public class RewardSuccessEvent {
}
