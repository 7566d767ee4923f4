/*
 * Wraps the views of the activity_settings layout in one object, so callers reach them through
 * typed fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * its root to bind, which finds each required child by id and fails on the first one absent. bind
 * can also be called directly on a tree inflated elsewhere. The resulting object only holds
 * references, and getRoot returns the top RelativeLayout.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final LinearLayout datetime;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final ImageView gif;

  @NonNull
  public final LinearLayout hasUser;

  @NonNull
  public final LinearLayout language;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final LinearLayout login;

  @NonNull
  public final LinearLayout loginout;

  @NonNull
  public final TextView noUser;

  @NonNull
  public final LinearLayout outreport;

  /**
   * Found under the id tongbu rather than an id named sync, so a missing-view error names tongbu.
   */
  @NonNull
  public final TextView sync;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final LinearLayout username;

  @NonNull
  public final LinearLayout yinsizhengce;

  @NonNull
  public final LinearLayout zhuyishixiang;

  /**
   * Never looked up on its own: bind passes the zhuyishixiang view here, so both fields refer to
   * one LinearLayout.
   */
  @NonNull
  public final LinearLayout precautions;

  /**
   * Likewise filled with the yinsizhengce view, so privacyPolicy and yinsizhengce are the same
   * object.
   */
  @NonNull
  public final LinearLayout privacyPolicy;

  public ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull TextView account,
      @NonNull LinearLayout datetime, @NonNull LinearLayout feedback, @NonNull ImageView finish,
      @NonNull ImageView gif, @NonNull LinearLayout hasUser, @NonNull LinearLayout language,
      @NonNull RelativeLayout loading, @NonNull LinearLayout login, @NonNull LinearLayout loginout,
      @NonNull TextView noUser, @NonNull LinearLayout outreport, @NonNull TextView sync,
      @NonNull ImageView userIcon, @NonNull LinearLayout username, @NonNull LinearLayout yinsizhengce,
      @NonNull LinearLayout zhuyishixiang, @NonNull LinearLayout precautions,
      @NonNull LinearLayout privacyPolicy) {
    this.rootView = rootView;
    this.account = account;
    this.datetime = datetime;
    this.feedback = feedback;
    this.finish = finish;
    this.gif = gif;
    this.hasUser = hasUser;
    this.language = language;
    this.loading = loading;
    this.login = login;
    this.loginout = loginout;
    this.noUser = noUser;
    this.outreport = outreport;
    this.sync = sync;
    this.userIcon = userIcon;
    this.username = username;
    this.yinsizhengce = yinsizhengce;
    this.zhuyishixiang = zhuyishixiang;
    this.precautions = precautions;
    this.privacyPolicy = privacyPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root's layout attributes have no container to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and the explicit
    // addView below does any attaching. With attachToParent true the parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view not
    // found. For example, if datetime and login were both absent, only datetime reaches the
    // message because the block exits at that earlier check.
    missingId: {
      id = R.id.account;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null rather than throwing when nothing matches.
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.datetime;
      LinearLayout datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.gif;
      ImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.hasUser;
      LinearLayout hasUser = ViewBindings.findChildViewById(rootView, id);
      if (hasUser == null) {
        break missingId;
      }

      id = R.id.language;
      LinearLayout language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.login;
      LinearLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.loginout;
      LinearLayout loginout = ViewBindings.findChildViewById(rootView, id);
      if (loginout == null) {
        break missingId;
      }

      id = R.id.noUser;
      TextView noUser = ViewBindings.findChildViewById(rootView, id);
      if (noUser == null) {
        break missingId;
      }

      id = R.id.outreport;
      LinearLayout outreport = ViewBindings.findChildViewById(rootView, id);
      if (outreport == null) {
        break missingId;
      }

      id = R.id.tongbu;
      TextView sync = ViewBindings.findChildViewById(rootView, id);
      if (sync == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.username;
      LinearLayout username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.yinsizhengce;
      LinearLayout yinsizhengce = ViewBindings.findChildViewById(rootView, id);
      if (yinsizhengce == null) {
        break missingId;
      }

      id = R.id.zhuyishixiang;
      LinearLayout zhuyishixiang = ViewBindings.findChildViewById(rootView, id);
      if (zhuyishixiang == null) {
        break missingId;
      }

      // The last four arguments reuse two found views: zhuyishixiang fills both zhuyishixiang and
      // precautions, and yinsizhengce fills both yinsizhengce and privacyPolicy. That is how
      // seventeen lookups supply nineteen view fields.
      return new ActivitySettingsBinding((RelativeLayout) rootView, account, datetime, feedback,
          finish, gif, hasUser, language, loading, login, loginout, noUser, outreport, sync,
          userIcon, username, yinsizhengce, zhuyishixiang, zhuyishixiang, yinsizhengce);
    }
    // Reached only after a break. getResourceName turns the int id into its package:type/name form
    // so the message names the missing view; it throws Resources.NotFoundException if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
