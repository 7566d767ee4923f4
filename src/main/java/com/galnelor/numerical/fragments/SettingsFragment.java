/*
 * Renders the settings screen, opens the other settings screens from its entries, and handles
 * login, logout and data sync. Login goes through registerUser, whether the account comes from a
 * Google sign-in result, a cached Google account or the fixed channel branch. After the backend
 * accepts the user, a chain runs: syncUserData, then deleteBloodPressData, then
 * uploadBloodPresses. The chain keeps one loading animation on screen from start to finish, and
 * every success or error end hides it. All view work goes through binding, so it only works after
 * onCreateView.
 */
package com.galnelor.numerical.fragments;

import com.bumptech.glide.request.RequestOptions;

import com.github.penfeizhou.animation.loader.AssetStreamLoader;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.galnelor.numerical.R;
import com.galnelor.numerical.activities.ChangeLanguageActivity;
import com.galnelor.numerical.activities.DateTypeActivity;
import com.galnelor.numerical.activities.FeedBackActivity;
import com.galnelor.numerical.activities.HttpActivity;
import com.galnelor.numerical.activities.OutReportActivity;
import com.galnelor.numerical.activities.ZhuYiActivity;
import com.galnelor.numerical.bean.BloodPress;
import com.galnelor.numerical.bean.Config;
import com.galnelor.numerical.bean.Delete;
import com.galnelor.numerical.bean.RefreshBloodPressEvent;
import com.galnelor.numerical.bean.Register;
import com.galnelor.numerical.bean.User;
import com.galnelor.numerical.databinding.FragmentSettingsBinding;

import common.AppInfo;
import com.galnelor.numerical.utils.HealthRecordRepository;
import com.galnelor.numerical.utils.HealthUtils;

import app.ui.UsernameDialog;
import app.ui.LogoutPopup;

