/*
 * Shows a pairing screen with the logged-in user's avatar on the left and another user's avatar
 * and name on the right. init finds the views and routes their clicks to this activity. It then
 * copies the other user's details from intent extras into fields and loads the two images.
 * Pressing pair forwards those stored fields to ChatActivity, or opens LoginActivity when nobody
 * is logged in. Reject, the finish icon and back all simply close the screen.
 */
package com.pelmevex.app277290.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.Chat.ChatActivity;
import com.pelmevex.app277290.activity.LoginActivity;
import com.qianfanyun.base.base.BaseActivity;
import image.ImageLoader;

import util.UrlHelper;

import account.LoginManager;

public class PaiFriendPairActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivFinish;

    private Button pairButton;
    private Button rejectButton;

    private ImageView ivLeft;
    private ImageView ivRight;

    private TextView tvName;

    private Toolbar toolBar;

    /**
     * The other user's id and details come from the launching intent and are later passed on to
     * the chat screen as they are.
     */
    private int uid;
    private String userName;
    private String userAvatar;
    private String age;
    private String distance;
    private String height;

    /**
     * The is_join extra as received, with 0 when absent; it is only passed on to the chat screen.
     */
    private int isJoin;


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_friend_pair);
        setSlideBack();

        ivFinish = (ImageView) findViewById(R.id.iv_finish);
        toolBar = (Toolbar) findViewById(R.id.pai_friend_tool_bar);

        pairButton = (Button) findViewById(R.id.btn_pair);
        rejectButton = (Button) findViewById(R.id.btn_reject);

        ivLeft = (ImageView) findViewById(R.id.iv_left);
        ivRight = (ImageView) findViewById(R.id.iv_right);

        tvName = (TextView) findViewById(R.id.tv_name);

        // Removes the toolbar's default start and end insets so its custom content spans the full
        // width.
        toolBar.setContentInsetsAbsolute(0, 0);

        pairButton.setOnClickListener(this);
        rejectButton.setOnClickListener(this);
        ivFinish.setOnClickListener(this);

        if (getIntent() != null) {
            // Missing int extras default to 0, so an intent without uid still leads to a chat with
            // uid "0".
            uid = getIntent().getIntExtra("uid", 0);
            isJoin = getIntent().getIntExtra("is_join", 0);

            // Each string extra falls back to "" when absent, so the chat screen never receives
            // null for these keys.
            if (getIntent().getStringExtra("user_name") != null) {
                userName = getIntent().getStringExtra("user_name");
            } else {
                userName = "";
            }

            // The key is spelled user_avater; a sender using any other spelling leaves the avatar
            // empty.
            if (getIntent().getStringExtra("user_avater") != null) {
                userAvatar = getIntent().getStringExtra("user_avater");
            } else {
                userAvatar = "";
            }

            if (getIntent().getStringExtra("age") != null) {
                age = getIntent().getStringExtra("age");
            } else {
                age = "";
            }

            if (getIntent().getStringExtra("distance") != null) {
                distance = getIntent().getStringExtra("distance");
            } else {
                distance = "";
            }

            if (getIntent().getStringExtra("height") != null) {
                height = getIntent().getStringExtra("height");
            } else {
                height = "";
            }
        }

        // Both avatar paths pass through UrlHelper.formatUrl before loading; the left one is read
        // from the current login, not from the intent.
        ImageLoader.INSTANCE.load(ivLeft, UrlHelper.formatUrl(LoginManager.getInstance().getAvatar()));
        ImageLoader.INSTANCE.load(ivRight, UrlHelper.formatUrl(userAvatar));

        tvName.setText(userName);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();
                break;

            case R.id.btn_pair:
                // Login is checked at click time, so a user who logs in after this screen opened
                // can pair without reopening it.
                if (LoginManager.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    // The uid is sent as a String even though it arrived as an int.
                    intent.putExtra("uid", String.valueOf(uid));
                    intent.putExtra("nickname", userName);
                    intent.putExtra("headimagename", userAvatar);
                    intent.putExtra("isFromPaiFriend", true);
                    intent.putExtra("is_join", isJoin);
                    intent.putExtra("age", age);
                    intent.putExtra("distance", distance);
                    intent.putExtra("height", height);
                    startActivity(intent);
                } else {
                    // This screen stays open behind the login screen, so the user returns here
                    // afterwards.
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;

            case R.id.btn_reject:
                finish();
                break;

            default:
                break;
        }
    }
}
