/*
 * Holds typed references to the LinearLayout root of activity_about_us and its seventeen child
 * views, so activities read fields instead of calling findViewById. Both inflate methods end in
 * bind, which looks each child up by id in a fixed order and either returns a binding with every
 * field set or throws naming the first id it could not find. The constructor is public, so code
 * already holding the views can also build one directly.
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

/**
 * Holds the views of activity_about_us: the toolbar with back and share, the logo and name, the rows and the copyright line.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * The inflated root, also returned by getRoot; bind gets it as a View and casts it, so the
   * layout's top element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final RelativeLayout companyRow;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final RelativeLayout contactRow;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final RelativeLayout agreementRow;

  @NonNull
  public final RelativeLayout feedbackRow;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RelativeLayout privacyRow;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView supportEmailText;

  @NonNull
  public final RelativeLayout supportEmailRow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout updateRow;

  @NonNull
  public final RelativeLayout websiteRow;

  /**
   * Stores the views exactly as given and checks none of them, so the missing-view check of bind
   * applies only to bindings built through bind or inflate.
   */
  public ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView companyText, @NonNull RelativeLayout companyRow, @NonNull TextView contactText, @NonNull RelativeLayout contactRow, @NonNull TextView copyrightText, @NonNull RelativeLayout agreementRow, @NonNull RelativeLayout feedbackRow, @NonNull ImageView logoImage, @NonNull TextView nameText, @NonNull RelativeLayout privacyRow, @NonNull ImageView shareButton, @NonNull TextView supportEmailText, @NonNull RelativeLayout supportEmailRow, @NonNull Toolbar toolbar, @NonNull RelativeLayout updateRow, @NonNull RelativeLayout websiteRow) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.companyText = companyText;
    this.companyRow = companyRow;
    this.contactText = contactText;
    this.contactRow = contactRow;
    this.copyrightText = copyrightText;
    this.agreementRow = agreementRow;
    this.feedbackRow = feedbackRow;
    this.logoImage = logoImage;
    this.nameText = nameText;
    this.privacyRow = privacyRow;
    this.shareButton = shareButton;
    this.supportEmailText = supportEmailText;
    this.supportEmailRow = supportEmailRow;
    this.toolbar = toolbar;
    this.updateRow = updateRow;
    this.websiteRow = websiteRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes are not turned into
   * LayoutParams here; they take effect only when the caller adds the root somewhere.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the parent only supplies LayoutParams, then
    // adds the root by hand; attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the root's children and their
   * descendants, not the root itself, and returns null when none has the id. If both company_text
   * and logo_image were absent, the message would name only company_text, since the search stops
   * at the first gap.
   */
  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Breaks out to the error path with the id of the first missing view.
    int id;
    missingId: {
      // id is set before every lookup so that, after a break, it still holds the id whose view was
      // missing.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.company_text;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.company_row;
      RelativeLayout companyRow = ViewBindings.findChildViewById(rootView, id);
      if (companyRow == null) {
        break missingId;
      }

      id = R.id.contact_text;
      TextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.contact_row;
      RelativeLayout contactRow = ViewBindings.findChildViewById(rootView, id);
      if (contactRow == null) {
        break missingId;
      }

      id = R.id.copyright_text;
      TextView copyrightText = ViewBindings.findChildViewById(rootView, id);
      if (copyrightText == null) {
        break missingId;
      }

      id = R.id.agreement_row;
      RelativeLayout agreementRow = ViewBindings.findChildViewById(rootView, id);
      if (agreementRow == null) {
        break missingId;
      }

      id = R.id.feedback_row;
      RelativeLayout feedbackRow = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRow == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.privacy_row;
      RelativeLayout privacyRow = ViewBindings.findChildViewById(rootView, id);
      if (privacyRow == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.support_email_text;
      TextView supportEmailText = ViewBindings.findChildViewById(rootView, id);
      if (supportEmailText == null) {
        break missingId;
      }

      id = R.id.support_email_row;
      RelativeLayout supportEmailRow = ViewBindings.findChildViewById(rootView, id);
      if (supportEmailRow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.update_row;
      RelativeLayout updateRow = ViewBindings.findChildViewById(rootView, id);
      if (updateRow == null) {
        break missingId;
      }

      id = R.id.website_row;
      RelativeLayout websiteRow = ViewBindings.findChildViewById(rootView, id);
      if (websiteRow == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the arguments must follow the
      // constructor's parameter order, since several neighbours share a type and a swap would
      // still compile.
      return new ActivityAboutUsBinding((LinearLayout) rootView, backButton, companyText, companyRow, contactText, contactRow, copyrightText, agreementRow, feedbackRow, logoImage, nameText, privacyRow, shareButton, supportEmailText, supportEmailRow, toolbar, updateRow, websiteRow);
    }
    // getResourceName gives the full package:type/entry name of the held id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding is never returned with a field unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
