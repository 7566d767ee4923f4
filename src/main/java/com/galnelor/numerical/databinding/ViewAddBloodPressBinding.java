/*
 * Maps the view_add_blood_press layout to one object that holds typed, non-null references to 34
 * child views under a LinearLayout root. Those children include three WheelViews, an EditText, a
 * NativeFrameLayout and grouped LinearLayout/ImageView rows. Both inflate overloads end in bind,
 * which looks up every child in a fixed order. It returns a binding only when all 34 are present,
 * so the constructor never receives a missing view. Field order, constructor parameter order and
 * lookup order all match, which keeps the long positional constructor call in bind readable and
 * checkable.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.galnelor.numerical.R;
import com.galnelor.numerical.adutils.natives.NativeFrameLayout;

public final class ViewAddBloodPressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The remaining fields each hold the child whose ID shares the field's name, except
   * stateInfoLayout and the three wheel fields, whose IDs are spelled differently.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout hand1;

  @NonNull
  public final LinearLayout hand2;

  @NonNull
  public final ImageView handIcon1;

  @NonNull
  public final ImageView handIcon2;

  @NonNull
  public final TextView handText1;

  @NonNull
  public final TextView handText2;

  /**
   * Typed as plain View, so bind accepts any view class for this ID and callers get only View
   * methods.
   */
  @NonNull
  public final View jieShao;

  /**
   * Bound from R.id.ly_stateInfo rather than an ID matching the field name; renaming either side
   * means updating the lookup in bind.
   */
  @NonNull
  public final LinearLayout stateInfoLayout;

  @NonNull
  public final LinearLayout medicine1;

  @NonNull
  public final LinearLayout medicine2;

  @NonNull
  public final ImageView medicineIcon1;

  @NonNull
  public final ImageView medicineIcon2;

  @NonNull
  public final LinearLayout mood1;

  @NonNull
  public final LinearLayout mood2;

  @NonNull
  public final LinearLayout mood3;

  @NonNull
  public final ImageView moodIcon1;

  @NonNull
  public final ImageView moodIcon2;

  @NonNull
  public final ImageView moodIcon3;

  /**
   * Declared as NativeFrameLayout, so the layout element for R.id.nativeFrameLayout must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NativeFrameLayout nativeFrameLayout;

  @NonNull
  public final LinearLayout position1;

  @NonNull
  public final LinearLayout position2;

  @NonNull
  public final LinearLayout position3;

  @NonNull
  public final ImageView positionIcon1;

  @NonNull
  public final ImageView positionIcon2;

  @NonNull
  public final ImageView positionIcon3;

  /**
   * The only editable text field in the layout; everything else shown here is a TextView, an
   * ImageView, a container or a WheelView.
   */
  @NonNull
  public final EditText remark;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView stateInfo;

  @NonNull
  public final TextView time;

  /**
   * The three WheelView fields come from IDs written with underscores (wheel_maibo, wheel_shusuo,
   * wheel_shuzhang), unlike their camel-case field names.
   */
  @NonNull
  public final WheelView wheelMaibo;

  @NonNull
  public final WheelView wheelShusuo;

  @NonNull
  public final WheelView wheelShuzhang;

  @NonNull
  public final ImageView youBiao;

  /**
   * Parameters are positional, and many share a type: swapping two LinearLayout or ImageView
   * arguments still compiles but binds the wrong views, so keep this order in step with the call
   * in bind.
   */
  public ViewAddBloodPressBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout hand1, @NonNull LinearLayout hand2, @NonNull ImageView handIcon1,
      @NonNull ImageView handIcon2, @NonNull TextView handText1, @NonNull TextView handText2,
      @NonNull View jieShao, @NonNull LinearLayout stateInfoLayout,
      @NonNull LinearLayout medicine1, @NonNull LinearLayout medicine2,
      @NonNull ImageView medicineIcon1, @NonNull ImageView medicineIcon2,
      @NonNull LinearLayout mood1, @NonNull LinearLayout mood2, @NonNull LinearLayout mood3,
      @NonNull ImageView moodIcon1, @NonNull ImageView moodIcon2, @NonNull ImageView moodIcon3,
      @NonNull NativeFrameLayout nativeFrameLayout, @NonNull LinearLayout position1,
      @NonNull LinearLayout position2, @NonNull LinearLayout position3,
      @NonNull ImageView positionIcon1, @NonNull ImageView positionIcon2,
      @NonNull ImageView positionIcon3, @NonNull EditText remark, @NonNull TextView state,
      @NonNull TextView stateInfo, @NonNull TextView time, @NonNull WheelView wheelMaibo,
      @NonNull WheelView wheelShusuo, @NonNull WheelView wheelShuzhang,
      @NonNull ImageView youBiao) {
    this.rootView = rootView;
    this.date = date;
    this.hand1 = hand1;
    this.hand2 = hand2;
    this.handIcon1 = handIcon1;
    this.handIcon2 = handIcon2;
    this.handText1 = handText1;
    this.handText2 = handText2;
    this.jieShao = jieShao;
    this.stateInfoLayout = stateInfoLayout;
    this.medicine1 = medicine1;
    this.medicine2 = medicine2;
    this.medicineIcon1 = medicineIcon1;
    this.medicineIcon2 = medicineIcon2;
    this.mood1 = mood1;
    this.mood2 = mood2;
    this.mood3 = mood3;
    this.moodIcon1 = moodIcon1;
    this.moodIcon2 = moodIcon2;
    this.moodIcon3 = moodIcon3;
    this.nativeFrameLayout = nativeFrameLayout;
    this.position1 = position1;
    this.position2 = position2;
    this.position3 = position3;
    this.positionIcon1 = positionIcon1;
    this.positionIcon2 = positionIcon2;
    this.positionIcon3 = positionIcon3;
    this.remark = remark;
    this.state = state;
    this.stateInfo = stateInfo;
    this.time = time;
    this.wheelMaibo = wheelMaibo;
    this.wheelShusuo = wheelShusuo;
    this.wheelShuzhang = wheelShuzhang;
    this.youBiao = youBiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddBloodPressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller is responsible for adding the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddBloodPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, leaving attachment to the explicit addView
    // below; attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.view_add_blood_press, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddBloodPressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom, and id is reassigned before each one; the first missing view
    // breaks out with id pointing at it, so if date and remark were both absent only date would be
    // reported.
    missingId: {
      id = R.id.date;
      // The result type is inferred from the assignment, so a view with this ID but of another
      // class causes ClassCastException here rather than a null and a break.
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.hand1;
      LinearLayout hand1 = ViewBindings.findChildViewById(rootView, id);
      if (hand1 == null) {
        break missingId;
      }

      id = R.id.hand2;
      LinearLayout hand2 = ViewBindings.findChildViewById(rootView, id);
      if (hand2 == null) {
        break missingId;
      }

      id = R.id.handIcon1;
      ImageView handIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (handIcon1 == null) {
        break missingId;
      }

      id = R.id.handIcon2;
      ImageView handIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (handIcon2 == null) {
        break missingId;
      }

      id = R.id.handText1;
      TextView handText1 = ViewBindings.findChildViewById(rootView, id);
      if (handText1 == null) {
        break missingId;
      }

      id = R.id.handText2;
      TextView handText2 = ViewBindings.findChildViewById(rootView, id);
      if (handText2 == null) {
        break missingId;
      }

      id = R.id.jieShao;
      // The lookup is untyped for this ID, so any view class in the layout satisfies it.
      View jieShao = ViewBindings.findChildViewById(rootView, id);
      if (jieShao == null) {
        break missingId;
      }

      id = R.id.ly_stateInfo;
      // The field is named stateInfoLayout, but the layout ID looked up here is ly_stateInfo.
      LinearLayout stateInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateInfoLayout == null) {
        break missingId;
      }

      id = R.id.medicine1;
      LinearLayout medicine1 = ViewBindings.findChildViewById(rootView, id);
      if (medicine1 == null) {
        break missingId;
      }

      id = R.id.medicine2;
      LinearLayout medicine2 = ViewBindings.findChildViewById(rootView, id);
      if (medicine2 == null) {
        break missingId;
      }

      id = R.id.medicineIcon1;
      ImageView medicineIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (medicineIcon1 == null) {
        break missingId;
      }

      id = R.id.medicineIcon2;
      ImageView medicineIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (medicineIcon2 == null) {
        break missingId;
      }

      id = R.id.mood1;
      LinearLayout mood1 = ViewBindings.findChildViewById(rootView, id);
      if (mood1 == null) {
        break missingId;
      }

      id = R.id.mood2;
      LinearLayout mood2 = ViewBindings.findChildViewById(rootView, id);
      if (mood2 == null) {
        break missingId;
      }

      id = R.id.mood3;
      LinearLayout mood3 = ViewBindings.findChildViewById(rootView, id);
      if (mood3 == null) {
        break missingId;
      }

      id = R.id.moodIcon1;
      ImageView moodIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (moodIcon1 == null) {
        break missingId;
      }

      id = R.id.moodIcon2;
      ImageView moodIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (moodIcon2 == null) {
        break missingId;
      }

      id = R.id.moodIcon3;
      ImageView moodIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (moodIcon3 == null) {
        break missingId;
      }

      id = R.id.nativeFrameLayout;
      // Same inferred-cast rule: if the layout uses a plain FrameLayout for this ID, this line
      // throws ClassCastException instead of reaching the missing-ID message.
      NativeFrameLayout nativeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeFrameLayout == null) {
        break missingId;
      }

      id = R.id.position1;
      LinearLayout position1 = ViewBindings.findChildViewById(rootView, id);
      if (position1 == null) {
        break missingId;
      }

      id = R.id.position2;
      LinearLayout position2 = ViewBindings.findChildViewById(rootView, id);
      if (position2 == null) {
        break missingId;
      }

      id = R.id.position3;
      LinearLayout position3 = ViewBindings.findChildViewById(rootView, id);
      if (position3 == null) {
        break missingId;
      }

      id = R.id.positionIcon1;
      ImageView positionIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (positionIcon1 == null) {
        break missingId;
      }

      id = R.id.positionIcon2;
      ImageView positionIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (positionIcon2 == null) {
        break missingId;
      }

      id = R.id.positionIcon3;
      ImageView positionIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (positionIcon3 == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.stateInfo;
      TextView stateInfo = ViewBindings.findChildViewById(rootView, id);
      if (stateInfo == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.wheel_maibo;
      // These three wheel lookups use the underscore IDs, which differ from the field names.
      WheelView wheelMaibo = ViewBindings.findChildViewById(rootView, id);
      if (wheelMaibo == null) {
        break missingId;
      }

      id = R.id.wheel_shusuo;
      WheelView wheelShusuo = ViewBindings.findChildViewById(rootView, id);
      if (wheelShusuo == null) {
        break missingId;
      }

      id = R.id.wheel_shuzhang;
      WheelView wheelShuzhang = ViewBindings.findChildViewById(rootView, id);
      if (wheelShuzhang == null) {
        break missingId;
      }

      id = R.id.youBiao;
      ImageView youBiao = ViewBindings.findChildViewById(rootView, id);
      if (youBiao == null) {
        break missingId;
      }

      // Argument order here mirrors the constructor signature one-for-one; the root cast requires
      // view_add_blood_press to have a LinearLayout root.
      return new ViewAddBloodPressBinding((LinearLayout) rootView, date, hand1, hand2, handIcon1,
          handIcon2, handText1, handText2, jieShao, stateInfoLayout, medicine1, medicine2,
          medicineIcon1, medicineIcon2, mood1, mood2, mood3, moodIcon1, moodIcon2, moodIcon3,
          nativeFrameLayout, position1, position2, position3, positionIcon1, positionIcon2,
          positionIcon3, remark, state, stateInfo, time, wheelMaibo, wheelShusuo, wheelShuzhang,
          youBiao);
    }
    // Reached only through a break, with id naming the first child not found; getResourceName
    // gives the package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
