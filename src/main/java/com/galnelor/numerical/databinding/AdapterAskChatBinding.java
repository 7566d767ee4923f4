/*
 * Holds the views of one adapter_ask_chat item, rooted at a LinearLayout. If a parent is passed
 * with attachToParent false, the item gets layout params from that container without being added
 * to it. Both inflate forms end in bind, which checks eleven children in a fixed order and throws
 * on the first missing one. Once built, the object only stores references.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;

public final class AdapterAskChatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView chatWait;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView copy;

  @NonNull
  public final LinearLayout copyOrShare;

  @NonNull
  public final LinearLayout lyChat;

  /**
   * Found under ly_try_again, and tryAgain under try_again, so the ids in a missing-view error
   * differ from these field names.
   */
  @NonNull
  public final LinearLayout lyTryAgain;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView tryAgain;

  public AdapterAskChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView chatWait,
      @NonNull TextView content, @NonNull LinearLayout contentLayout, @NonNull TextView copy,
      @NonNull LinearLayout copyOrShare, @NonNull LinearLayout lyChat,
      @NonNull LinearLayout lyTryAgain, @NonNull TextView name, @NonNull ImageView photo,
      @NonNull TextView share, @NonNull TextView tryAgain) {
    this.rootView = rootView;
    this.chatWait = chatWait;
    this.content = content;
    this.contentLayout = contentLayout;
    this.copy = copy;
    this.copyOrShare = copyOrShare;
    this.lyChat = lyChat;
    this.lyTryAgain = lyTryAgain;
    this.name = name;
    this.photo = photo;
    this.share = share;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAskChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAskChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. With attachToParent
    // true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.adapter_ask_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAskChatBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, and a null result breaks to the code after the block
    // with id still set. For example, if photo were absent, the first eight lookups pass, the
    // message carries photo's resource name, and share and tryAgain are never searched.
    missingId: {
      id = R.id.chat_wait;
      // Searches rootView's descendants rather than rootView itself and yields null when no view
      // has the id.
      ImageView chatWait = ViewBindings.findChildViewById(rootView, id);
      if (chatWait == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.copyOrShare;
      LinearLayout copyOrShare = ViewBindings.findChildViewById(rootView, id);
      if (copyOrShare == null) {
        break missingId;
      }

      id = R.id.lyChat;
      LinearLayout lyChat = ViewBindings.findChildViewById(rootView, id);
      if (lyChat == null) {
        break missingId;
      }

      id = R.id.ly_try_again;
      LinearLayout lyTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (lyTryAgain == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.try_again;
      TextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // Most of these arguments share the TextView or LinearLayout type, so their order must
      // follow the constructor's parameters; a swapped pair would compile and bind the wrong view.
      return new AdapterAskChatBinding((LinearLayout) rootView, chatWait, content, contentLayout,
          copy, copyOrShare, lyChat, lyTryAgain, name, photo, share, tryAgain);
    }
    // getResourceName gives the full package:type/name string of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
