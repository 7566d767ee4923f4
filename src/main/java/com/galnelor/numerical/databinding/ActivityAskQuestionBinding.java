/*
 * Binds the activity_ask_question layout to nine typed child fields under a SafeLinear root.
 * inflate creates the tree and calls bind, which looks up each child by id in order. bind either
 * builds the binding or throws an exception naming the first id it cannot find. Several fields
 * carry names that differ from their layout ids.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;
import com.galnelor.numerical.adutils.natives.NativeFrameLayout;
import com.galnelor.numerical.views.SafeLinear;

public final class ActivityAskQuestionBinding implements ViewBinding {
    /**
     * bind casts the incoming root to SafeLinear, which fails with ClassCastException for any
     * other root class.
     */
    @NonNull
    public final SafeLinear rootView;

    /**
     * Found under R.id.chat_stop.
     */
    @NonNull
    public final TextView chatStopText;
    @NonNull
    public final ImageView closeButton;
    /**
     * Found under R.id.editText.
     */
    @NonNull
    public final EditText inputEditText;
    /**
     * Found under R.id.jingGao.
     */
    @NonNull
    public final ImageView warningIcon;
    @NonNull
    public final NativeFrameLayout nativeFrameLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView regenerateButton;
    @NonNull
    public final ImageView sendButton;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments after rootView come in the same order bind looks the views up, and the return in
     * bind must keep that order.
     */
    public ActivityAskQuestionBinding(@NonNull SafeLinear rootView, @NonNull TextView chatStopText,
            @NonNull ImageView closeButton, @NonNull EditText inputEditText,
            @NonNull ImageView warningIcon, @NonNull NativeFrameLayout nativeFrameLayout,
            @NonNull RecyclerView recyclerView, @NonNull TextView regenerateButton,
            @NonNull ImageView sendButton, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.chatStopText = chatStopText;
        this.closeButton = closeButton;
        this.inputEditText = inputEditText;
        this.warningIcon = warningIcon;
        this.nativeFrameLayout = nativeFrameLayout;
        this.recyclerView = recyclerView;
        this.regenerateButton = regenerateButton;
        this.sendButton = sendButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public SafeLinear getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root itself; a given parent only
        // provides layout params.
        View root = inflater.inflate(R.layout.activity_ask_question, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAskQuestionBinding bind(@NonNull View rootView) {
        int id;
        // On the first null lookup the block is left with id still naming that view, and the code
        // after the block turns it into the exception. Lookups run in the order written.
        missingId: {
            id = R.id.chat_stop;
            TextView chatStopText = ViewBindings.findChildViewById(rootView, id);
            if (chatStopText == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.editText;
            EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) {
                break missingId;
            }

            id = R.id.jingGao;
            ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
            if (warningIcon == null) {
                break missingId;
            }

            id = R.id.nativeFrameLayout;
            NativeFrameLayout nativeFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nativeFrameLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The regenerate and send ids are stored as regenerateButton and sendButton.
            id = R.id.regenerate;
            TextView regenerateButton = ViewBindings.findChildViewById(rootView, id);
            if (regenerateButton == null) {
                break missingId;
            }

            id = R.id.send;
            ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ActivityAskQuestionBinding((SafeLinear) rootView, chatStopText, closeButton,
                    inputEditText, warningIcon, nativeFrameLayout, recyclerView, regenerateButton,
                    sendButton, titleText);
        }
        // Example: with R.id.recyclerView absent, the five lookups before it succeed and id stays
        // R.id.recyclerView. The message becomes "Missing required view with ID:" plus its full
        // name, in the form package:id/recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
