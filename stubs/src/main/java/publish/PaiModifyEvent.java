// Stand-in for an event of the maker's publish library: a pai post was edited; it carries the post's new detail page.
package publish;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

public class PaiModifyEvent {
    private final ModuleDataEntity.DataEntity data;

    public PaiModifyEvent(ModuleDataEntity.DataEntity data) {
        this.data = data;
    }

    public ModuleDataEntity.DataEntity getData() { return data; }
}
