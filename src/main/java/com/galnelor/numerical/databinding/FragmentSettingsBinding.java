/*
 * Wraps the views of the fragment_settings layout, a RelativeLayout root with sixteen required
 * children, behind typed final fields. inflate creates the layout and hands it to bind, which
 * finds each child by ID in field order and throws NullPointerException naming the first ID that
 * is absent. The last seven fields get no lookup of their own; bind fills each with a view already
 * held in an earlier field, so both names reach the same widget.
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

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so a root of another type fails with
   * ClassCastException once the child lookups have passed.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final LinearLayout datetime;

  @NonNull
  public final LinearLayout feedback;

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

  /**
   * Filled from R.id.loginout; the field loginout further down is assigned this same view.
   */
  @NonNull
  public final LinearLayout loginOut;

  @NonNull
  public final TextView noUser;

  @NonNull
  public final LinearLayout outreport;

  @NonNull
  public final TextView tongbu;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final LinearLayout username;

  @NonNull
  public final LinearLayout yinsizhengce;

  @NonNull
  public final LinearLayout zhuyishixiang;

  /**
   * Alias fields from here to the end: loadingLayout is loading, loginLayout is noUser, userLayout
   * is hasUser, helloText is account, avatar is userIcon, loadingImage is gif and loginout is
   * loginOut. Each alias is declared with the same type as the field it repeats, which is what
   * lets bind pass the same local to both.
   */
  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final TextView loginLayout;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final TextView helloText;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView loadingImage;

  /**
   * Differs from loginOut only in letter case, and both hold the one view found under
   * R.id.loginout, so a change made through one name shows through the other.
   */
  @NonNull
  public final LinearLayout loginout;

  /**
   * Assigns each argument unchanged; calling it directly skips the ID checks that bind performs.
   */
  public FragmentSettingsBinding(@NonNull RelativeLayout rootView, @NonNull TextView account,
      @NonNull LinearLayout datetime, @NonNull LinearLayout feedback, @NonNull ImageView gif,
      @NonNull LinearLayout hasUser, @NonNull LinearLayout language,
      @NonNull RelativeLayout loading, @NonNull LinearLayout login, @NonNull LinearLayout loginOut,
      @NonNull TextView noUser, @NonNull LinearLayout outreport, @NonNull TextView tongbu,
      @NonNull ImageView userIcon, @NonNull LinearLayout username,
      @NonNull LinearLayout yinsizhengce, @NonNull LinearLayout zhuyishixiang,
      @NonNull RelativeLayout loadingLayout, @NonNull TextView loginLayout,
      @NonNull LinearLayout userLayout, @NonNull TextView helloText, @NonNull ImageView avatar,
      @NonNull ImageView loadingImage, @NonNull LinearLayout loginout) {
    this.rootView = rootView;
    this.account = account;
    this.datetime = datetime;
    this.feedback = feedback;
    this.gif = gif;
    this.hasUser = hasUser;
    this.language = language;
    this.loading = loading;
    this.login = login;
    this.loginOut = loginOut;
    this.noUser = noUser;
    this.outreport = outreport;
    this.tongbu = tongbu;
    this.userIcon = userIcon;
    this.username = username;
    this.yinsizhengce = yinsizhengce;
    this.zhuyishixiang = zhuyishixiang;
    this.loadingLayout = loadingLayout;
    this.loginLayout = loginLayout;
    this.userLayout = userLayout;
    this.helloText = helloText;
    this.avatar = avatar;
    this.loadingImage = loadingImage;
    this.loginout = loginout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the flag below decides; a true flag with a null
    // parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure message after the block names the view that was
    // not found.
    int id;
    // Each lookup either binds a local or breaks out. For example, if account through language are
    // found but loading is missing, the block exits with id set to R.id.loading and the six
    // earlier views are discarded.
    missingId: {
      id = R.id.account;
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
      LinearLayout loginOut = ViewBindings.findChildViewById(rootView, id);
      if (loginOut == null) {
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
      TextView tongbu = ViewBindings.findChildViewById(rootView, id);
      if (tongbu == null) {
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

      // Runs only after all sixteen lookups succeeded; the last seven arguments repeat earlier
      // locals to fill the alias fields.
      return new FragmentSettingsBinding((RelativeLayout) rootView, account, datetime, feedback,
          gif, hasUser, language, loading, login, loginOut, noUser, outreport, tongbu, userIcon,
          username, yinsizhengce, zhuyishixiang, loading, noUser, hasUser, account, userIcon,
          gif, loginOut);
    }
    // Converts the numeric ID into its resource name so the exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
