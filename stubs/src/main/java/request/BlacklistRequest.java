// Stand-in for the app's blacklist request: adds a user to (operation "0") or removes one from (operation "1") the signed-in user's blacklist.
package request;

import com.qianfanyun.base.entity.BaseEntity;

import callback.ApiCallback;
import userservice.BlacklistHelper;

public class BlacklistRequest {
    private final BlacklistHelper helper = new BlacklistHelper();

    public void setBlacklist(String operation, String uid, ApiCallback<BaseEntity<Void>> callback) {
        helper.updateBlacklist(operation, uid, callback);
    }
}
