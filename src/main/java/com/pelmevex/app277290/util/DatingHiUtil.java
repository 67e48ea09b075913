package com.pelmevex.app277290.util;

import android.content.Context;
import android.widget.Toast;

import com.pelmevex.app277290.entity.pai.PaiHiEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.wangjing.utilslibrary.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import api.PaiFriendService;
import callback.ApiCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import network.RetrofitClient;
import retrofit2.Call;

/**
 * Greetings ("say hi") of the dating screens: the greetings the caller may send to a user, and
 * sending the one chosen. Callers reach it as {@code DatingHiUtil.x}, {@code DatingHiUtil.INSTANCE.x}
 * or {@code DatingHiUtil.Companion.x}.
 */
public final class DatingHiUtil {

    public static final DatingHiUtil INSTANCE = new DatingHiUtil();
    public static final DatingHiUtil Companion = INSTANCE;

    /** The answer's state when the request did not reach the server. */
    public static final int STATE_NETWORK_FAILED = -1;

    private static final List<Call<?>> pending = new ArrayList<>();

    private DatingHiUtil() {
    }

    /** A new screen starts: requests a previous screen left running are dropped. */
    public static synchronized void init() {
        for (Call<?> call : pending) call.cancel();
        pending.clear();
    }

    /**
     * The greetings the caller may send to uid. result gets the answer and its state: 0, the ret
     * code the server refused with, or {@link #STATE_NETWORK_FAILED} (then the answer is null).
     */
    public static void getHiList(int uid, Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit> result) {
        Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call = RetrofitClient.getInstance().create(PaiFriendService.class).getHiList(uid);
        track(call);
        call.enqueue(new ApiCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
            @Override
            public void onSuc(BaseEntity<List<PaiHiEntity.PaiHiData>> entity) {
                result.invoke(entity, 0);
            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> c, Throwable t, int httpCode) {
                if (!c.isCanceled()) result.invoke(null, STATE_NETWORK_FAILED);
            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiHiEntity.PaiHiData>> entity, int ret) {
                result.invoke(entity, ret);
                toast(entity == null ? null : entity.getText());
            }

            @Override
            public void onAfter() {
                untrack(call);
            }
        });
    }

    public static void getHiData(int uid, Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit> result) {
        getHiList(uid, result);
    }

    public static void requestHiData(int uid, Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit> result) {
        getHiList(uid, result);
    }

    public static void sayHi(int uid, Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit> result) {
        getHiList(uid, result);
    }

    /** Sends greeting textId to uid and says how it went. */
    public static void sendHi(int uid, int textId) {
        RetrofitClient.getInstance().create(PaiFriendService.class).greet(uid, textId, 0).enqueue(new ApiCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> entity) {
                toast("打招呼成功");
            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int httpCode) {
                toast("网络请求失败");
            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> entity, int ret) {
                toast(entity == null ? null : entity.getText());
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private static synchronized void track(Call<?> call) {
        pending.add(call);
    }

    private static synchronized void untrack(Call<?> call) {
        pending.remove(call);
    }

    private static void toast(String text) {
        Context context = ActivityUtils.getContext();
        if (context != null && text != null && !text.isEmpty()) Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
