/*
 * Popup menu of items to add to a post. Each entry dismisses the popup, then either builds a
 * ForumItemEntity here or opens a picker screen and forwards what it returns, and hands the result
 * to the callback from setCallBack. callBack must therefore be set before any entry is tapped. The
 * activity entry only shows a toast.
 */
package com.pelmevex.app277290.newforum.widget;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.Pai.PaiPublishChoosePoiActivity;
import com.pelmevex.app277290.newforum.activity.AccessorySelectActivity;
import com.pelmevex.app277290.newforum.activity.AddGoodsActivity;
import com.pelmevex.app277290.newforum.activity.AddVotingActivity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.wangjing.utilslibrary.DensityUtil;

import popupwindow.BasePopupWindow;

import callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

public class AddPostItemPopupWindow extends BasePopupWindow<AddPostItemPopupWindow> {
    DataCallback<ForumItemEntity> callBack;
    Context                       currentContext;

    public AddPostItemPopupWindow(final Context context){
        currentContext = context;
        // initAttributes reads currentContext for the dp conversions, so the field is assigned
        // before setContext(...).apply().
        this.setContext(currentContext).apply();
    }

    @Override
    public void initAttributes(){
        this.setContentView(R.layout.popupwindow_add_post_item);
        // Fixed size of 170 by 141 dp, converted to pixels for the device's screen density.
        this.setHeight(DensityUtil.dp2px(currentContext, 141));
        this.setWidth(DensityUtil.dp2px(currentContext, 170));
        this.setFocusAndOutsideEnable(true);
    }

    public DataCallback<ForumItemEntity> getCallBack(){
        return callBack;
    }

    public void setCallBack(final DataCallback<ForumItemEntity> callBack){
        this.callBack = callBack;
    }

    @Override
    public void initViews(final View view, final AddPostItemPopupWindow popupWindow){
        view.findViewById(R.id.ll_tu_weng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismiss();

                ForumItemEntity state = new ForumItemEntity();
                // Type 7 item with an empty, non-null attaches list; it is passed on at once, with
                // no picker screen.
                state.setType(7);
                state.attaches = new ArrayList<>();
                callBack.getData(state);
            }
        });

        view.findViewById(R.id.ll_fu_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismiss();

                ForumItemEntity fileState = new ForumItemEntity();
                fileState.setType(2);

                // The file picker receives fileState to fill; a null result is dropped here, so
                // callBack is not called with null from this entry.
                AccessorySelectActivity.navToActivity(currentContext, false, fileState, new DataCallback<ForumItemEntity>() {
                    @Override
                    public void getData(final ForumItemEntity data) {
                        if (data != null) {
                            callBack.getData(data);
                        }
                    }
                });
            }
        });

        view.findViewById(R.id.ll_tou_piao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismiss();
                ForumItemEntity vote = new ForumItemEntity();
                vote.setType(3);
                // Starts a new type 3 voting item and passes it, along with the two false flags,
                // to the voting screen, whose result goes straight to callBack.
                AddVotingActivity.Instance.navToActivity(currentContext,false,false, vote, new DataCallback<ForumItemEntity>() {
                    @Override
                    public void getData(final ForumItemEntity data) {
                        callBack.getData(data);
                    }
                });
            }
        });

        view.findViewById(R.id.ll_shang_ping).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismiss();
                AddGoodsActivity.Instance.navToActivity(currentContext,null, new DataCallback<List<ForumItemEntity>>() {
                    @Override
                    public void getData(final List<ForumItemEntity> data) {
                        // Each chosen goods item gets id "0" and is delivered on its own, so
                        // choosing three goods calls callBack three times.
                        for (ForumItemEntity state : data) {
                            state.id = "0";
                            callBack.getData(state);
                        }
                    }
                });
            }
        });

        view.findViewById(R.id.ll_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismiss();
                PaiPublishChoosePoiActivity.startWithCallBack(currentContext ,"","", new DataCallback<MapAddressResultData>() {
                    @Override
                    public void getData(final MapAddressResultData data) {
                        ForumItemEntity itemEntity = new ForumItemEntity();
                        itemEntity.setType(5);
                        // A place named 显示位置 is stored as empty content and any other name is kept
                        // as it is. The coordinates are copied in both cases, with the lontitude
                        // field feeding longitude.
                        if ("显示位置".equals(data.poi_name)) {
                            itemEntity.content = "";
                        } else {
                            itemEntity.content = data.poi_name;
                        }
                        itemEntity.latitude = data.latitude;
                        itemEntity.longitude = data.lontitude;
                        callBack.getData(itemEntity);
                    }
                });
            }
        });
        view.findViewById(R.id.ll_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismiss();
                // Only shows a toast; nothing reaches callBack from this entry.
                Toast.makeText(v.getContext(), "活动", Toast.LENGTH_LONG).show();
            }
        });
    }
}
