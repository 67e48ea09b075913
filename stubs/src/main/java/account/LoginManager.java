// Stand-in for the maker's account library: the signed-in user, kept as JSON in SharedPreferences.
package account;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityUtils;

/** Survives a restart: the user is written on each change and read back on first use. */
public class LoginManager {

    private static final String PREFS = "login_manager";
    private static final String KEY_USER = "user";
    private static LoginManager instance;

    private final SharedPreferences prefs;
    private UserDataEntity user;

    private LoginManager(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String json = prefs.getString(KEY_USER, null);
        user = json == null ? null : JSON.parseObject(json, UserDataEntity.class);
    }

    public static synchronized LoginManager getInstance() {
        Context context = ActivityUtils.getContext();
        if (instance == null || instance.context != context) {
            instance = new LoginManager(context);
            instance.context = context;
        }
        return instance;
    }

    private Context context;

    /** Makes {@code entity} the signed-in user. */
    public synchronized void login(UserDataEntity entity) {
        user = entity;
        save();
    }

    /** A login the server granted: a user of just these fields. */
    public synchronized void login(int uid, String token, String userName, String avatar) {
        UserDataEntity entity = new UserDataEntity();
        entity.setUid(uid);
        entity.setToken(token);
        entity.setUsername(userName);
        entity.setAvatar(avatar);
        login(entity);
    }

    public synchronized boolean isLogin() {
        return user != null && user.getUid() > 0;
    }

    public boolean isLogined() {
        return isLogin();
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    /** The signed-in user's id, 0 when nobody is signed in. */
    public synchronized int getUid() {
        return user == null ? 0 : user.getUid();
    }

    /** The same id under the name the upload keys use. */
    public synchronized int getUserId() {
        return getUid();
    }

    public synchronized String getUserName() {
        return user == null || user.getUsername() == null ? "" : user.getUsername();
    }

    public synchronized String getPhone() {
        return user == null || user.getPhone() == null ? "" : user.getPhone();
    }

    /** The signed-in user's avatar URL ("" when none). */
    public synchronized String getFaceurl() {
        return user == null || user.getAvatar() == null ? "" : user.getAvatar();
    }

    public synchronized String getPassword() {
        return user == null || user.getPassword() == null ? "" : user.getPassword();
    }

    public synchronized String getToken() {
        return user == null || user.getToken() == null ? "" : user.getToken();
    }

    public synchronized String getImId() {
        return user == null || user.getIm_id() == null ? "" : user.getIm_id();
    }

    public synchronized String getImToken() {
        return user == null || user.getIm_token() == null ? "" : user.getIm_token();
    }

    /** A copy of the signed-in user, or null. */
    public synchronized UserDataEntity getUserDataEntity() {
        return user == null ? null : JSON.parseObject(JSON.toJSONString(user), UserDataEntity.class);
    }

    /** Takes the profile fields the server pushed (null ones stay as they were); nothing when signed out. */
    public synchronized void updateUserInfo(UserDataEntity info) {
        if (user == null || info == null) return;
        if (info.getUsername() != null) user.setUsername(info.getUsername());
        if (info.getAvatar() != null) user.setAvatar(info.getAvatar());
        if (info.getPhone() != null) user.setPhone(info.getPhone());
        if (info.getSign() != null) user.setSign(info.getSign());
        user.setGender(info.getGender());
        if (info.getBirthday() != null) user.setBirthday(info.getBirthday());
        if (info.getEmail() != null) user.setEmail(info.getEmail());
        save();
    }

    /** The server's current name and avatar for the signed-in user; nothing when signed out. */
    public synchronized void updateUserInfo(String userName, String avatar) {
        if (user == null) return;
        user.setUsername(userName);
        user.setAvatar(avatar);
        save();
    }

    /** Signs out: the stored user is removed. */
    public synchronized void clearLogin() {
        user = null;
        prefs.edit().remove(KEY_USER).commit();
    }

    private void save() {
        if (user == null) {
            prefs.edit().remove(KEY_USER).commit();
        } else {
            prefs.edit().putString(KEY_USER, JSON.toJSONString(user)).commit();
        }
    }


    public synchronized String getFaceUrl() {
        return getFaceurl();
    }

    /** The signed-in user's avatar URL ("" when none). */
    public synchronized String getAvatar() {
        return getFaceurl();
    }
}
