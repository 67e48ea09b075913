/*
 * Binds the views of the activity_set_private_info layout to typed final fields, so callers can
 * reach each one without repeated lookups. The inflate overloads build the view tree from that
 * layout and pass its root to bind. bind finds each required child by id, stops at the first one
 * that is absent, and otherwise hands all of them to the constructor. A missing view surfaces as a
 * NullPointerException that names the resource, so an id removed from or renamed in the layout
 * breaks binding at runtime instead of leaving a null field. Apart from these fields, which are
 * fixed at construction, an instance holds no state.
 */
package com.pelmevex.app277290.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.wedgit.ToggleButton;

/**
 * Implements ViewBinding so that generic code can get the top-level view through getRoot; every
 * other view is reached through the public fields, which are all set once and never reassigned.
 */
public final class ActivitySetPrivateInfoBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot; bind requires it to be a
   * LinearLayout and fails with a ClassCastException before any child lookup otherwise.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root view for both
   * constructor arguments; it is not looked up by id like the other fields.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final ImageView imvCheckExit;

  @NonNull
  public final ImageView imvCheckFriend;

  @NonNull
  public final ImageView imvCheckOpen;

  @NonNull
  public final ImageView imvCheckPrivate;

  @NonNull
  public final LinearLayout llFriend;

  @NonNull
  public final LinearLayout llHomePage;

  @NonNull
  public final LinearLayout llPrivate;

  @NonNull
  public final LinearLayout llTimeRange;

  @NonNull
  public final LinearLayout llVideoDownload;

  @NonNull
  public final TextView paiParticipateTitle;

  @NonNull
  public final RelativeLayout rlFriendExit;

  @NonNull
  public final RelativeLayout rlFriendOnly;

  @NonNull
  public final RelativeLayout rlFriendOpen;

  @NonNull
  public final RelativeLayout rlFriendPrivate;

  @NonNull
  public final RelativeLayout rlPrivateMsgTips;

  @NonNull
  public final RelativeLayout rlProtect;

  /**
   * Declared as the app's own ToggleButton type, so the view with id tb_protect in the layout must
   * be that class or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ToggleButton tbProtect;

  /**
   * Declared as the appcompat Toolbar, so the layout's toolbar view must be that class for the
   * typed assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAccountLogout;

  @NonNull
  public final TextView tvAllUser;

  @NonNull
  public final TextView tvAllowDown;

  @NonNull
  public final TextView tvBlackList;

  @NonNull
  public final TextView tvChatAll;

  @NonNull
  public final TextView tvChatFollow;

  @NonNull
  public final TextView tvChatFollowFans;

  @NonNull
  public final TextView tvChatNone;

  @NonNull
  public final TextView tvDesFriendOnly;

  @NonNull
  public final TextView tvDesFriendOpen;

  @NonNull
  public final TextView tvDesFriendPrivate;

  @NonNull
  public final TextView tvDesMeetblackList;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowFans;

  @NonNull
  public final TextView tvForbidDown;

  @NonNull
  public final TextView tvFriendExit;

  @NonNull
  public final TextView tvFriendOnly;

  @NonNull
  public final TextView tvFriendOpen;

  @NonNull
  public final TextView tvFriendPrivate;

  @NonNull
  public final TextView tvHalfYear;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMeetblackList;

  @NonNull
  public final TextView tvOneMonth;

  @NonNull
  public final TextView tvOpenVipForPrivateMsg;

  @NonNull
  public final TextView tvPrivateMsgTips;

  @NonNull
  public final TextView tvSelf;

  @NonNull
  public final TextView tvTenDay;

  @NonNull
  public final TextView tvTimeAll;

  /**
   * Only stores references and performs no lookup or null check, so a direct caller must supply
   * non-null views itself; bind is the code here that checks every argument before calling this.
   */
  public ActivitySetPrivateInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull RelativeLayout btnBack, @NonNull ImageView imvCheckExit,
      @NonNull ImageView imvCheckFriend, @NonNull ImageView imvCheckOpen,
      @NonNull ImageView imvCheckPrivate, @NonNull LinearLayout llFriend,
      @NonNull LinearLayout llHomePage, @NonNull LinearLayout llPrivate,
      @NonNull LinearLayout llTimeRange, @NonNull LinearLayout llVideoDownload,
      @NonNull TextView paiParticipateTitle, @NonNull RelativeLayout rlFriendExit,
      @NonNull RelativeLayout rlFriendOnly, @NonNull RelativeLayout rlFriendOpen,
      @NonNull RelativeLayout rlFriendPrivate, @NonNull RelativeLayout rlPrivateMsgTips,
      @NonNull RelativeLayout rlProtect, @NonNull ToggleButton tbProtect, @NonNull Toolbar toolbar,
      @NonNull TextView tvAccountLogout, @NonNull TextView tvAllUser,
      @NonNull TextView tvAllowDown, @NonNull TextView tvBlackList, @NonNull TextView tvChatAll,
      @NonNull TextView tvChatFollow, @NonNull TextView tvChatFollowFans,
      @NonNull TextView tvChatNone, @NonNull TextView tvDesFriendOnly,
      @NonNull TextView tvDesFriendOpen, @NonNull TextView tvDesFriendPrivate,
      @NonNull TextView tvDesMeetblackList, @NonNull TextView tvFollow,
      @NonNull TextView tvFollowFans, @NonNull TextView tvForbidDown,
      @NonNull TextView tvFriendExit, @NonNull TextView tvFriendOnly,
      @NonNull TextView tvFriendOpen, @NonNull TextView tvFriendPrivate,
      @NonNull TextView tvHalfYear, @NonNull TextView tvLogin, @NonNull TextView tvMeetblackList,
      @NonNull TextView tvOneMonth, @NonNull TextView tvOpenVipForPrivateMsg,
      @NonNull TextView tvPrivateMsgTips, @NonNull TextView tvSelf, @NonNull TextView tvTenDay,
      @NonNull TextView tvTimeAll) {
    this.rootView = rootView;
    this.root = root;
    this.btnBack = btnBack;
    this.imvCheckExit = imvCheckExit;
    this.imvCheckFriend = imvCheckFriend;
    this.imvCheckOpen = imvCheckOpen;
    this.imvCheckPrivate = imvCheckPrivate;
    this.llFriend = llFriend;
    this.llHomePage = llHomePage;
    this.llPrivate = llPrivate;
    this.llTimeRange = llTimeRange;
    this.llVideoDownload = llVideoDownload;
    this.paiParticipateTitle = paiParticipateTitle;
    this.rlFriendExit = rlFriendExit;
    this.rlFriendOnly = rlFriendOnly;
    this.rlFriendOpen = rlFriendOpen;
    this.rlFriendPrivate = rlFriendPrivate;
    this.rlPrivateMsgTips = rlPrivateMsgTips;
    this.rlProtect = rlProtect;
    this.tbProtect = tbProtect;
    this.toolbar = toolbar;
    this.tvAccountLogout = tvAccountLogout;
    this.tvAllUser = tvAllUser;
    this.tvAllowDown = tvAllowDown;
    this.tvBlackList = tvBlackList;
    this.tvChatAll = tvChatAll;
    this.tvChatFollow = tvChatFollow;
    this.tvChatFollowFans = tvChatFollowFans;
    this.tvChatNone = tvChatNone;
    this.tvDesFriendOnly = tvDesFriendOnly;
    this.tvDesFriendOpen = tvDesFriendOpen;
    this.tvDesFriendPrivate = tvDesFriendPrivate;
    this.tvDesMeetblackList = tvDesMeetblackList;
    this.tvFollow = tvFollow;
    this.tvFollowFans = tvFollowFans;
    this.tvForbidDown = tvForbidDown;
    this.tvFriendExit = tvFriendExit;
    this.tvFriendOnly = tvFriendOnly;
    this.tvFriendOpen = tvFriendOpen;
    this.tvFriendPrivate = tvFriendPrivate;
    this.tvHalfYear = tvHalfYear;
    this.tvLogin = tvLogin;
    this.tvMeetblackList = tvMeetblackList;
    this.tvOneMonth = tvOneMonth;
    this.tvOpenVipForPrivateMsg = tvOpenVipForPrivateMsg;
    this.tvPrivateMsgTips = tvPrivateMsgTips;
    this.tvSelf = tvSelf;
    this.tvTenDay = tvTenDay;
    this.tvTimeAll = tvTimeAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top-level view that bind received, which is what must be shown or attached to a
    // parent; every other field is a view found below it.
    return rootView;
  }

  @NonNull
  public static ActivitySetPrivateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false; with no parent,
    // the inflater has no container from which to generate layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPrivateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so that inflate returns the
    // layout's own root rather than the parent; the parent is still passed so the root's layout
    // params are generated for that container.
    View root = inflater.inflate(R.layout.activity_set_private_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so if bind throws for a missing view, the inflated tree
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts the root of an already inflated activity_set_private_info tree, from inflate or
   * inflated elsewhere, and wraps it without inflating again.
   */
  @NonNull
  public static ActivitySetPrivateInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that lookup's
    // resource id; a successful run always leaves through the return at the end, so only a break
    // reaches the throw below the block.
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with a
      // ClassCastException rather than the missing-view exception.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.btn_back;
      // findChildViewById searches the views below rootView for the id, and its generic result is
      // cast to the declared type at this assignment, so a view of a different class with this id
      // fails here with a ClassCastException; every lookup below works the same way.
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and stop at the first null, so when several ids are absent,
      // only the earliest in this sequence is reported and the later ones are never checked.
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imv_check_exit;
      ImageView imvCheckExit = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckExit == null) {
        break missingId;
      }

      id = R.id.imv_check_friend;
      ImageView imvCheckFriend = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckFriend == null) {
        break missingId;
      }

      id = R.id.imv_check_open;
      ImageView imvCheckOpen = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckOpen == null) {
        break missingId;
      }

      id = R.id.imv_check_private;
      ImageView imvCheckPrivate = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckPrivate == null) {
        break missingId;
      }

      id = R.id.ll_friend;
      LinearLayout llFriend = ViewBindings.findChildViewById(rootView, id);
      if (llFriend == null) {
        break missingId;
      }

      id = R.id.ll_home_page;
      LinearLayout llHomePage = ViewBindings.findChildViewById(rootView, id);
      if (llHomePage == null) {
        break missingId;
      }

      id = R.id.ll_private;
      LinearLayout llPrivate = ViewBindings.findChildViewById(rootView, id);
      if (llPrivate == null) {
        break missingId;
      }

      id = R.id.ll_time_range;
      LinearLayout llTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (llTimeRange == null) {
        break missingId;
      }

      id = R.id.ll_video_download;
      LinearLayout llVideoDownload = ViewBindings.findChildViewById(rootView, id);
      if (llVideoDownload == null) {
        break missingId;
      }

      id = R.id.pai_participate_title;
      TextView paiParticipateTitle = ViewBindings.findChildViewById(rootView, id);
      if (paiParticipateTitle == null) {
        break missingId;
      }

      id = R.id.rl_friend_exit;
      RelativeLayout rlFriendExit = ViewBindings.findChildViewById(rootView, id);
      if (rlFriendExit == null) {
        break missingId;
      }

      id = R.id.rl_friend_only;
      RelativeLayout rlFriendOnly = ViewBindings.findChildViewById(rootView, id);
      if (rlFriendOnly == null) {
        break missingId;
      }

      id = R.id.rl_friend_open;
      RelativeLayout rlFriendOpen = ViewBindings.findChildViewById(rootView, id);
      if (rlFriendOpen == null) {
        break missingId;
      }

      id = R.id.rl_friend_private;
      RelativeLayout rlFriendPrivate = ViewBindings.findChildViewById(rootView, id);
      if (rlFriendPrivate == null) {
        break missingId;
      }

      id = R.id.rl_private_msg_tips;
      RelativeLayout rlPrivateMsgTips = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivateMsgTips == null) {
        break missingId;
      }

      id = R.id.rl_protect;
      RelativeLayout rlProtect = ViewBindings.findChildViewById(rootView, id);
      if (rlProtect == null) {
        break missingId;
      }

      id = R.id.tb_protect;
      // The custom ToggleButton type must match the class used in the layout, or this assignment
      // throws before the null check is reached.
      ToggleButton tbProtect = ViewBindings.findChildViewById(rootView, id);
      if (tbProtect == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A toolbar of another Toolbar class in the layout would fail this assignment with a
      // ClassCastException rather than take the missing-view path.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_account_logout;
      TextView tvAccountLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLogout == null) {
        break missingId;
      }

      id = R.id.tv_all_user;
      TextView tvAllUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAllUser == null) {
        break missingId;
      }

      id = R.id.tv_allow_down;
      TextView tvAllowDown = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowDown == null) {
        break missingId;
      }

      id = R.id.tv_black_list;
      TextView tvBlackList = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackList == null) {
        break missingId;
      }

      id = R.id.tv_chat_all;
      TextView tvChatAll = ViewBindings.findChildViewById(rootView, id);
      if (tvChatAll == null) {
        break missingId;
      }

      id = R.id.tv_chat_follow;
      TextView tvChatFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvChatFollow == null) {
        break missingId;
      }

      id = R.id.tv_chat_follow_fans;
      TextView tvChatFollowFans = ViewBindings.findChildViewById(rootView, id);
      if (tvChatFollowFans == null) {
        break missingId;
      }

      id = R.id.tv_chat_none;
      TextView tvChatNone = ViewBindings.findChildViewById(rootView, id);
      if (tvChatNone == null) {
        break missingId;
      }

      id = R.id.tv_des_friend_only;
      TextView tvDesFriendOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvDesFriendOnly == null) {
        break missingId;
      }

      id = R.id.tv_des_friend_open;
      TextView tvDesFriendOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvDesFriendOpen == null) {
        break missingId;
      }

      id = R.id.tv_des_friend_private;
      TextView tvDesFriendPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvDesFriendPrivate == null) {
        break missingId;
      }

      id = R.id.tv_des_meetblack_list;
      TextView tvDesMeetblackList = ViewBindings.findChildViewById(rootView, id);
      if (tvDesMeetblackList == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_fans;
      TextView tvFollowFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowFans == null) {
        break missingId;
      }

      id = R.id.tv_forbid_down;
      TextView tvForbidDown = ViewBindings.findChildViewById(rootView, id);
      if (tvForbidDown == null) {
        break missingId;
      }

      id = R.id.tv_friend_exit;
      TextView tvFriendExit = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendExit == null) {
        break missingId;
      }

      id = R.id.tv_friend_only;
      TextView tvFriendOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendOnly == null) {
        break missingId;
      }

      id = R.id.tv_friend_open;
      TextView tvFriendOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendOpen == null) {
        break missingId;
      }

      id = R.id.tv_friend_private;
      TextView tvFriendPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendPrivate == null) {
        break missingId;
      }

      id = R.id.tv_half_year;
      TextView tvHalfYear = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfYear == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_meetblack_list;
      TextView tvMeetblackList = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetblackList == null) {
        break missingId;
      }

      id = R.id.tv_one_month;
      TextView tvOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvOneMonth == null) {
        break missingId;
      }

      id = R.id.tv_open_vip_for_private_msg;
      TextView tvOpenVipForPrivateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVipForPrivateMsg == null) {
        break missingId;
      }

      id = R.id.tv_private_msg_tips;
      TextView tvPrivateMsgTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateMsgTips == null) {
        break missingId;
      }

      id = R.id.tv_self;
      TextView tvSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvSelf == null) {
        break missingId;
      }

      id = R.id.tv_ten_day;
      TextView tvTenDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTenDay == null) {
        break missingId;
      }

      // Last lookup; once it passes, every required view is known to be non-null and the
      // constructor call below cannot receive a null.
      id = R.id.tv_time_all;
      TextView tvTimeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAll == null) {
        break missingId;
      }

      // rootView is cast again here rather than reusing root, and both are the same object. The
      // arguments must follow the constructor's parameter order exactly: many share a type, so a
      // swap would still compile but would bind the wrong view to a field.
      return new ActivitySetPrivateInfoBinding((LinearLayout) rootView, root, btnBack, imvCheckExit,
          imvCheckFriend, imvCheckOpen, imvCheckPrivate, llFriend, llHomePage, llPrivate,
          llTimeRange, llVideoDownload, paiParticipateTitle, rlFriendExit, rlFriendOnly,
          rlFriendOpen, rlFriendPrivate, rlPrivateMsgTips, rlProtect, tbProtect, toolbar,
          tvAccountLogout, tvAllUser, tvAllowDown, tvBlackList, tvChatAll, tvChatFollow,
          tvChatFollowFans, tvChatNone, tvDesFriendOnly, tvDesFriendOpen, tvDesFriendPrivate,
          tvDesMeetblackList, tvFollow, tvFollowFans, tvForbidDown, tvFriendExit, tvFriendOnly,
          tvFriendOpen, tvFriendPrivate, tvHalfYear, tvLogin, tvMeetblackList, tvOneMonth,
          tvOpenVipForPrivateMsg, tvPrivateMsgTips, tvSelf, tvTenDay, tvTimeAll);
    }
    // Reached only through a break, so id is the id of the lookup that failed; getResourceName
    // gives the full package:type/entry form, so for example a missing btn_back is reported with a
    // name ending in id/btn_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object; the
    // message is the fixed prefix joined with the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
