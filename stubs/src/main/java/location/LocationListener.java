// Stand-in for the maker's location library listener (the map SDK's location callback).
package location;

import com.qianfanyun.base.entity.LocationResultEntity;

public interface LocationListener {

    void locationError(String msg);

    void locationSuccess(LocationResultEntity result);
}
