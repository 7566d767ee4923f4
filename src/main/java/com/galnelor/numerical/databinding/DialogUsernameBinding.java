/*
 * Wraps the inflated dialog_username layout and exposes its text input and submit text. The
 * inflate overloads build the view tree and pass its root to bind. bind looks up both children by
 * id and fails with the name of the first one that is absent.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;

/**
 * Binding for dialog_username.
 */
public final class DialogUsernameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView submitText;

  public DialogUsernameBinding(@NonNull LinearLayout rootView, @NonNull EditText nameInput,
      @NonNull TextView submitText) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout params. addView then
    // attaches it, so a null parent with attachToParent true fails.
    View root = inflater.inflate(R.layout.dialog_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUsernameBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used for all the lookups below.
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id on the view
    // that was not found. If nickname is present but submit is not, the message names submit.
    missingId: {
      id = R.id.nickname;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      return new DialogUsernameBinding((LinearLayout) rootView, nameInput, submitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
