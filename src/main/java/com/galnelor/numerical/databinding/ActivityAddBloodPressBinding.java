/*
 * Binds the views of the activity_add_blood_press layout to typed final fields, so callers reach
 * them without repeated lookups. inflate builds the view tree from that layout and hands its root
 * to bind. bind looks up 39 views by id in a fixed order and passes them to the constructor, and
 * getRoot then returns the root RelativeLayout. bind fails with a NullPointerException naming the
 * first id it cannot find, so every id it checks must exist under the root. The ten fields mood1
 * through medicine2 get no lookups of their own; they reuse the objects already found for the
 * Layout fields.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.galnelor.numerical.R;
import com.galnelor.numerical.adutils.natives.NativeFrameLayout;

public final class ActivityAddBloodPressBinding implements ViewBinding {
   /**
    * The layout's root view, cast from the view given to bind; getRoot returns this same object.
    */
   @NonNull
   public final RelativeLayout rootLayout;

   /**
    * Bound to R.id.close, the first id bind checks, so a layout missing it fails before any other
    * lookup.
    */
   @NonNull
   public final ImageView closeIcon;

   /**
    * dateText and deleteText come from R.id.date and R.id.delete.
    */
   @NonNull
   public final TextView dateText;

   @NonNull
   public final TextView deleteText;

   /**
    * Found under R.id.hand1 and stored twice, because bind also passes this object as hand1. The
    * two fields are the same view.
    */
   @NonNull
   public final LinearLayout hand1Layout;

   @NonNull
   public final LinearLayout hand2Layout;

   /**
    * handIcon1 and handIcon2 come from R.id.handIcon1 and R.id.handIcon2, looked up separately
    * from the hand1 and hand2 layouts.
    */
   @NonNull
   public final ImageView handIcon1;

   @NonNull
   public final ImageView handIcon2;

   /**
    * handText1 and handText2 come from R.id.handText1 and R.id.handText2.
    */
   @NonNull
   public final TextView handText1;

   @NonNull
   public final TextView handText2;

   /**
    * Held as a plain View, so bind accepts any view type under R.id.jieShao with no cast.
    */
   @NonNull
   public final View jieShaoView;

   /**
    * Bound to R.id.ly_stateInfo; its TextView counterpart stateInfoText comes from R.id.stateInfo.
    */
   @NonNull
   public final LinearLayout stateInfoLayout;

   /**
    * From R.id.medicine1, and also exposed as medicine1.
    */
   @NonNull
   public final LinearLayout medicine1Layout;

   @NonNull
   public final LinearLayout medicine2Layout;

   /**
    * From R.id.medicineIcon1 and R.id.medicineIcon2.
    */
   @NonNull
   public final ImageView medicineIcon1;

   @NonNull
   public final ImageView medicineIcon2;

   /**
    * mood1Layout to mood3Layout come from R.id.mood1 to R.id.mood3 and are the same objects as
    * mood1 to mood3.
    */
   @NonNull
   public final LinearLayout mood1Layout;

   @NonNull
   public final LinearLayout mood2Layout;

   @NonNull
   public final LinearLayout mood3Layout;

   /**
    * moodIcon1 to moodIcon3 come from the ids of the same names and are looked up apart from the
    * mood layouts and their aliases.
    */
   @NonNull
   public final ImageView moodIcon1;

   @NonNull
   public final ImageView moodIcon2;

   @NonNull
   public final ImageView moodIcon3;

   /**
    * Looked up under R.id.nativeFrameLayout and cast to the app's NativeFrameLayout. A view of
    * another type under that id makes bind throw ClassCastException instead of the
    * NullPointerException used for missing ids.
    */
   @NonNull
   public final NativeFrameLayout nativeFrameLayout;

   /**
    * position1Layout to position3Layout come from R.id.position1 to R.id.position3 and are aliased
    * by position1 to position3.
    */
   @NonNull
   public final LinearLayout position1Layout;

   @NonNull
   public final LinearLayout position2Layout;

   @NonNull
   public final LinearLayout position3Layout;

   /**
    * positionIcon1 to positionIcon3 likewise come from the ids of the same names.
    */
   @NonNull
   public final ImageView positionIcon1;

   @NonNull
   public final ImageView positionIcon2;

   @NonNull
   public final ImageView positionIcon3;

   /**
    * An EditText bound to R.id.remark, the only editable text type among the bound views.
    */
   @NonNull
   public final EditText remarkText;

   /**
    * saveButton and save1Button are TextViews from R.id.save and R.id.save1.
    */
   @NonNull
   public final TextView saveButton;

   @NonNull
   public final TextView save1Button;

   /**
    * stateText comes from R.id.state and stateInfoText from R.id.stateInfo.
    */
   @NonNull
   public final TextView stateText;

   @NonNull
   public final TextView stateInfoText;

   /**
    * timeText and titleText come from R.id.time and R.id.title.
    */
   @NonNull
   public final TextView timeText;

   @NonNull
   public final TextView titleText;

   /**
    * The three WheelViews come from R.id.wheel_maibo, R.id.wheel_shusuo and R.id.wheel_shuzhang,
    * using the wheelview library's widget.
    */
   @NonNull
   public final WheelView maiboWheel;

   @NonNull
   public final WheelView shusuoWheel;

   @NonNull
   public final WheelView shuzhangWheel;

   /**
    * Bound to R.id.youBiao, the last id bind checks, so this lookup runs only when every earlier
    * lookup succeeded.
    */
   @NonNull
   public final ImageView youBiaoIcon;

   /**
    * mood1 through medicine2 have no lookups of their own. For these ten parameters bind passes
    * again mood1Layout to mood3Layout, hand1Layout, hand2Layout, position1Layout to
    * position3Layout, medicine1Layout and medicine2Layout. Each pair therefore names one view, and
    * changing one changes the other.
    */
   @NonNull
   public final LinearLayout mood1;

   @NonNull
   public final LinearLayout mood2;

   @NonNull
   public final LinearLayout mood3;

   @NonNull
   public final LinearLayout hand1;

   @NonNull
   public final LinearLayout hand2;

   @NonNull
   public final LinearLayout position1;

   @NonNull
   public final LinearLayout position2;

   @NonNull
   public final LinearLayout position3;

   @NonNull
   public final LinearLayout medicine1;

   @NonNull
   public final LinearLayout medicine2;

   /**
    * Stores each argument unchanged, in parameter order. bind's argument list must line up
    * positionally with these 50 parameters, because many share a type and a swapped pair would
    * still compile.
    */
   public ActivityAddBloodPressBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView closeIcon, @NonNull TextView dateText, @NonNull TextView deleteText, @NonNull LinearLayout hand1Layout, @NonNull LinearLayout hand2Layout, @NonNull ImageView handIcon1, @NonNull ImageView handIcon2, @NonNull TextView handText1, @NonNull TextView handText2, @NonNull View jieShaoView, @NonNull LinearLayout stateInfoLayout, @NonNull LinearLayout medicine1Layout, @NonNull LinearLayout medicine2Layout, @NonNull ImageView medicineIcon1, @NonNull ImageView medicineIcon2, @NonNull LinearLayout mood1Layout, @NonNull LinearLayout mood2Layout, @NonNull LinearLayout mood3Layout, @NonNull ImageView moodIcon1, @NonNull ImageView moodIcon2, @NonNull ImageView moodIcon3, @NonNull NativeFrameLayout nativeFrameLayout, @NonNull LinearLayout position1Layout, @NonNull LinearLayout position2Layout, @NonNull LinearLayout position3Layout, @NonNull ImageView positionIcon1, @NonNull ImageView positionIcon2, @NonNull ImageView positionIcon3, @NonNull EditText remarkText, @NonNull TextView saveButton, @NonNull TextView save1Button, @NonNull TextView stateText, @NonNull TextView stateInfoText, @NonNull TextView timeText, @NonNull TextView titleText, @NonNull WheelView maiboWheel, @NonNull WheelView shusuoWheel, @NonNull WheelView shuzhangWheel, @NonNull ImageView youBiaoIcon, @NonNull LinearLayout mood1, @NonNull LinearLayout mood2, @NonNull LinearLayout mood3, @NonNull LinearLayout hand1, @NonNull LinearLayout hand2, @NonNull LinearLayout position1, @NonNull LinearLayout position2, @NonNull LinearLayout position3, @NonNull LinearLayout medicine1, @NonNull LinearLayout medicine2) {
      this.rootLayout = rootLayout;
      this.closeIcon = closeIcon;
      this.dateText = dateText;
      this.deleteText = deleteText;
      this.hand1Layout = hand1Layout;
      this.hand2Layout = hand2Layout;
      this.handIcon1 = handIcon1;
      this.handIcon2 = handIcon2;
      this.handText1 = handText1;
      this.handText2 = handText2;
      this.jieShaoView = jieShaoView;
      this.stateInfoLayout = stateInfoLayout;
      this.medicine1Layout = medicine1Layout;
      this.medicine2Layout = medicine2Layout;
      this.medicineIcon1 = medicineIcon1;
      this.medicineIcon2 = medicineIcon2;
      this.mood1Layout = mood1Layout;
      this.mood2Layout = mood2Layout;
      this.mood3Layout = mood3Layout;
      this.moodIcon1 = moodIcon1;
      this.moodIcon2 = moodIcon2;
      this.moodIcon3 = moodIcon3;
      this.nativeFrameLayout = nativeFrameLayout;
      this.position1Layout = position1Layout;
      this.position2Layout = position2Layout;
      this.position3Layout = position3Layout;
      this.positionIcon1 = positionIcon1;
      this.positionIcon2 = positionIcon2;
      this.positionIcon3 = positionIcon3;
      this.remarkText = remarkText;
      this.saveButton = saveButton;
      this.save1Button = save1Button;
      this.stateText = stateText;
      this.stateInfoText = stateInfoText;
      this.timeText = timeText;
      this.titleText = titleText;
      this.maiboWheel = maiboWheel;
      this.shusuoWheel = shusuoWheel;
      this.shuzhangWheel = shuzhangWheel;
      this.youBiaoIcon = youBiaoIcon;
      this.mood1 = mood1;
      this.mood2 = mood2;
      this.mood3 = mood3;
      this.hand1 = hand1;
      this.hand2 = hand2;
      this.position1 = position1;
      this.position2 = position2;
      this.position3 = position3;
      this.medicine1 = medicine1;
      this.medicine2 = medicine2;
   }

   @NonNull
   public static ActivityAddBloodPressBinding bind(@NonNull View rootView) {
      // id is reused for every lookup so that, when a lookup returns null, it still holds the id
      // that failed and the code after the nested ifs can report it.
      int id = R.id.close;
      // ViewBindings.findChildViewById searches below rootView. A null result for any id skips
      // every deeper block and falls through to the exception.
      ImageView closeIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (closeIcon != null) {
         id = R.id.date;
         TextView dateText = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (dateText != null) {
            id = R.id.delete;
            TextView deleteText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (deleteText != null) {
               id = R.id.hand1;
               LinearLayout hand1Layout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
               if (hand1Layout != null) {
                  id = R.id.hand2;
                  LinearLayout hand2Layout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                  if (hand2Layout != null) {
                     id = R.id.handIcon1;
                     ImageView handIcon1 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                     if (handIcon1 != null) {
                        id = R.id.handIcon2;
                        ImageView handIcon2 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                        if (handIcon2 != null) {
                           id = R.id.handText1;
                           TextView handText1 = (TextView)ViewBindings.findChildViewById(rootView, id);
                           if (handText1 != null) {
                              id = R.id.handText2;
                              TextView handText2 = (TextView)ViewBindings.findChildViewById(rootView, id);
                              if (handText2 != null) {
                                 id = R.id.jieShao;
                                 // No cast here, since the field's type is View.
                                 View jieShaoView = ViewBindings.findChildViewById(rootView, id);
                                 if (jieShaoView != null) {
                                    id = R.id.ly_stateInfo;
                                    LinearLayout stateInfoLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                    if (stateInfoLayout != null) {
                                       id = R.id.medicine1;
                                       LinearLayout medicine1Layout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                       if (medicine1Layout != null) {
                                          id = R.id.medicine2;
                                          LinearLayout medicine2Layout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                          if (medicine2Layout != null) {
                                             id = R.id.medicineIcon1;
                                             ImageView medicineIcon1 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                             if (medicineIcon1 != null) {
                                                id = R.id.medicineIcon2;
                                                ImageView medicineIcon2 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                if (medicineIcon2 != null) {
                                                   id = R.id.mood1;
                                                   LinearLayout mood1Layout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                   if (mood1Layout != null) {
                                                      id = R.id.mood2;
                                                      LinearLayout mood2Layout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                      if (mood2Layout != null) {
                                                         id = R.id.mood3;
                                                         LinearLayout mood3Layout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                         if (mood3Layout != null) {
                                                            id = R.id.moodIcon1;
                                                            ImageView moodIcon1 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                            if (moodIcon1 != null) {
                                                               id = R.id.moodIcon2;
                                                               ImageView moodIcon2 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                               if (moodIcon2 != null) {
                                                                  id = R.id.moodIcon3;
                                                                  ImageView moodIcon3 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                                  if (moodIcon3 != null) {
                                                                     id = R.id.nativeFrameLayout;
                                                                     // A missing view yields null and leads to the
                                                                     // NullPointerException below. A view of a different
                                                                     // type under the id throws ClassCastException at
                                                                     // this cast, before the null check runs.
                                                                     NativeFrameLayout nativeFrameLayout = (NativeFrameLayout)ViewBindings.findChildViewById(rootView, id);
                                                                     if (nativeFrameLayout != null) {
                                                                        id = R.id.position1;
                                                                        LinearLayout position1Layout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                        if (position1Layout != null) {
                                                                           id = R.id.position2;
                                                                           LinearLayout position2Layout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                           if (position2Layout != null) {
                                                                              id = R.id.position3;
                                                                              LinearLayout position3Layout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                              if (position3Layout != null) {
                                                                                 id = R.id.positionIcon1;
                                                                                 ImageView positionIcon1 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                                                 if (positionIcon1 != null) {
                                                                                    id = R.id.positionIcon2;
                                                                                    ImageView positionIcon2 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                                                    if (positionIcon2 != null) {
                                                                                       id = R.id.positionIcon3;
                                                                                       ImageView positionIcon3 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                                                       if (positionIcon3 != null) {
                                                                                          id = R.id.remark;
                                                                                          // The view under R.id.remark must be an EditText or
                                                                                          // a subclass for this cast to pass.
                                                                                          EditText remarkText = (EditText)ViewBindings.findChildViewById(rootView, id);
                                                                                          if (remarkText != null) {
                                                                                             id = R.id.save;
                                                                                             TextView saveButton = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                             if (saveButton != null) {
                                                                                                id = R.id.save1;
                                                                                                TextView save1Button = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                if (save1Button != null) {
                                                                                                   id = R.id.state;
                                                                                                   TextView stateText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                   if (stateText != null) {
                                                                                                      id = R.id.stateInfo;
                                                                                                      TextView stateInfoText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                      if (stateInfoText != null) {
                                                                                                         id = R.id.time;
                                                                                                         TextView timeText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                         if (timeText != null) {
                                                                                                            id = R.id.title;
                                                                                                            TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (titleText != null) {
                                                                                                               // The three wheel lookups run in the order maibo,
                                                                                                               // shusuo, shuzhang; the first missing one is the id
                                                                                                               // reported.
                                                                                                               id = R.id.wheel_maibo;
                                                                                                               WheelView maiboWheel = (WheelView)ViewBindings.findChildViewById(rootView, id);
                                                                                                               if (maiboWheel != null) {
                                                                                                                  id = R.id.wheel_shusuo;
                                                                                                                  WheelView shusuoWheel = (WheelView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                  if (shusuoWheel != null) {
                                                                                                                     id = R.id.wheel_shuzhang;
                                                                                                                     WheelView shuzhangWheel = (WheelView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                     if (shuzhangWheel != null) {
                                                                                                                        id = R.id.youBiao;
                                                                                                                        ImageView youBiaoIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (youBiaoIcon != null) {
                                                                                                                           // Every lookup succeeded. rootView is cast to
                                                                                                                           // RelativeLayout here, so a layout whose root is
                                                                                                                           // another type fails with ClassCastException even
                                                                                                                           // though all children were found. The last ten
                                                                                                                           // arguments repeat the Layout views for the alias
                                                                                                                           // fields.
                                                                                                                           return new ActivityAddBloodPressBinding((RelativeLayout)rootView, closeIcon, dateText, deleteText, hand1Layout, hand2Layout, handIcon1, handIcon2, handText1, handText2, jieShaoView, stateInfoLayout, medicine1Layout, medicine2Layout, medicineIcon1, medicineIcon2, mood1Layout, mood2Layout, mood3Layout, moodIcon1, moodIcon2, moodIcon3, nativeFrameLayout, position1Layout, position2Layout, position3Layout, positionIcon1, positionIcon2, positionIcon3, remarkText, saveButton, save1Button, stateText, stateInfoText, timeText, titleText, maiboWheel, shusuoWheel, shuzhangWheel, youBiaoIcon, mood1Layout, mood2Layout, mood3Layout, hand1Layout, hand2Layout, position1Layout, position2Layout, position3Layout, medicine1Layout, medicine2Layout);
                                                                                                                        }
                                                                                                                     }
                                                                                                                  }
                                                                                                               }
                                                                                                            }
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null, and id is that lookup's id. For example, if
      // hand1 is found but R.id.hand2 is absent, id was last set to R.id.hand2 and the message
      // ends with hand2's full resource name. getResourceName throws Resources.NotFoundException
      // if id is not a known resource.
      String resourceName = rootView.getResources().getResourceName(id);
      // An unchecked exception, so callers of bind and inflate are not forced to catch it.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ActivityAddBloodPressBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent the layout is inflated unattached. LayoutInflater then has no parent to
      // build the root's layout params from, so the root's layout_ attributes are not applied.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityAddBloodPressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Always inflates with attachToRoot false, so the call returns the layout's own root rather
      // than parent; parent, when given, still supplies layout params.
      View root = inflater.inflate(R.layout.activity_add_blood_press, parent, false);
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      if (attachToParent) {
         parent.addView(root);
      }

      // bind runs after any attach, on the same root, so a missing id throws even though the view
      // may already be in parent.
      return bind(root);
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      // The same object bind received as rootView.
      return this.rootLayout;
   }
}
