// Stand-in for the maker's "about us" view model (its binding library): the page's values and row actions.
package com.binding;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.qianfanyun.base.entity.my.AboutUsEntity;
import com.qianfanyun.base.router.QfRouterClass;

import router.QfRouter;

import settings.AppSettings;

/**
 * Holds what the page shows, filled from the site's answer by {@link #setAboutUsData}. Rows open
 * their pages through the app's route table ({@link QfRouter#getRouteClass}: the library does not
 * know the app's classes). The logo and the
 * copyright line are guarded: only {@link #TAPS} quick taps in a row (each within
 * {@link #TAP_WINDOW_MS} of the one before) run their action.
 */
public class AboutUsViewModel extends AndroidViewModel {

    public static final int TAPS = 5;
    public static final long TAP_WINDOW_MS = 1000;

    public final MutableLiveData<String> mName = new MutableLiveData<>();
    public final MutableLiveData<String> mCompany = new MutableLiveData<>();
    public final MutableLiveData<String> mContact = new MutableLiveData<>();
    public final MutableLiveData<String> mSupportEmail = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mShowContact = new MutableLiveData<>();
    /** Company, support e-mail and website rows, shown together. */
    public final MutableLiveData<Boolean> mShowSection = new MutableLiveData<>();
    public final MutableLiveData<AboutUsEntity> mCopyRight = new MutableLiveData<>();

    private AboutUsEntity data;
    private int logoTaps;
    private long lastLogoTap;
    private int copyrightTaps;
    private long lastCopyrightTap;

    public AboutUsViewModel(@NonNull Application application) {
        super(application);
    }

    /** The site's answer; null (no answer) keeps the page as it is. */
    public void setAboutUsData(AboutUsEntity entity) {
        if (entity == null) return;
        data = entity;
        mName.setValue(TextUtils.isEmpty(entity.app_name) ? appName() : entity.app_name);
        mCompany.setValue(entity.company);
        mSupportEmail.setValue(entity.support_email);
        mContact.setValue(entity.contact);
        mShowContact.setValue(!TextUtils.isEmpty(entity.contact));
        mShowSection.setValue(!TextUtils.isEmpty(entity.company));
        mCopyRight.setValue(entity);
    }

    public AboutUsEntity getData() {
        return data;
    }

    /** Shares the app's name and page through the system's share sheet. */
    public void onShareClick() {
        String name = mName.getValue() == null ? appName() : mName.getValue();
        String url = data == null ? null : data.share_url;
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, name);
        send.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(url) ? name : name + " " + url);
        start(Intent.createChooser(send, "分享到"));
    }

    public boolean checkLogoClick() {
        long now = SystemClock.uptimeMillis();
        logoTaps = now - lastLogoTap <= TAP_WINDOW_MS ? logoTaps + 1 : 1;
        lastLogoTap = now;
        if (logoTaps >= TAPS) {
            logoTaps = 0;
            return true;
        }
        return false;
    }

    /** Opens the debug menu. */
    public void onLogoClick() {
        start(new Intent(getApplication(), QfRouter.getRouteClass(QfRouterClass.DebugInfoActivity)));
    }

    public boolean checkCopyrightClick() {
        long now = SystemClock.uptimeMillis();
        copyrightTaps = now - lastCopyrightTap <= TAP_WINDOW_MS ? copyrightTaps + 1 : 1;
        lastCopyrightTap = now;
        if (copyrightTaps >= TAPS) {
            copyrightTaps = 0;
            return true;
        }
        return false;
    }

    /** Tells the installed version and build. */
    public void onCopyrightClick() {
        PackageInfo info = packageInfo();
        long code = info == null ? 0 : info.versionCode;
        toast("版本 " + versionName() + "(" + code + ")  " + getApplication().getPackageName());
    }

    /** Copies the company's name. */
    public void onCompanyClick() {
        copy("公司名称", mCompany.getValue());
    }

    /** Copies the support address. */
    public void onSupportEmailClick(View view) {
        copy("邮箱", mSupportEmail.getValue());
    }

    public void onWebsiteClick() {
        openPage(data == null ? null : data.website);
    }

    /** Dials the contact number. */
    public void onContactClick() {
        String contact = mContact.getValue();
        if (TextUtils.isEmpty(contact)) return;
        start(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact.trim())));
    }

    /** Opens the download of a newer version, or says this one is the newest. */
    public void onUpdateClick() {
        String latest = data == null ? null : data.latest_version;
        if (!TextUtils.isEmpty(latest) && isNewer(latest, versionName()) && data != null && !TextUtils.isEmpty(data.download_url)) {
            try {
                start(new Intent(Intent.ACTION_VIEW, Uri.parse(data.download_url)));
            } catch (ActivityNotFoundException e) {
                toast("无法打开下载地址");
            }
        } else {
            toast("当前已是最新版本");
        }
    }

    public void onAgreementClick() {
        openPage(AppSettings.getInstance().getAgreementUrl());
    }

    public void onPrivacyClick() {
        openPage(AppSettings.getInstance().getPrivacyUrl());
    }

    public void onFeedbackClick() {
        openPage(data == null ? null : data.feedback_url);
    }

    /** True when version a is higher than b, compared number by number ("1.10" > "1.9"). */
    public static boolean isNewer(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b == null ? new String[0] : b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void openPage(String url) {
        if (TextUtils.isEmpty(url)) {
            toast("暂无内容");
            return;
        }
        start(new Intent(getApplication(), QfRouter.getRouteClass(QfRouterClass.SystemWebviewActivity)).putExtra("url", url));
    }

    private void copy(String label, String text) {
        if (TextUtils.isEmpty(text)) return;
        ClipboardManager cm = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(label, text));
        toast("已复制" + label);
    }

    private void start(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(intent);
    }

    private void toast(String text) {
        Toast.makeText(getApplication(), text, Toast.LENGTH_SHORT).show();
    }

    private String appName() {
        return getApplication().getApplicationInfo().loadLabel(getApplication().getPackageManager()).toString();
    }

    private PackageInfo packageInfo() {
        try {
            return getApplication().getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private String versionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }
}
