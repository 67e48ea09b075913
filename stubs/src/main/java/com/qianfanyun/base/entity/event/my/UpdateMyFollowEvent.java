// Stand-in for the maker's base library event: the signed-in user's follow/fan lists changed.
package com.qianfanyun.base.entity.event.my;

public class UpdateMyFollowEvent {
}
