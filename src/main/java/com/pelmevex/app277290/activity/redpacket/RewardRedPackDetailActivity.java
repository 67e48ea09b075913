/*
 * Shows the detail screen of a reward red packet, built from an EnvelopeDetail that arrives in the
 * launching intent under "data". init binds every view and then picks one of three layouts. With
 * story items, a paged banner sits in a taller top area. Without them, a shorter top area is
 * shown, with or without the brand-name row. It then fills the texts from the status and award
 * fields and wires a MoveGroupView listener that cross-fades the cover and the banner as the group
 * slides. navToActivity is the entry point; it stores a static callback that onDestroy fires once
 * with an empty string and then clears.
 */
package com.pelmevex.app277290.activity.redpacket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.DataCallback;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.My.RedPacketListActivity;
import com.pelmevex.app277290.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app277290.util.JumpUtils;
import com.pelmevex.app277290.wedgit.AlignedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.my.EnvelopeDetail;
import com.wangjing.utilslibrary.SpanUtils;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtils;
import account.LoginManager;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.autosize.internal.CustomAdapt;

import target.ImageTarget;

import transform.BlurTransform;

import transition.ImageTransition;

public class RewardRedPackDetailActivity extends BaseActivity implements View.OnClickListener, CustomAdapt {

    public RelativeLayout bodyLayout;
    public RelativeLayout topBodyLayout;
    public MoveGroupView moveGroupView;
    public ImageView loggerIcon;
    public TextView brandDescView;
    public TextView storyDescView;
    public RelativeLayout topLayout;
    public ImageView brandNameImage;
    public TextView storyTitleView;
    public ImageView shareIcon;
    public RelativeLayout historyLayout;
    public ImageView backIcon;
    public TextView awardDescView;
    /**
     * Set from the intent in init; every later method reads it and assumes it is non-null.
     */
    public EnvelopeDetail detail;
    public ImageView blueImage;
    public AlignedImageView bgImage;
    public RelativeLayout brandNameLayout;
    public BannerViewPager bannerPager;
    public LinearLayout bottomBodyLayout;
    public TextView brandNameView;
    public TextView packetNameView;
    public TextView awardNameMiddleView;
    public TextView otherJiangliView;
    public TextView replyJiangliView;
    public TextView expireView;
    public LinearLayout goToAccountLayout;
    public TextView moneyView;
    /**
     * Read once in init; every size ratio in init and adjustBannerLayout multiplies this value.
     */
    public int screenWidth=0;
    public com.qfui.banner.indicator.NormalIndicator indicator;
    /**
     * Static so navToActivity can hand it over before the activity exists; a later navToActivity
     * call replaces it, and onDestroy invokes and clears it.
     */
    public static DataCallback<String> dataListener;

    @Override
    public void setAppTheme() {

    }

