// Stand-in for the app's event: new data for a home page's header modules.
package events;

import com.qianfanyun.base.entity.my.CompanyActivityEntity;

public class HeaderDataEvent {
    private final CompanyActivityEntity.DataEntity data;

    public HeaderDataEvent(CompanyActivityEntity.DataEntity data) { this.data = data; }

    public CompanyActivityEntity.DataEntity getData() { return data; }
}
