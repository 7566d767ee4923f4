/*
 * Shows a full-width popup with the current user's account, nickname and rounded avatar, and
 * offers logout or cancel. The user is read once from the HealthRecordRepository singleton when
 * the popup is built, so changes made later do not show in a popup that is already open. Logout
 * calls onLogout before dismissing, while cancel only dismisses. Because the popup is focusable
 * and touchable outside, a tap outside it or a back press closes it with no callback.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import com.galnelor.numerical.bean.User;
import com.galnelor.numerical.databinding.PopupWindowLoginOutBinding;
import com.galnelor.numerical.utils.HealthRecordRepository;
import com.galnelor.numerical.utils.HealthUtils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class LogoutPopup extends PopupWindow {
    public LogoutPopup(Activity context, LogoutListener listener) {
        PopupWindowLoginOutBinding binding = PopupWindowLoginOutBinding.inflate(context.getLayoutInflater());
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);

        User user = HealthRecordRepository.getInstance().getCurrentUser();
        binding.account.setText(user.getAccount());
        binding.nickname.setText(user.getNickName());
        // setPadding takes pixels, so this leaves a 2px margin around the avatar.
        binding.userIcon.setPadding(2, 2, 2, 2);
        // CenterCrop runs first so the image fills the view, and the RoundedCorners radius from
        // HealthUtils.dpToPx(30) is then cut from the cropped image.
        Glide.with(context).load(user.getIcon()).apply(
            new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(HealthUtils.dpToPx(30)))
        ).into(binding.userIcon);


        binding.logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener comes from the constructor argument and is called before the popup
                // goes away.
                listener.onLogout();
                dismiss();
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public interface LogoutListener {
        void onLogout();
    }
}