    @Override
    public boolean isBaseOnWidth() {
        // With false, AutoSize adapts this screen against its height rather than its width.
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reward_red_pack_detail);
        setSlideBack();
        // The loading view may be absent, hence the null check; getData dismisses it at the end of
        // init.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        // Width of the top activity at this moment; the 0.75, 0.45 and 0.3 ratios below and in
        // adjustBannerLayout are all fractions of it.
        screenWidth = DensityUtil.getScreenWidth(ActivityUtils.getTopActivity());
        topLayout = findViewById(R.id.rl_top);
        goToAccountLayout = findViewById(R.id.tv_go_to_account);
        shareIcon = findViewById(R.id.iv_share);
        brandNameImage = findViewById(R.id.iv_brand_name);
        storyTitleView = findViewById(R.id.tv_story_title);
        bodyLayout = findViewById(R.id.ll_body);
        bottomBodyLayout = findViewById(R.id.ll_bottom_body);
        backIcon = findViewById(R.id.iv_back);
        bgImage = findViewById(R.id.iv_pic_bg);
        loggerIcon = findViewById(R.id.iv_logger);
        blueImage = findViewById(R.id.iv_pic_blue);
        moveGroupView = findViewById(R.id.move_group_view);
        topBodyLayout = findViewById(R.id.rl_top_body);
        historyLayout = findViewById(R.id.rl_history);
        brandNameLayout = findViewById(R.id.rl_brand_name);
        brandDescView = findViewById(R.id.tv_brand_desc);
        storyDescView = findViewById(R.id.tv_story_desc);
        awardDescView = findViewById(R.id.tv_award_desc);
        brandNameView = findViewById(R.id.tv_brand_name);
        packetNameView = findViewById(R.id.tv_packet_name);
        awardNameMiddleView = findViewById(R.id.tv_award_name_middle);
        otherJiangliView = findViewById(R.id.tv_other_jiangli);
        replyJiangliView = findViewById(R.id.tv_reply_jiangli);
        expireView = findViewById(R.id.tv_expire);
        goToAccountLayout = findViewById(R.id.tv_go_to_account);
        moneyView = findViewById(R.id.tv_money);
        bannerPager = findViewById(R.id.banner);
        indicator = findViewById(R.id.indicator_item_headline);
        // Precondition: the intent carries a non-null EnvelopeDetail under "data", as
        // navToActivity puts it; without it the first detail call below fails.
        detail = (EnvelopeDetail) getIntent().getSerializableExtra("data");
        awardNameMiddleView.getPaint().setFakeBoldText(true);
        bgImage.setAlpha(1f);
        // Story layout: the top area becomes 0.75 of the width (1080 gives 810 px). The starting
        // state matches what the listener's open() sets: brand row hidden, bottom body half
        // transparent, banner looping and cover at alpha 0.
        if (detail.getStory_items() != null && detail.getStory_items().size() > 0) {
            moveGroupView.setup(bodyLayout, 2, 0);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
            params.height = (int) (screenWidth * 0.75);
            topBodyLayout.setLayoutParams(params);
            brandNameImage.setVisibility(View.VISIBLE);
            // Safe to call only here, because this branch guarantees at least one story item and
            // adjustBannerLayout may read item 0.
            adjustBannerLayout();
            brandNameLayout.setVisibility(View.GONE);
            bottomBodyLayout.setAlpha(0.5f);
            bannerPager.startLoop();
            bgImage.setAlpha(0);
            // Tapping the bottom body closes the group only when it is open; the listener's
            // close() then restores the brand row and full opacity and stops the loop.
            bottomBodyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (moveGroupView.isOpened()) {
                        moveGroupView.closeView();
                    }
                }
            });
        } else {
            brandNameImage.setVisibility(View.GONE);
            // Without a custom cover the brand row is hidden and the group gets a negative offset
            // of 30% of the width (1080 gives -324); the top area is 0.45 of the width, 486 px.
            if (detail.getCustom_cover() == 0) {
                brandNameLayout.setVisibility(View.GONE);
                moveGroupView.setup(bodyLayout, 0, -(int) (0.3 * DensityUtil.getScreenWidth(ActivityUtils.getTopActivity())));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
                params.height = (int) (screenWidth * 0.45);
                topBodyLayout.setLayoutParams(params);
            } else {
                // With a custom cover the brand row keeps its layout visibility and the group is
                // set up with 1 and 0; the top area uses the same 0.45 ratio.
                moveGroupView.setup(bodyLayout, 1, 0);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
                params.height = (int) (screenWidth * 0.45);
                topBodyLayout.setLayoutParams(params);
            }
        }


        // Each optional text below is hidden when empty; the story description uses INVISIBLE
        // instead of GONE, so its space in the layout is kept.
        if (StringUtils.isEmpty(detail.getAward_desc())) {
            awardDescView.setVisibility(View.GONE);
        } else {
            awardDescView.setVisibility(View.VISIBLE);
            awardDescView.setText(detail.getAward_desc());
        }


        if (StringUtils.isEmpty(detail.getBrand_logo())) {
            loggerIcon.setVisibility(View.GONE);
        } else {
            loggerIcon.setVisibility(View.VISIBLE);
            // The logo corners are rounded by 3 dp, converted to pixels for the transformation.
            Glide.with(mContext).load(detail.getBrand_logo()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtil.dp2px(mContext, 3.0f), 0))).into(loggerIcon);
        }

        if (StringUtils.isEmpty(detail.getStory_desc())) {
            storyDescView.setVisibility(View.INVISIBLE);
        } else {
            storyDescView.setVisibility(View.VISIBLE);
            storyDescView.setText(detail.getStory_desc());
        }


        if (StringUtils.isEmpty(detail.getBrand_name())) {
            // An empty brand name falls back to the app name, so this view is never left blank.
            brandNameView.setText(getResources().getString(R.string.app_name));
        } else {
            brandNameView.setText(detail.getBrand_name());
        }

        if (StringUtils.isEmpty(detail.getStory_title())) {
            storyTitleView.setVisibility(View.GONE);
        } else {
            storyTitleView.setVisibility(View.VISIBLE);
            storyTitleView.setText(detail.getStory_title());
        }

        // The packet name fills brandDescView, and the brand description fills packetNameView,
        // which is drawn fake-bold.
        brandDescView.setText(detail.getPacketName());

        packetNameView.setText(detail.getBrand_desc());
        packetNameView.getPaint().setFakeBoldText(true);

        // The award area has three exclusive cases, checked in this order. Status 7 shows a fixed
        // notice with a link. Otherwise a non-empty empty-award notice replaces the award.
        // Otherwise the award name, sub-name and middle name each show only when non-empty.
        if (detail.getStatus() == 7) {
            moneyView.setVisibility(View.GONE);
            otherJiangliView.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.GONE);
            expireView.setVisibility(View.VISIBLE);
            // Without LinkMovementMethod the ClickableSpan in the text below would not receive
            // taps.
            expireView.setMovementMethod(LinkMovementMethod.getInstance());
            // Three appended parts; only the middle one is clickable and opens
            // RedPacketListActivity with type 0, the same target as the go-to-account button.
            expireView.setText(new SpanUtils().append("该红包已过期。如已领取，\n可在“").append("红包记录").setClickSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(mContext, RedPacketListActivity.class);
                    intent.putExtra("type", 0);
                    ActivityUtils.getTopActivity().startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // The link part is drawn in #507DAF with no underline.
                    ds.setColor(Color.parseColor("#507DAF"));
                    ds.setUnderlineText(false);
                }
            }).append("”中查看。").create());

        } else if (!StringUtils.isEmpty(detail.getAward_empty_notice())) {
            moneyView.setVisibility(View.GONE);
            awardNameMiddleView.setVisibility(View.GONE);
            otherJiangliView.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.GONE);
            expireView.setVisibility(View.VISIBLE);
            expireView.setText(detail.getAward_empty_notice());
        } else {
            expireView.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(detail.getAward_name())) {
                moneyView.setVisibility(View.GONE);
            } else {
                moneyView.setVisibility(View.VISIBLE);
                // The award name is bold, and its unit follows in the same view at size 13.
                moneyView.setText(new SpanUtils().append(detail.getAward_name()).setBold().append(detail.getAward_name_unit()).setFontSize(13, true).create());
            }
            if (StringUtils.isEmpty(detail.getAward_sub_name())) {
                otherJiangliView.setVisibility(View.GONE);
            } else {
                otherJiangliView.setVisibility(View.VISIBLE);
                otherJiangliView.setText(detail.getAward_sub_name());
            }
            if (StringUtils.isEmpty(detail.getAward_name_middle())) {
                awardNameMiddleView.setVisibility(View.GONE);
            } else {
                awardNameMiddleView.setVisibility(View.VISIBLE);
                awardNameMiddleView.setText(detail.getAward_name_middle());
            }
        }

        // The footer line appears only when the foot text is non-empty.
        if (!StringUtils.isEmpty(detail.getFoot())) {
            replyJiangliView.setVisibility(View.VISIBLE);
            replyJiangliView.setText(detail.getFoot());
        } else {
            replyJiangliView.setVisibility(View.GONE);
        }

        // The history row is shown only with a non-empty link, since its click opens that link.
        if (!StringUtils.isEmpty(detail.getLink())) {
            historyLayout.setVisibility(View.VISIBLE);
        } else {
            historyLayout.setVisibility(View.GONE);
        }

        // open() and close() toggle the brand row, the bottom-body opacity and the banner loop in
        // opposite directions; onMove cross-fades with the slide fraction.
        moveGroupView.setViewStateListener(new MoveGroupView.ViewStateListener() {
            @Override
            public void open() {
                brandNameLayout.setVisibility(View.GONE);
                bottomBodyLayout.setAlpha(0.5f);
                bannerPager.startLoop();
            }

            @Override
            public void close() {
                brandNameLayout.setVisibility(View.VISIBLE);
                bottomBodyLayout.setAlpha(1f);
                bannerPager.stopLoop();
            }

            @Override
            public void onMove(float current) {

                // A fraction of 0.25 gives the cover and brand row alpha 0.25, and the banner and
                // indicator 0.75.
                bgImage.setAlpha(current);
                bannerPager.setAlpha(1f - current);
                indicator.setAlpha(1f - current);
                brandNameLayout.setAlpha(current);

            }

            @Override
            public void onMoveStart() {
                // The bottom body returns to full opacity while the drag runs, undoing the 0.5 set
                // by open().
                bottomBodyLayout.setAlpha(1f);
            }
        });


        // The cover is loaded as a Bitmap; MATRIX scaling and BOTTOM alignment are applied only
        // after the image arrives.
        Glide.with(mContext).asBitmap().load(detail.getCover()).into(new ImageTarget<Bitmap>() {
            @Override
            public void onImageLoaded(@NonNull Bitmap resource, @Nullable ImageTransition<? super Bitmap> transition) {
                bgImage.setImageBitmap(resource);
                bgImage.setScaleType(ImageView.ScaleType.MATRIX);
                bgImage.setAlignType(AlignedImageView.AlignType.BOTTOM);
            }
        });

        // All five views share this activity's onClick, which dispatches by view id.
        shareIcon.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        goToAccountLayout.setOnClickListener(this);
        brandNameLayout.setOnClickListener(this);
        historyLayout.setOnClickListener(this);

        getData();
    }

    /**
     * Sizes the banner, indicator and story description by story_type, then binds the story items
     * to the banner. A type other than 1 or 2 keeps the layout params as they are and only binds
     * the pages. Requires a non-empty story list, because type 1 reads item 0.
     */
    public final void adjustBannerLayout() {
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) bannerPager.getLayoutParams();
        // Type 2: the banner fills its parent and the indicator sits 0.177 of the width above the
        // bottom (1080 gives 191 px). The description margin is 0.056 of the width (60 px) with no
        // link and 0.1 (108 px) with one, matching the history row, which shows only when a link
        // exists.
        if (detail.getStory_type() == 2) {
            params1.topMargin = 0;
            params1.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            bannerPager.setLayoutParams(params1);
            RelativeLayout.LayoutParams indicatorParams = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            indicatorParams.bottomMargin = (int) (screenWidth * 0.177f);
            indicator.setLayoutParams(indicatorParams);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) storyDescView.getLayoutParams();
            if (StringUtils.isEmpty(detail.getLink())) {
                layoutParams.bottomMargin = (int) (screenWidth * 0.056f);
            } else {
                layoutParams.bottomMargin = (int) (screenWidth * 0.1f);
            }
            storyDescView.setLayoutParams(layoutParams);
        }
        // Type 1: the banner gets a top margin of 0.19 of the width (1080 gives 205 px) and a
        // height of 0.346 (373 px). The first item is blurred into blueImage, and the description
        // margin is always 0.1 of the width.
        if (detail.getStory_type() == 1) {
            RelativeLayout.LayoutParams indicatorParams = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            indicatorParams.bottomMargin = (int) (screenWidth * 0.177f);
            indicator.setLayoutParams(indicatorParams);
            params1.topMargin = (int) (screenWidth * 0.19f);
            params1.height = (int) (screenWidth * 0.346f);
            bannerPager.setLayoutParams(params1);

            Glide.with(mContext).load(detail.getStory_items().get(0).url)
                    .apply(RequestOptions.bitmapTransform(new BlurTransform(25, 8)))
                    .into(blueImage);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) storyDescView.getLayoutParams();
            layoutParams.bottomMargin = (int) (screenWidth * 0.1f);
            storyDescView.setLayoutParams(layoutParams);
        }

        // The offscreen limit equals the item count, so every page stays alive while the banner
        // loops.
        bannerPager.setOffscreenPageLimit(detail.getStory_items().size());
        // Each page is bound through bindStoryItem, and the indicator is attached to the pager.
        bannerPager.setPages(((BaseActivity) mContext).getLifecycle(), detail.getStory_items(), R.layout.red_packet_history_item, (holder, item, position) -> bindStoryItem(holder, item, position)).setIndicator(indicator);
        // With a single item there is nothing to page between, so the indicator is hidden.
        if (detail.getStory_items().size() > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }

    }

    /**
     * Loads the image URL at the given position of detail's story list into the page's iv_pic
     * view.
     */
    private void bindStoryItem(View holder, EnvelopeDetail.MyImage item, int position) {
        ImageView namePlate = (ImageView) holder.findViewById(R.id.iv_pic);
        Glide.with(mContext).load(detail.getStory_items().get(position).url)
                .into(namePlate);
    }

    public final void getData() {
        // Only ends the loading state shown in init; no data is fetched.
        mLoadingView.dismissLoading();

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Back closes the screen, and the brand-name row opens the group, after which open() hides
        // that row again.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_share:
                // The share icon sends users who are not logged in to LoginActivity and logged-in
                // users to MyWalletDetailActivity.
                if (!LoginManager.getInstance().isLogin()) {
                    intent = new Intent(mContext, LoginActivity.class);
                } else {
                    intent = new Intent(mContext, MyWalletDetailActivity.class);
                }
                mContext.startActivity(intent);
                break;
            case R.id.rl_history:
                JumpUtils.openUrl(mContext, detail.getLink(), true);
                break;
            case R.id.rl_brand_name:

                moveGroupView.openView();
                break;
            case R.id.tv_go_to_account:
                intent = new Intent(mContext, RedPacketListActivity.class);
                intent.putExtra("type", 0);
                ActivityUtils.getTopActivity().startActivity(intent);
                break;
        }
    }


    /**
     * Stores the callback in the static field before starting, so the new instance can fire it
     * from onDestroy.
     */
    public static void navToActivity(Context context, EnvelopeDetail detail, DataCallback<String> dataLister) {
        Intent intent = new Intent(context, RewardRedPackDetailActivity.class);
        intent.putExtra("data", detail);
        dataListener = dataLister;
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback runs at most once per navToActivity call, because the field is cleared
        // right after it fires.
        if (dataListener != null) {
            dataListener.getData("");
            dataListener = null;
        }
    }
}