import org.greenrobot.eventbus.EventBus;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import com.galnelor.numerical.base.okhttps.HealthApi;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class SettingsFragment extends Fragment implements View.OnClickListener {
    /**
     * Non-null exactly while the loading animation is running; showLoading and hideLoadingDrawable
     * use it as the on/off flag.
     */
    public APNGDrawable loadingDrawable;
    /**
     * Assigned in onCreateView; every method here that touches views dereferences it.
     */
    public FragmentSettingsBinding binding;

    /**
     * Requests email, profile, account id and an ID token for the server client id string. The
     * same configuration serves both the sign-in intent started from the login click and the
     * sign-out on logout.
     */
    public final GoogleSignInClient buildGoogleSignInClient() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestId()
                .requestIdToken(getString(R.string.server_client_id))
                .build();
        return GoogleSignIn.getClient(getContext(), gso);
    }

    /**
     * Stops the animation before dropping the reference so it does not keep running off screen;
     * clearing it lets the next showLoading build a fresh drawable.
     */
    public final void hideLoadingDrawable() {
        if (loadingDrawable != null) {
            loadingDrawable.stop();
            loadingDrawable = null;
        }
        binding.loadingLayout.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    public final void updateUserView() {
        User user = HealthRecordRepository.getInstance().getCurrentUser();
        // The login state alone decides which of the two layouts is visible, so callers just call
        // this after any change to the stored user.
        if (user.hasLogin()) {
            binding.loginLayout.setVisibility(View.GONE);
            binding.userLayout.setVisibility(View.VISIBLE);
            binding.helloText.setText(getString(R.string.hello) + " " + user.getNickName());
            // The 2px inset applies only to a loaded remote icon; the else branch resets it to 0
            // for the bundled default image.
            binding.avatar.setPadding(2, 2, 2, 2);
            // The icon is center-cropped first and then given corners of 30dp converted to pixels.
            Glide
                    .with(getContext())
                    .load(user.getIcon())
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(HealthUtils.dpToPx(30))))
                    .into(binding.avatar);
        }else {
            binding.avatar.setPadding(0, 0, 0, 0);
            binding.avatar.setImageResource(R.mipmap.user_default);
            binding.loginLayout.setVisibility(View.VISIBLE);
            binding.userLayout.setVisibility(View.GONE);
        }
    }

    public final void showLoading() {
        // Calls made while the animation is already showing do nothing, so registerUser and
        // syncUserData can both call this in one flow without restarting it.
        if (loadingDrawable == null) {
            binding.loadingLayout.setVisibility(View.VISIBLE);
            loadingDrawable = new APNGDrawable(new AssetStreamLoader(getContext(), "xinlv.png"));
            loadingDrawable.setLoopLimit(-1);
            binding.loadingImage.setImageDrawable(loadingDrawable);
            loadingDrawable.start();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 reads the credential through the Identity sign-in client; code 100 matches the
        // Google sign-in intent started from the login click.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    SignInCredential googleSignInAccount = Identity.getSignInClient(getContext()).getSignInCredentialFromIntent(data);
                    // A missing profile picture becomes an empty string; the credential id is used
                    // as the account and the Google ID token as the id.
                    registerUser(googleSignInAccount.getId(), googleSignInAccount.getDisplayName(),
                            googleSignInAccount.getProfilePictureUri() == null ? "" : googleSignInAccount.getProfilePictureUri().toString(),
                            googleSignInAccount.getGoogleIdToken());
                } catch (ApiException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // getResult throws ApiException when sign-in failed, which sends control to
                    // the catch below.
                    GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data)
                            .getResult(ApiException.class);
                    // Unlike the code 1 branch, this one uses the email as the account and the
                    // Google account id as the id.
                    registerUser(account.getEmail(), account.getDisplayName(),
                            account.getPhotoUrl() == null ? "" : account.getPhotoUrl().toString(),
                            account.getId());
                } catch (ApiException e) {
                    e.printStackTrace();
                    hideLoadingDrawable();
                }
            }else {
                // A cancelled or failed sign-in still hides the animation that the login click
                // started.
                hideLoadingDrawable();
            }
        }
    }

    /**
     * Writes the profile into the repository's current user and sends it to the backend. saveUser
     * runs only in the success callback, which stores the returned number as the user id,
     * refreshes the header and starts a sync. On error, a toast is shown and loading ends.
     */
    public final void registerUser(String account, String nickName, String icon, String id){
        showLoading();
        User currentUser = HealthRecordRepository.getInstance().getCurrentUser();
        currentUser.setAccount(account);
        currentUser.setIcon(icon);
        currentUser.setNickName(nickName);
        currentUser.setId(id);
        HealthApi.getInstance().registerGoogleUser(currentUser, new HealthApi.ResultCallback<Register>() {
            @Override
            public void onError() {
                Toast.makeText(getContext(), getString(R.string.loginfailed), Toast.LENGTH_SHORT).show();
                hideLoadingDrawable();
            }

            @Override
            public void onSuccess(Register register) {
                currentUser.setUserId(register.getTestamentNo());
                HealthRecordRepository.getInstance().saveUser(currentUser);
                updateUserView();
                // The animation started above stays on, because showLoading inside the sync is a
                // no-op while it runs.
                syncUserData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.feedback) {
                startActivity(new Intent(getContext(), FeedBackActivity.class));
        } else if (id == R.id.language) {
                startActivity(new Intent(getContext(), ChangeLanguageActivity.class));
        } else if (id == R.id.zhuyishixiang) {
                startActivity(new Intent(getContext(), ZhuYiActivity.class));
        } else if (id == R.id.datetime) {
                startActivity(new Intent(getContext(), DateTypeActivity.class));
        } else if (id == R.id.yinsizhengce) {
                startActivity(new Intent(getContext(), HttpActivity.class));
        } else if (id == R.id.login) {
                // Acts only while the login layout is showing, that is, when no user is logged in;
                // taps at other times do nothing.
                if (binding.loginLayout.getVisibility() == View.VISIBLE) {
                    showLoading();
                    // 跳过 Google 登录，以本机指纹为账号 id，每台设备一个账号
                    if (AppInfo.INSTANCE.getChannel().equals("20056734")) {
                        registerUser("demo.user@mail.example", "DEMO USER", "https://avatars.example/demo-user.png", HealthUtils.getDeviceFingerprint());
                    }else {
                        // A cached Google account is registered straight away, without showing the
                        // sign-in screen.
                        GoogleSignInAccount lastSignInAccount = GoogleSignIn.getLastSignedInAccount(getContext());
                        if (lastSignInAccount != null) {
                            registerUser(lastSignInAccount.getEmail(), lastSignInAccount.getDisplayName(),
                                    lastSignInAccount.getPhotoUrl() == null ? "" : lastSignInAccount.getPhotoUrl().toString(),
                                    lastSignInAccount.getId());
                        }else {
                            // The result comes back in onActivityResult under request code 100.
                            startActivityForResult(buildGoogleSignInClient().getSignInIntent(), 100);
                        }
                    }
                }
        } else if (id == R.id.tongbu) {
                // Does nothing unless a user is logged in, as checked inside syncUserData.
                syncUserData();
        } else if (id == R.id.loginout) {
                // Logout only signs out of Google; after that the local user id is cleared.
                new LogoutPopup(getActivity(), new LogoutPopup.LogoutListener() {
                    @Override
                    public void onLogout() {
                        // onComplete fires whether sign-out succeeded or failed, so the local
                        // logout always happens once the task ends.
                        buildGoogleSignInClient().signOut().addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                User user = HealthRecordRepository.getInstance().getCurrentUser();
                                user.setUserId(null);
                                HealthRecordRepository.getInstance().saveUser(user);
                                updateUserView();
                            }
                        });
                    }
                }).showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        } else if (id == R.id.outreport) {
                startActivity(new Intent(getContext(), OutReportActivity.class));
        } else if (id == R.id.username) {
                // onSubmit saves the new nickname locally and sends the profile to the backend;
                // the header is refreshed on dismiss rather than on submit.
                new UsernameDialog(getContext(), new UsernameDialog.UsernameListener() {
                    @Override
                    public void onDialogCreated() {
                    }

                    @Override
                    public void onDialogDismissed() {
                        updateUserView();
                    }

                    @Override
                    public void onSubmit(String name) {
                        User user = HealthRecordRepository.getInstance().getCurrentUser();
                        user.setNickName(name);
                        HealthRecordRepository.getInstance().saveUser(user);
                        HealthApi.getInstance().updateUserProfile(user);
                    }
                }).show();
        }
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        binding.datetime.setOnClickListener(this);
        binding.feedback.setOnClickListener(this);
        binding.language.setOnClickListener(this);
        binding.login.setOnClickListener(this);
        binding.loginout.setOnClickListener(this);
        binding.outreport.setOnClickListener(this);
        binding.tongbu.setOnClickListener(this);
        binding.username.setOnClickListener(this);
        binding.yinsizhengce.setOnClickListener(this);
        binding.zhuyishixiang.setOnClickListener(this);
        // Sets the initial login or user layout from the stored user before the view is shown.
        updateUserView();
        return binding.getRoot();
    }

    /**
     * Entry point of the sync chain. The profile update is sent without a callback, and the
     * chain's outcome comes from deleteBloodPressData and uploadBloodPresses.
     */
    public void syncUserData() {
        User user = HealthRecordRepository.getInstance().getCurrentUser();
        if (user.hasLogin()) {
            showLoading();
            // 同步用户信息
            HealthApi.getInstance().updateUserProfile(user);
            HealthRecordRepository.getInstance().bindBloodPressesToUser();
            deleteBloodPressData();
        }
    }

    /**
     * Collects the ids of the repository's pending list and asks the backend to delete them, and
     * only then uploads. A null or empty list skips straight to the upload, while a delete error
     * ends the chain without uploading.
     */
    public void deleteBloodPressData() {
        List<BloodPress> deleteBloodPresses = HealthRecordRepository.getInstance().getBloodPressList();
        if (deleteBloodPresses != null && deleteBloodPresses.size() != 0) {
            List<Long> ids = new ArrayList<>();
            for (int i = 0; i < deleteBloodPresses.size(); i++) {
                ids.add(deleteBloodPresses.get(i).getId());
            }
            HealthApi.getInstance().deleteSystolicRecords(ids, new HealthApi.ResultCallback<String>() {
                @Override
                public void onError() {
                    hideLoadingDrawable();
                }

                @Override
                public void onSuccess(String delete) {
                    uploadBloodPresses();
                }
            });
        } else {
            uploadBloodPresses();
        }
    }

    /**
     * 同步血压记录
     */
    public void uploadBloodPresses(){
        // copyFromRealm makes unmanaged copies, so the list can be handed to the network layer
        // apart from the Realm instance. With no local records, null is uploaded instead of an
        // empty list.
        RealmResults localResults = HealthRecordRepository.getInstance().getBloodPresses(null, null);
        List<BloodPress> localConfigs = null;
        if (localResults != null && localResults.size() != 0) {
            localConfigs = HealthRecordRepository.getInstance().getRealm().copyFromRealm(localResults);
        }
        HealthApi.getInstance().uploadBloodPress(localConfigs, new HealthApi.ResultCallback<List<Config>>() {
            @Override
            public void onError() {
                hideLoadingDrawable();
            }

            @Override
            public void onSuccess(List<Config> remoteConfigs) {
                // The server's list replaces the local records. The event posted afterwards tells
                // listening screens to reload their blood-pressure data.
                HealthRecordRepository.getInstance().replaceBloodPresses(remoteConfigs);
                hideLoadingDrawable();
                EventBus.getDefault().post(new RefreshBloodPressEvent());
            }
        });
    }
}
