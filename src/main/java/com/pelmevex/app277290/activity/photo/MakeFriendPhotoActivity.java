/*
 * Shows another user's photos in a three-column grid and decides what happens when a photo is
 * tapped. initData reads the photo list and three status codes from the launching intent, stamps
 * maskStatus onto each photo, and builds attachesList, a viewer-ready copy of each photo at the
 * same index. A tap goes through the adapter callback to showPhoto, which opens
 * PhotoSeeAndSaveActivity or shows a dialog. The activity is registered on the app bus from init
 * until onDestroy, and onEvent keeps reviewStatus current, so a later tap uses the newest review
 * status.
 */
package com.pelmevex.app277290.activity.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.My.EditPersonInfoActivity;
import com.pelmevex.app277290.activity.photo.adapter.MakeFriAdapter;
import com.pelmevex.app277290.wedgit.TextDividerDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import event.ReviewStatusEvent;

import java.util.ArrayList;
import java.util.List;

public class MakeFriendPhotoActivity extends BaseActivity {

    @BindView(R.id.rv_content)
    RecyclerView rv_content;

    public MakeFriAdapter adapter;
    /**
     * Kept index-aligned with attachesList: element i of both describes the same photo, so an
     * adapter position is also a valid index into attachesList.
     */
    public List<PhotoInfoEntity> photoInfoList;
    public ArrayList<AttachesEntity> attachesList;
    /**
     * Comes from MASK_STATUS. In showPhoto, 3 lets a tap on the cover open every photo, and 1
     * turns on the review-status check for the other photos.
     */
    public int maskStatus = 0;
    /**
     * Comes from TIPS_STATUS and picks the showPhoto branch for photos after the cover; only 0
     * opens the viewer, and a value outside 0 to 4 makes a tap do nothing.
     */
    public int tipsStatus = 0;
    /**
     * -1 is the value used when the intent carries no status, and it skips the review check in
     * showPhoto.
     */
    public int reviewStatus = -1; //当前用户资料的审核状态
    public TextDividerDialog tipDialog;
    public Custom2btnDialog twoButtonDialog;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_make_friend_photo);
        // Must run before initData, which sets a layout manager and adapter on rv_content.
        ButterKnife.bind(this);
        setSlideBack();
        MyApplication.getBus().register(this);
        initData();
    }

    public final void initData() {
        tipDialog = new TextDividerDialog(this);
        twoButtonDialog = new Custom2btnDialog(this);
        photoInfoList = new ArrayList<>();
        attachesList = new ArrayList<>();
        // A missing extra gives null, so the grid stays empty and attachesList has no entries.
        ArrayList<PhotoInfoEntity> photoList = (ArrayList<PhotoInfoEntity>) getIntent().getSerializableExtra("PHOTO_DETAIL");
        maskStatus = getIntent().getIntExtra("MASK_STATUS", 0);
        tipsStatus = getIntent().getIntExtra("TIPS_STATUS", 0);
        reviewStatus = getIntent().getIntExtra("review_status_me", -1);
        if (photoList != null) {
            photoInfoList.addAll(photoList);
        }
        for (int i = 0; i < photoInfoList.size(); i++) {
            AttachesEntity attachesEntity = new AttachesEntity();
            PhotoInfoEntity photoInfoEntity = photoInfoList.get(i);
            // Changes the entities received from the intent, so each one the adapter shows carries
            // this screen's mask status.
            photoInfoEntity.setMaskStatus(maskStatus);
            attachesEntity.setUrl(photoInfoEntity.getUrl());
            attachesEntity.setBig_url(photoInfoEntity.getBig_url());
            attachesEntity.setWidth(photoInfoEntity.getWidth());
            attachesEntity.setHeight(photoInfoEntity.getHeight());
            attachesEntity.setVideo_url(photoInfoEntity.getVideo_url());
            attachesList.add(attachesEntity);
        }
        adapter = new MakeFriAdapter(this, photoInfoList);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv_content.setLayoutManager(manager);
        rv_content.setAdapter(adapter);
        adapter.setOnPhotoClickListener(new MakeFriAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int position) {
                showPhoto(position);
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick(R.id.rl_finish)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Only stores the status and does not redraw the grid; the new value takes effect on the next
     * tap.
     */
    public void onEvent(ReviewStatusEvent event) {
        reviewStatus = event.getStatus();
    }

    /**
     * Position 0 is the cover and is never checked against review or tips status. Example with
     * five photos: if maskStatus is 1, a cover tap opens a one-item list at index 0; if maskStatus
     * is 3, it opens all five at index 0. Any other position goes through the checks below.
     */
    public final void showPhoto(int position) {
        if (position == 0) {
            ArrayList<AttachesEntity> show = new ArrayList<>();
            if (maskStatus != 3) { //只展示第0张封面图
                show.add(attachesList.get(0));
            } else { //展示全部图片
                show.addAll(attachesList);
            }
            Intent intent = new Intent(this, PhotoSeeAndSaveActivity.class);
            intent.putExtra("photo_list", show);
            intent.putExtra("position", position);
            startActivity(intent);
        } else {
            //判断用户审核状态
            if (maskStatus == 1 && reviewStatus != -1) {
                if (reviewStatus == 2) {
                    //弹框：对不起，您的资料未通过审核。更新资料并且通过，才能查看隐藏信息哦！
                    twoButtonDialog.showInfo("对不起，您的资料未通过审核。更新资料并且通过，才能查看隐藏信息哦！", "去更新", "取消");
                    // The same two-button dialog also serves tips cases 3 and 4. Its listeners are
                    // set again on every tap so that the confirm button goes to the target of the
                    // current case.
                    twoButtonDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            twoButtonDialog.dismiss();
                        }
                    });
                    twoButtonDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            twoButtonDialog.dismiss();
                            //重新填写信息
                            Intent intent2 = new Intent(MakeFriendPhotoActivity.this, EditPersonInfoActivity.class);
                            // Only this rejected-review path passes type 2 to the edit screen;
                            // tips case 3 opens it without extras.
                            intent2.putExtra("type", 2);
                            startActivity(intent2);
                        }
                    });
                    // Returning skips the tipsStatus switch, so the user sees only the review
                    // dialog.
                    return;
                } else if (reviewStatus == 0) {
                    //资料审核中
                    tipDialog.setTwoTexts("资料审核中，请耐心等待", "确定");
                    tipDialog.show();
                    tipDialog.setText2OnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tipDialog.dismiss();
                        }
                    });
                    return;
                }
            }
            switch (tipsStatus) {
                case 0: //允许看
                    Intent intent = new Intent(this, PhotoSeeAndSaveActivity.class);
                    // The viewer gets the full list and opens on the tapped index. For example,
                    // tapping position 2 starts on the third photo.
                    intent.putExtra("photo_list", attachesList);
                    intent.putExtra("position", position);
                    startActivity(intent);
                    break;
                case 1: //仅自己可见
                    tipDialog.setTwoTexts("对不起，此信息私密无权查看", "知道了");
                    tipDialog.show();
                    tipDialog.setText2OnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tipDialog.dismiss();
                        }
                    });
                    break;
                case 2: //仅好友
                    tipDialog.setTwoTexts("对不起，该用户设置了仅好友查看，需要相互关注哦", "知道了");
                    tipDialog.show();
                    tipDialog.setText2OnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tipDialog.dismiss();
                        }
                    });
                    break;
                case 3: //需先完善资料
                    //弹框，查看隐藏信息，需要先完善自己的资料哦！
                    twoButtonDialog.showInfo("查看隐藏信息，需要先完善自己的资料哦！", "去完善", "取消");
                    // Cancel only dismisses the dialog. Confirm dismisses it and then opens the
                    // profile editor.
                    twoButtonDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            twoButtonDialog.dismiss();
                        }
                    });
                    twoButtonDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            twoButtonDialog.dismiss();
                            //重新填写信息
                            Intent intent2 = new Intent(MakeFriendPhotoActivity.this, EditPersonInfoActivity.class);
                            startActivity(intent2);
                        }
                    });
                    break;
                case 4: //需先登录
                    //想看隐藏信息，也先登录下嘛~
                    twoButtonDialog.showInfo("想看隐藏信息，也先登录下嘛~", "立即登录", "取消");
                    twoButtonDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            twoButtonDialog.dismiss();
                        }
                    });
                    twoButtonDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            twoButtonDialog.dismiss();
                            // The dialog is dismissed before LoginActivity starts, so it does not
                            // stay over this screen when the user comes back.
                            Intent intent2 = new Intent(MakeFriendPhotoActivity.this, LoginActivity.class);
                            startActivity(intent2);
                        }
                    });
                    break;
            }
        }
    }
}
