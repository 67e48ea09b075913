// Stand-in for the app's backend: the login, registration, code, phone and third-party binding routes.
package server;

import java.awt.Color;
import java.awt.Font;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Accounts (State.User) with passwords, SMS codes and image codes kept in {@link State}; each answer is computed
 * from what the app sends and what the state holds. Ret codes are the ones the app's screens check:
 * 705 phone already registered, 709 phone not registered, 1008 third-party identity not bound,
 * 10004 phone not verified (its code is used up or was never checked).
 */
public final class LoginRoutes {

    static final int RET_NO_USER = 1;
    static final int RET_WRONG_PASSWORD = 2;
    static final int RET_WRONG_SMS_CODE = 3;
    static final int RET_WRONG_IMAGE_CODE = 10;
    static final int RET_PHONE_REGISTERED = 705;
    static final int RET_PHONE_NOT_REGISTERED = 709;
    static final int RET_THIRD_NOT_BOUND = 1008;
    static final int RET_THIRD_BOUND_ELSEWHERE = 1009;
    static final int RET_USERNAME_TAKEN = 1010;
    static final int RET_BAD_PASSWORD = 1011;
    static final int RET_NOT_VERIFIED = 10004;

    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginRoutes() {
    }

    static void register() {
        StandInServer.route("POST", "/v5_0/user/login", (req, st) -> {
            State.User user = findAccount(st, req.require("username"));
            if (user == null) throw new ApiException(RET_NO_USER, "用户不存在");
            if (!password(req).equals(user.password)) throw new ApiException(RET_WRONG_PASSWORD, "密码错误");
            return signIn(st, user);
        });
        StandInServer.route("POST", "/v5_0/user/send-code", (req, st) -> {
            String phone = phone(req.require("phone"));
            checkImageCode(st, req);
            boolean registered = findByPhone(st, phone) != null;
            if ("2".equals(req.param("type"))) {
                if (!registered) throw new ApiException(RET_PHONE_NOT_REGISTERED, "该手机号尚未注册");
            } else if (registered) {
                throw new ApiException(RET_PHONE_REGISTERED, "该手机已被注册");
            }
            st.smsCodes.put(phone, String.format("%06d", RANDOM.nextInt(1000000)));
            return "验证码已发送";
        });
        StandInServer.route("POST", "/v5_0/user/sms-login", (req, st) -> {
            String phone = phone(req.require("phone"));
            useSmsCode(st, phone, req.param("verifyCode"));
            State.User user = findByPhone(st, phone);
            if (user == null) throw new ApiException(RET_PHONE_NOT_REGISTERED, "该手机号尚未注册");
            return signIn(st, user);
        });
        StandInServer.route("POST", "/v5_0/user/verify-phone", (req, st) -> {
            String phone = phone(req.require("phone"));
            useSmsCode(st, phone, req.param("verifyCode"));
            st.verifiedPhones.add(phone);
            return "验证成功";
        });
        StandInServer.route("POST", "/v5_0/user/bind-phone", (req, st) -> {
            State.User user = st.users.get(st.caller(req));
            String phone = phone(req.require("phone"));
            useSmsCode(st, phone, req.param("verifyCode"));
            user.phone = phone;
            return "绑定成功";
        });
        StandInServer.route("POST", "/v5_0/user/captcha", (req, st) -> {
            String key = req.param("sessKey");
            if (key == null || key.isEmpty()) key = UUID.randomUUID().toString();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sessKey", key);
            if (intSetting(st, "captcha_open") != 1) {
                m.put("open", 0);
                return m;
            }
            String code = Integer.toString(1000 + RANDOM.nextInt(9000));
            st.captchas.put(key, code);
            m.put("open", 1);
            m.put("captcha", "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(image(code)));
            return m;
        });
        StandInServer.route("POST", "/v5_0/user/register", (req, st) -> {
            String username = newUsername(st, req.param("username"));
            String password = password(req);
            if (password.length() < 6 || password.length() > 16) throw new ApiException(RET_BAD_PASSWORD, "密码须为6到16位");
            String phone = req.param("phone");
            if (phone != null && !phone.isEmpty()) {
                phone = verifiedNewPhone(st, phone);
            } else {
                phone = "";
                checkImageCode(st, req);
            }
            return signIn(st, newUser(st, username, password, phone, req.param("gender"), null));
        });
        StandInServer.route("POST", "/v5_0/user/register-complete", (req, st) -> {
            String username = newUsername(st, req.param("username"));
            String record = req.param("umeng_record_id");
            String phone = "";
            String bindKey = null;
            if (record != null && !record.isEmpty()) {
                phone = st.oneClickRecords.remove(record);
                if (phone == null) throw new ApiException(RET_NOT_VERIFIED, "一键登录已失效，请重新登录");
                if (findByPhone(st, phone) != null) throw new ApiException(RET_PHONE_REGISTERED, "该手机已被注册");
            } else {
                bindKey = thirdKey(req.require("thirdPartyType"), req.require("openId"));
                if (st.thirdBindings.containsKey(bindKey)) throw new ApiException(RET_THIRD_BOUND_ELSEWHERE, "该第三方账号已绑定其他账号");
                String p = req.param("phone");
                if (p != null && !p.isEmpty()) phone = verifiedNewPhone(st, p);
            }
            State.User user = newUser(st, username, "", phone, req.param("gender"), req.param("nickname"));
            if (bindKey != null && "1".equals(req.param("needBindThird"))) st.thirdBindings.put(bindKey, user.uid);
            return signIn(st, user);
        });
        StandInServer.route("POST", "/v5_0/user/third-login", (req, st) -> {
            Integer uid = st.thirdBindings.get(thirdKey(req.require("thirdPartyType"), req.require("openId")));
            if (uid == null) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("nickname", req.param("nickname"));
                throw new ApiException(RET_THIRD_NOT_BOUND, "该账号尚未绑定，请先绑定手机号或已有账号", data);
            }
            return signIn(st, st.users.get(uid));
        });
        StandInServer.route("POST", "/v5_0/user/third-bind", (req, st) -> {
            String key = thirdKey(req.require("thirdPartyType"), req.require("openId"));
            State.User user = findAccount(st, req.require("username"));
            if (user == null) throw new ApiException(RET_NO_USER, "用户不存在");
            if (!req.require("password").equals(user.password)) throw new ApiException(RET_WRONG_PASSWORD, "密码错误");
            Integer bound = st.thirdBindings.get(key);
            if (bound != null && bound != user.uid) throw new ApiException(RET_THIRD_BOUND_ELSEWHERE, "该第三方账号已绑定其他账号");
            st.thirdBindings.put(key, user.uid);
            return "绑定成功";
        });
        // The stand-in carrier's token is the SIM's phone number.
        StandInServer.route("POST", "/v5_0/user/one-click-login", (req, st) -> {
            String phone = phone(req.require("token"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("phone", phone);
            State.User user = findByPhone(st, phone);
            if (user != null) {
                m.put("user", signIn(st, user));
            } else {
                String record = UUID.randomUUID().toString();
                st.oneClickRecords.put(record, phone);
                m.put("umeng_record_id", record);
            }
            return m;
        });
        StandInServer.route("POST", "/v5_0/user/logout", (req, st) -> {
            String token = req.header("authorization");
            if (token == null || token.isEmpty()) token = req.param("token");
            if (token != null) st.sessions.remove(token);
            return "已退出登录";
        });
        StandInServer.route("GET", "/v5_0/user/login-tip", (req, st) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            Object tip = st.settings.get("login_tip");
            m.put("login_tip", tip == null ? "" : tip.toString());
            return m;
        });
    }

    /** Adds an account (as an admin would); the phone may be "". Returns its uid. */
    public static int addAccount(State st, String username, String password, String phone) {
        return newUser(st, username, password, phone, "0", null).uid;
    }

    /** The number without a "+86 "-style prefix. */
    static String phone(String raw) {
        String p = raw.trim();
        int space = p.lastIndexOf(' ');
        return space >= 0 ? p.substring(space + 1) : p;
    }

    private static String password(ApiRequest req) throws ApiException {
        String p = req.require("password");
        if ("1".equals(req.param("encode"))) {
            try {
                p = new String(Base64.getMimeDecoder().decode(p.trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                throw new ApiException(RET_WRONG_PASSWORD, "密码错误");
            }
        }
        return p;
    }

    private static State.User findAccount(State st, String name) {
        for (State.User u : st.users.values()) {
            if (name.equals(u.username) || name.equals(u.phone)) return u;
        }
        return null;
    }

    private static State.User findByPhone(State st, String phone) {
        for (State.User u : st.users.values()) {
            if (phone.equals(u.phone)) return u;
        }
        return null;
    }

    private static String newUsername(State st, String username) throws ApiException {
        if (username == null || username.trim().isEmpty()) throw new ApiException(1, "缺少参数 username");
        for (State.User u : st.users.values()) {
            if (username.equals(u.username)) throw new ApiException(RET_USERNAME_TAKEN, "用户名已存在");
        }
        return username;
    }

    /** A phone whose code was checked and that no account holds; the check is used up. */
    private static String verifiedNewPhone(State st, String raw) throws ApiException {
        String phone = phone(raw);
        if (!st.verifiedPhones.remove(phone)) throw new ApiException(RET_NOT_VERIFIED, "验证码已失效，请返回重新获取");
        if (findByPhone(st, phone) != null) throw new ApiException(RET_PHONE_REGISTERED, "该手机已被注册");
        return phone;
    }

    private static void useSmsCode(State st, String phone, String code) throws ApiException {
        String sent = st.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) throw new ApiException(RET_WRONG_SMS_CODE, "验证码错误");
        st.smsCodes.remove(phone);
    }

    /** When the site asks for image codes, the session's code must match (and is then used up). */
    private static void checkImageCode(State st, ApiRequest req) throws ApiException {
        if (intSetting(st, "captcha_open") != 1) return;
        String key = req.param("sessKey");
        String expected = key == null ? null : st.captchas.remove(key);
        if (expected == null || !expected.equalsIgnoreCase(String.valueOf(req.param("code")))) {
            throw new ApiException(RET_WRONG_IMAGE_CODE, "图片验证码错误");
        }
    }

    /** A new account, with the uid after the highest one in use. */
    private static State.User newUser(State st, String username, String password, String phone, String gender, String nickname) {
        int uid = 1;
        for (int taken : st.users.keySet()) uid = Math.max(uid, taken + 1);
        State.User u = new State.User(uid, username, "");
        u.password = password;
        u.phone = phone == null ? "" : phone;
        u.gender = gender == null || gender.isEmpty() ? 0 : Integer.parseInt(gender);
        u.nickname = nickname == null ? username : nickname;
        st.users.put(uid, u);
        return u;
    }

    /**
     * A new session for the account: the user's public fields and the token. The IM account is the
     * uid with the same token (the chat routes know the caller by it).
     */
    private static Map<String, Object> signIn(State st, State.User user) {
        String token = UUID.randomUUID().toString();
        st.sessions.put(token, user.uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", user.uid);
        m.put("username", user.username);
        m.put("avatar", user.avatar);
        m.put("phone", user.phone);
        m.put("gender", user.gender);
        m.put("nickname", user.nickname);
        m.put("token", token);
        m.put("im_id", String.valueOf(user.uid));
        m.put("im_token", token);
        return m;
    }

    private static String thirdKey(String type, String openId) {
        return type + ":" + openId;
    }

    private static int intSetting(State st, String key) {
        Object v = st.settings.get(key);
        if (v instanceof Number) return ((Number) v).intValue();
        try {
            return v == null ? 0 : Integer.parseInt(v.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static byte[] image(String code) {
        return Rows.picture(96, 40, Color.WHITE, "jpg", g -> {
            g.setColor(new Color(0x2D8CF0));
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 24));
            g.drawString(code, 18, 30);
        });
    }
}
