/*
 * Edits one forum post section. The caller passes a ForumItemEntity and a result callback through
 * navToActivity, and the activity loads a rich editor page whose URL comes from the shared publish
 * config, filling it with the entity's HTML once that page is ready. Text, @-mentions, topics and
 * reward choices are written back into that same entity as the user works. Tapping finish pushes
 * the final HTML into the entity and hands it to the static callback. That callback lives in a
 * static field shared across instances: it is set before launch and consumed once.
 */
package com.pelmevex.app277290.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import callback.DataCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.My.SelectContactsActivity;
import com.pelmevex.app277290.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.pelmevex.app277290.activity.Setting.SettingRewardActivity;
import com.pelmevex.app277290.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app277290.newforum.widget.ChooseImagesWithDragRecycleView;
import com.pelmevex.app277290.newforum.widget.PostDetailBottomTextNav;
import com.pelmevex.app277290.newforum.widget.RewardDialog;
import com.pelmevex.app277290.newforum.widget.RichEditor;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.forum.newforum.RewardStepBean;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.wangjing.utilslibrary.LogUtils;

import java.util.List;

import dialog.CustomOneBtnDialog;
import keyboard.SoftInputHelper;

public class ForumDetailEditActivity extends BaseActivity {
    /**
     * Result receiver set by navToActivity and cleared after one delivery; launching again before
     * finishing replaces the earlier caller's receiver.
     */
    public static DataCallback<ForumItemEntity> mCallBack;
    @BindView(R.id.choose_pic)
    ChooseImagesWithDragRecycleView choosePic;

    private String content;
    @BindView(R.id.ll_bottom_nav)
    PostDetailBottomTextNav llBottomNav;
    @BindView(R.id.editor)
    RichEditor mEditor;

    private ForumItemEntity forumItemEntity;

    private PublishInitConfig publishInitConfig;

    private String reward_cash;

    private List<RewardStepBean> reward_step;

    private RewardDialog rewardDialog;

