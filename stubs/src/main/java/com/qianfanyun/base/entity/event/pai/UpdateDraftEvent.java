// Stand-in for an event of the maker's base library: the drafts changed.
package com.qianfanyun.base.entity.event.pai;

public class UpdateDraftEvent {
}
