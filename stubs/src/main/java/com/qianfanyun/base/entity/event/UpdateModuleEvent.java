// Stand-in for an event of the maker's base library: the server pushed a changed home module.
package com.qianfanyun.base.entity.event;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

public class UpdateModuleEvent {
    private final ModuleItemEntity entity;

    public UpdateModuleEvent(ModuleItemEntity entity) {
        this.entity = entity;
    }

    public ModuleItemEntity getEntity() { return entity; }
}