    /**
     * The reward step currently shown in tvDashangPermission; stays null when no step's cash
     * matches the entity's reward_cash.
     */
    private RewardStepBean currentReardBean;
    @BindView(R.id.rl_go_to_dashang)
    RLinearLayout rlGoToDashang;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_dashang_permission)
    TextView tvDashangPermission;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_at)
    ImageView ivAt;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_biaoqing)
    ImageView ivBiaoqing;
    @BindView(R.id.iv_dashang_tip)
    ImageView ivDashangTip;
    @BindView(R.id.iv_go)
    ImageView ivGo;
    @BindView(R.id.iv_huati)
    ImageView ivHuati;

    /**
     * Receives the step picked in RewardDialog: it updates the label and writes the step's cash
     * into the entity, so the returned entity carries the new amount, while the activity's own
     * reward_cash field keeps its initial value.
     */
    class RewardSelectCallback implements DataCallback<RewardStepBean> {
        RewardSelectCallback() {
        }

        @Override
        public void getData(RewardStepBean rewardStepBean) {
            ForumDetailEditActivity forumDetailEditActivity = ForumDetailEditActivity.this;
            forumDetailEditActivity.currentReardBean = rewardStepBean;
            forumDetailEditActivity.tvDashangPermission.setText(ForumDetailEditActivity.this.currentReardBean.title);
            ForumDetailEditActivity.this.forumItemEntity.setReward_cash(rewardStepBean.cash);
        }
    }

    class ContactSelectCallback implements DataCallback<ContactsDetailEntity> {
        ContactSelectCallback() {
        }

        @Override
        public void getData(ContactsDetailEntity contactsDetailEntity) {
            ForumDetailEditActivity.this.mContext.getString(R.string.app_name_pinyin);
            // Inserts a mention into the editor with the contact's numeric id turned into a string
            // (id 42 becomes "42") and the nickname as the display text.
            ForumDetailEditActivity.this.mEditor.insertAt("" + contactsDetailEntity.getUser_id(), contactsDetailEntity.getNickname());
        }
    }

    class TopicSelectCallback implements DataCallback<InfoFlowTopicEntity> {
        TopicSelectCallback() {
        }

        @Override
        public void getData(InfoFlowTopicEntity infoFlowTopicEntity) {
            ForumDetailEditActivity.this.mEditor.insertTopic(infoFlowTopicEntity.getDirect(), infoFlowTopicEntity.getTitle());
        }
    }

    /**
     * Hides the emoji panel whenever the soft keyboard reports a positive height, so the two do
     * not show together; a value of zero leaves the panel as it is.
     */
    class SoftInputChangeListener implements SoftInputHelper.OnSoftInputChangeListener {
        SoftInputChangeListener() {
        }

        @Override
        public void onSoftInputChanged(int i) {
            if (i > 0) {
                ForumDetailEditActivity.this.llBottomNav.showEmoje(false);
            }
        }
    }

    /**
     * Fills the editor with the entity's stored HTML and focuses it only after the page started by
     * loadEditUrl in init reports its initial load, so content is applied once the editor is
     * ready.
     */
    class EditorLoadListener implements RichEditor.AfterInitialLoadListener {
        EditorLoadListener() {
        }

        @Override
        public void onAfterInitialLoad(boolean z) {
            String str = ForumDetailEditActivity.this.forumItemEntity.content;
            ForumDetailEditActivity.this.mEditor.setHtml(str);
            ForumDetailEditActivity.this.mEditor.focusEditor();
        }
    }

    /**
     * Keeps the entity in step with every edit, storing the HTML and plain-text forms separately,
     * while the title bar shows the character count, e.g. 120 is shown as "120字".
     */
    class EditorTextChangeListener implements RichEditor.OnTextChangeListener {
        EditorTextChangeListener() {
        }

        @Override
        public void onTextChange(String str) {
            ForumDetailEditActivity.this.forumItemEntity.content = str;
        }

        @Override
        public void onTextChangeWithoutHtml(String str) {
            ForumDetailEditActivity.this.forumItemEntity.contentWithOutHtml = str;
        }

        @Override
        public void onTextNumber(int i) {
            ForumDetailEditActivity.this.tvTitle.setText(i + "字");
        }
    }

    /**
     * Dispatches all bound clicks by view id; the binding class also forwards rl_go_to_dashang
     * here, but no case matches it, so it reaches default and returns.
     */
    @OnClick({2131297737, 2131297588, 2131300233, 2131297609, 2131297565, 2131299148, 2131297663, 2131300132, 2131297766})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_at:
                SelectContactsActivity.navToActivityFromForum(this, new ContactSelectCallback());
                return;
            case R.id.iv_back:
                // iv_back and iv_go map to the editor's undo and redo rather than leaving the
                // screen.
                this.mEditor.undo();
                return;
            case R.id.iv_biaoqing:
                this.llBottomNav.showOrHideExpresssView();
                return;
            case R.id.iv_dashang_tip:
                // Tells the user that readers must tip before they can see this section; the
                // confirm button only dismisses, while the cancel button dismisses and opens
                // SettingRewardActivity.
                Custom2btnDialog custom2btnDialog = new Custom2btnDialog(this.mContext);
                custom2btnDialog.showInfo("用户必须打赏后才能看到本段内容", "好的", "设置求打赏文案");
                custom2btnDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        custom2btnDialog.dismiss();
                    }
                });
                custom2btnDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        custom2btnDialog.dismiss();
                        SettingRewardActivity.navToActivity(ForumDetailEditActivity.this.mContext);
                    }
                });
                return;
            case R.id.iv_go:
                this.mEditor.redo();
                return;
            case R.id.iv_huati:
                Pai_Publish_ChooseTopicActivity.navToActivity(this, new TopicSelectCallback());
                return;
            default:
                return;
            case R.id.tv_dashang_permission:
                // Rewards count as enabled only when reward_open is exactly 1; any other value,
                // such as 0, shows the config's reward_err_txt in a one-button dialog instead of
                // the picker.
                boolean rewardOpen = true;
                if (ForumPublishDataManager.getInstance().publishInitConfig.reward_open != 1) {
                    rewardOpen = false;
                }
                if (!rewardOpen) {
                    final CustomOneBtnDialog customOneBtnDialog = new CustomOneBtnDialog(this.mContext);
                    customOneBtnDialog.showInfo("", ForumPublishDataManager.getInstance().publishInitConfig.reward_err_txt, "知道了");
                    customOneBtnDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customOneBtnDialog.dismiss();
                        }
                    });
                    return;
                }
                // A new RewardDialog is built on each tap and fed the steps prepared in init,
                // whose isSelect flags mark the current choice.
                RewardDialog rewardDialog = new RewardDialog(this);
                this.rewardDialog = rewardDialog;
                rewardDialog.setData(this.reward_step, new RewardSelectCallback());
                this.rewardDialog.show();
                return;
            case R.id.tv_finish:
                // Without a pending callback the tap only hides the keyboard, and the screen stays
                // open.
                SoftInputHelper.hideSoftInput(this);
                if (mCallBack != null) {
                    // Re-reads the HTML from the editor rather than relying on the text-change
                    // listener's last copy, then clears mCallBack before leaving so the result is
                    // delivered once.
                    this.forumItemEntity.content = this.mEditor.getHtml();
                    LogUtils.d("mEditor.getHtml()" + this.mEditor.getHtml());
                    mCallBack.getData(this.forumItemEntity);
                    mCallBack = null;
                    onBackPressed();
                    return;
                }
                return;
        }
    }

    /**
     * The callback is stored statically and only the entity travels in the intent; init reads it
     * back under the same "forumItemEntity" key.
     */
    public static void navToActivity(Context context, ForumItemEntity forumItemEntity, DataCallback<ForumItemEntity> dataCallback) {
        Intent intent = new Intent(context, ForumDetailEditActivity.class);
        intent.putExtra("forumItemEntity", forumItemEntity);
        mCallBack = dataCallback;
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle bundle) {
        // ButterKnife.bind must follow setContentView, since the views it looks up come from that
        // layout.
        setContentView(R.layout.activity_post_detail_edit);
        ButterKnife.bind(this);
        this.forumItemEntity = (ForumItemEntity) getIntent().getSerializableExtra("forumItemEntity");
        PublishInitConfig publishInitConfig = ForumPublishDataManager.getInstance().publishInitConfig;
        this.publishInitConfig = publishInitConfig;
        // Requires the intent to carry an entity; its reward_cash is later compared against each
        // step's cash.
        this.reward_cash = this.forumItemEntity.reward_cash;
        SoftInputHelper.addSoftInputListener(this, new SoftInputChangeListener());
        this.mEditor.setNeedTouchEvent(true);
        this.mEditor.setOnInitialLoadListener(new EditorLoadListener());
        this.mEditor.setOnTextChangeListener(new EditorTextChangeListener());
        // Both editor listeners are registered before loadEditUrl, so they are in place for this
        // page's initial-load and text-change events.
        this.mEditor.loadEditUrl(ForumPublishDataManager.getInstance().publishInitConfig.edit_url);
        LogUtils.d("加载url************************" + ForumPublishDataManager.getInstance().publishInitConfig.edit_url);
        this.choosePic.dealWithData(this.forumItemEntity, 10);
        this.llBottomNav.bindWithEditor(this, this.mEditor, this.publishInitConfig);
        PublishInitConfig initConfig = this.publishInitConfig;
        this.reward_step = initConfig.reward_step;
        // Shows the reward row only when reward_open is 1 (VISIBLE); any other value removes it
        // from the layout (GONE).
        if (initConfig.reward_open == 1) {
            this.rlGoToDashang.setVisibility(0);
        } else {
            this.rlGoToDashang.setVisibility(8);
        }
        // The steps are objects of the shared config, so every isSelect flag is cleared first;
        // otherwise a selection set elsewhere would persist.
        for (RewardStepBean rewardStepBean : this.reward_step) {
            rewardStepBean.isSelect = false;
        }
        // Marks each step whose cash equals the entity's reward_cash. With steps of cash "1", "5"
        // and "10" and reward_cash "5", only the second is selected; if several match, the last
        // one becomes currentReardBean.
        for (RewardStepBean stepBean : this.reward_step) {
            if (this.reward_cash.equals(stepBean.cash)) {
                stepBean.isSelect = true;
                this.currentReardBean = stepBean;
            }
        }
        if (this.currentReardBean != null) {
            this.tvDashangPermission.setText(this.currentReardBean.title);
        }
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onDestroy() {
        // Removes the keyboard listener added in init before the base class tears down.
        SoftInputHelper.removeSoftInputListener(this);
        super.onDestroy();
    }
}
