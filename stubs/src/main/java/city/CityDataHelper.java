// Stand-in for the maker's weather city store helper.
package city;

import com.wangjing.dbhelper.model.CityInfoEntity;

import java.util.List;

import db.UserDataStore;

/** The weather cities the user saved, oldest first. */
public final class CityDataHelper {

    private CityDataHelper() {
    }

    public static List<CityInfoEntity> getCityList() {
        return UserDataStore.getInstance().getCityDao().queryBuilder()
                .orderAsc(com.greendao.CityInfoEntityDao.Properties.Id).list();
    }
}
