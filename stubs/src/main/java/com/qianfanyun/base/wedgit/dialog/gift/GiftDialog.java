// Stand-in for the maker's base library gift dialog: the site's gifts from the server; a tap gives one to the receiver.
package com.qianfanyun.base.wedgit.dialog.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.util.EventBusProvider;

import java.util.List;
import java.util.Map;

import callback.ApiCallback;
import network.RetrofitClient;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The gift picker for a receiver (the source's toUid): one row per gift the server offers; a tap
 * gives that gift once, then a {@link GiftResultEvent} (isSuccess 1, the gift's id) goes on the app's
 * bus and the dialog closes. A refusal shows the server's text and keeps the dialog open.
 */
public class GiftDialog extends DialogFragment {

    interface GiftService {
        @GET("gift/list")
        Call<BaseEntity<List<Map<String, Object>>>> getGifts();

        @FormUrlEncoded
        @POST("meet/gift/send")
        Call<BaseEntity<Integer>> sendGift(@Field("uid") int uid, @Field("gift_name") String giftName, @Field("num") int num);
    }

    private LinearLayout list;

    public void show(FragmentManager manager, GiftSourceEntity source) {
        Bundle args = new Bundle();
        args.putSerializable("source", source);
        setArguments(args);
        show(manager, "gift");
    }

    public void showDialog(FragmentManager manager, GiftSourceEntity source) {
        show(manager, source);
    }

    /** The rows under the title: one TextView per gift. */
    public LinearLayout getGiftList() {
        return list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final GiftSourceEntity source = (GiftSourceEntity) requireArguments().getSerializable("source");
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(inflater.getContext());
        title.setText("送礼物给用户 " + source.getToUid());
        root.addView(title);
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        root.addView(list);
        RetrofitClient.getInstance().create(GiftService.class).getGifts().enqueue(new ApiCallback<BaseEntity<List<Map<String, Object>>>>() {
            @Override
            public void onSuc(BaseEntity<List<Map<String, Object>>> response) {
                if (getContext() == null || response.getData() == null) return;
                for (Map<String, Object> gift : response.getData()) {
                    final String name = String.valueOf(gift.get("name"));
                    TextView row = new TextView(getContext());
                    row.setText(name);
                    row.setOnClickListener(v -> give(source, name));
                    list.addView(row);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<Map<String, Object>>>> call, Throwable t, int httpCode) {
                if (getContext() != null) Toast.makeText(getContext(), "礼物加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<List<Map<String, Object>>> response, int ret) {
                if (getContext() != null) Toast.makeText(getContext(), response.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
        return root;
    }

    private void give(GiftSourceEntity source, String name) {
        RetrofitClient.getInstance().create(GiftService.class).sendGift(source.getToUid(), name, 1).enqueue(new ApiCallback<BaseEntity<Integer>>() {
            @Override
            public void onSuc(BaseEntity<Integer> response) {
                if (getContext() != null) Toast.makeText(getContext(), "赠送成功", Toast.LENGTH_SHORT).show();
                EventBusProvider.INSTANCE.post(new GiftResultEvent(getTag(), 1, response.getData() == null ? 0 : response.getData(), null, null));
                if (isAdded()) dismissAllowingStateLoss();
            }

            @Override
            public void onFail(Call<BaseEntity<Integer>> call, Throwable t, int httpCode) {
                if (getContext() != null) Toast.makeText(getContext(), "赠送失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<Integer> response, int ret) {
                if (getContext() != null) Toast.makeText(getContext(), response.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
