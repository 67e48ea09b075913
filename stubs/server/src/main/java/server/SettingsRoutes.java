// Stand-in for the app's backend: the account settings routes (password, account deletion) and the site's "about us".
package server;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Changing the signed-in user's password (the old one must match the account's), the account
 * deletion terms and the deletion itself (the account, its sessions, bindings and follows go), and
 * the site's "about us" answer from {@link State#aboutUs}. Every route but about-us needs a session
 * (see {@link State#caller}).
 */
public final class SettingsRoutes {

    static final int RET_WRONG_OLD_PASSWORD = 2;
    static final int RET_BAD_PASSWORD = 1011;

    private SettingsRoutes() {
    }

    static void register() {
        StandInServer.route("POST", "/v5_0/user/change-password", (req, st) -> {
            State.User user = st.users.get(st.caller(req));
            String oldPassword = req.require("old_password");
            String newPassword = req.require("new_password");
            if (!oldPassword.equals(user.password)) throw new ApiException(RET_WRONG_OLD_PASSWORD, "原密码错误");
            if (newPassword.length() < 6 || newPassword.length() > 16) throw new ApiException(RET_BAD_PASSWORD, "密码须为6到16位");
            user.password = newPassword;
            // Every session of the account ends: it logs in again with the new password.
            st.sessions.values().removeIf(uid -> uid == user.uid);
            return "修改成功";
        });
        StandInServer.route("GET", "/v5_0/user/private-status", (req, st) -> {
            st.caller(req);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("delete_user_agreement", st.settings.get("delete_user_agreement"));
            m.put("delete_user_agreement_link", st.settings.get("delete_user_agreement_link"));
            return m;
        });
        StandInServer.route("POST", "/v5_0/user/delete-account", (req, st) -> {
            int uid = st.caller(req);
            st.users.remove(uid);
            st.sessions.values().removeIf(u -> u == uid);
            st.thirdBindings.values().removeIf(u -> u == uid);
            st.follows.remove(uid);
            st.follows.values().forEach(set -> set.remove(uid));
            st.liveRooms.remove(uid);
            return "注销申请已提交";
        });
        StandInServer.route("GET", "/v5_0/site/about-us", (req, st) -> new LinkedHashMap<>(st.aboutUs));
    }

    /** What the site says about itself at first (an admin may change it). */
    static Map<String, Object> defaultAboutUs() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("app_name", "本地站点");
        m.put("company", "本地站点网络科技有限公司");
        m.put("contact", "0551-12345678");
        m.put("support_email", "support@example.com");
        m.put("website", "https://www.example.com/");
        m.put("bottom_text", "Copyright © 2024 本地站点 版权所有");
        m.put("share_url", "https://www.example.com/app");
        m.put("feedback_url", "https://www.example.com/feedback");
        m.put("latest_version", "1.0.0");
        m.put("download_url", "https://www.example.com/app/download");
        return m;
    }

    /**
     * The settings these screens read: the licence images (files of this server, given by their
     * path under the host) and the account deletion terms.
     */
    static void addDefaults(State st) {
        Map<String, Object> settings = st.settings;
        st.uploads.put("licence/business.png", "public", licence("营业执照", new Color(0xC8102E)), "image/png");
        st.uploads.put("licence/icp.png", "public", licence("增值电信业务经营许可证", new Color(0x1E5AA8)), "image/png");
        settings.put("credential_images", new ArrayList<>(Arrays.asList("files/licence/business.png", "files/licence/icp.png")));
        settings.put("delete_user_agreement", "<p><b>注销须知</b></p><p>注销后，账号的资料、发布的内容和聊天记录将被删除且无法恢复。</p>");
        settings.put("delete_user_agreement_link", "https://www.example.com/agreement/delete-account");
    }

    /** A licence picture: its title in a frame of the given colour. */
    private static byte[] licence(String title, Color frame) {
        return Rows.picture(600, 420, Color.WHITE, "png", g -> {
            g.setColor(frame);
            for (int i = 0; i < 8; i++) g.drawRect(10 + i, 10 + i, 579 - 2 * i, 399 - 2 * i);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 32));
            g.drawString(title, 60, 200);
        });
    }
}
