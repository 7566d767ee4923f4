/*
 * Drives the settings screen. It routes taps to sign-in, sign-out, a nickname dialog, the policy
 * page, or launches of other screens through launchWithAd, and it keeps the account header in step
 * with the stored user. Sign-in goes through the Credential Manager with a Google ID option, posts
 * the parsed profile back as a message, registers the user with the server and then syncs the
 * local blood-pressure records. Async callbacks report back through codes handled in handleMessage
 * (10 completes sign-in, 11 stops loading, 12 clears the local login), while screen launches use
 * codes handled in handleLaunchMessage. The loginAnimation field is shared state:
 * showLoginAnimation creates it at most once, and hideLoginAnimation must release it before the
 * overlay can be shown again.
 */
package com.galnelor.numerical.activities

import com.github.penfeizhou.animation.loader.AssetStreamLoader
import org.greenrobot.eventbus.EventBus
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Message
import android.util.Base64
import android.view.Gravity
import android.view.View
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.Credential
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import app.ui.LogoutPopup
import app.ui.UsernameDialog
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.galnelor.numerical.R
import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.base.okhttps.HealthApi
import com.galnelor.numerical.bean.BloodPress
import com.galnelor.numerical.bean.Config
import com.galnelor.numerical.bean.RefreshBloodPressEvent
import com.galnelor.numerical.databinding.ActivitySettingsBinding
import com.galnelor.numerical.utils.AnalyticsLogger
import com.galnelor.numerical.utils.AppState
import com.galnelor.numerical.utils.EventIdTable
import com.galnelor.numerical.utils.HealthRecordRepository
import com.galnelor.numerical.utils.HealthUtils
import java.nio.charset.StandardCharsets
import java.util.concurrent.Executors
import org.json.JSONException
import org.json.JSONObject
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class SettingsActivity : CareFragmentActivity(), View.OnClickListener {
    /**
     * Set in onCreate; every other method reads it, so none of them may run before onCreate
     * inflates the layout.
     */
    lateinit var binding: ActivitySettingsBinding
    /**
     * Non-null only while the loading overlay is running; it also serves as the flag that stops
     * showLoginAnimation from stacking drawables.
     */
    var loginAnimation: APNGDrawable? = null
    /**
     * Handles each tap registered in onCreate by comparing view ids. Finish and logout return
     * early, and the rest fall into one if-else chain, so at most one branch runs per tap.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.finish) {
            closePage()
            return
        }

        if (view.id == R.id.loginout) {
            // Local sign-out happens only after the user confirms in the popup;
            // clearCredentialState then sends code 12 whether clearing succeeds or fails.
            val popup = LogoutPopup(this) {
                clearCredentialState(this)
            }
            popup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0)
            return
        }

        if (view.id == R.id.login) {
            // Sign-in starts only while the signed-out panel is showing, so a tap while signed in
            // does nothing. The first attempt offers only accounts already authorized for this
            // app.
            if (binding.noUser.visibility == View.VISIBLE) {
                showLoginAnimation()
                startGoogleSignIn(true)
            }
        } else if (view.id == R.id.language) {
            // Each launch packs a what code, an ad position and a target name. The what code must
            // match a case in handleLaunchMessage, or no screen opens.
            val message = Message()
            message.what = 78
            val bundle = Bundle()
            bundle.putLong(
                "AD_POSITION",
                EventIdTable.getAdPosition("set_main_inter")
            )
            bundle.putString(
                "START_KEY",
                ChangeLanguageActivity::class.java.getSimpleName()
            )
            message.setData(bundle)
            launchWithAd(message)
        } else if (view.id == R.id.datetime) {
            val message = Message()
            message.what = 79
            val bundle = Bundle()
            bundle.putLong(
                "AD_POSITION",
                EventIdTable.getAdPosition("set_main_inter")
            )
            bundle.putString("START_KEY", DateTypeActivity::class.java.getSimpleName())
            message.setData(bundle)
            launchWithAd(message)
        } else if (view.id == R.id.username) {
            // The new nickname is saved locally first and then pushed to the server. The header is
            // redrawn only when the dialog closes, through onDialogDismissed.
            val usernameDialog =
                UsernameDialog(this@SettingsActivity, object : UsernameDialog.UsernameListener {
                    override fun onSubmit(username: String) {
                        val user = HealthRecordRepository.getInstance().getCurrentUser()
                        user.nickName = (username)
                        HealthRecordRepository.getInstance().saveUser(user)
                        HealthApi.getInstance().updateUserProfile(user)
                    }

                    override fun onDialogCreated() {
                    }

                    override fun onDialogDismissed() {
                        updateLoginView()
                    }
                })
            usernameDialog.show()
        } else if (view.id == R.id.outreport) {
            val message = Message()
            message.what = 80
            val bundle = Bundle()
            bundle.putLong(
                "AD_POSITION",
                EventIdTable.getAdPosition("set_main_inter")
            )
            bundle.putString(
                "START_KEY",
                OutReportActivity::class.java.getSimpleName()
            )
            message.setData(bundle)
            launchWithAd(message)
        } else if (view.id == R.id.zhuyishixiang) {
            val message = Message()
            message.what = 81
            val bundle = Bundle()
            bundle.putLong(
                "AD_POSITION",
                EventIdTable.getAdPosition("set_main_inter")
            )
            bundle.putString(
                "START_KEY",
                OutReportActivity::class.java.getSimpleName()
            )
            message.setData(bundle)
            launchWithAd(message)
        } else if (view.id == R.id.yinsizhengce) {
            // Opens the policy page in whatever app handles the view intent, with no launchWithAd
            // step.
            startActivity(
                Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("https://privacy.example/privacyPolicy.html"))
            )
        } else if (view.id == R.id.feedback) {
            val message = Message()
            message.what = 88
            val bundle = Bundle()
            bundle.putLong(
                "AD_POSITION",
                EventIdTable.getAdPosition("set_main_inter")
            )
            bundle.putString(
                "START_KEY",
                OutReportActivity::class.java.getSimpleName()
            )
            message.setData(bundle)
            launchWithAd(message)
        } else if (view.id == R.id.tongbu) {
            // Does nothing when no user is logged in; see syncAccount.
            syncAccount()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = ActivitySettingsBinding.inflate(
            getLayoutInflater()
        )
        setContentView(binding.getRoot())

        // Visits on the install day are logged under a different event name from later visits.
        if (AppState.getInstance().isInstallDay()) {
            AnalyticsLogger.logEvent("new_tab_settings")
        } else {
            AnalyticsLogger.logEvent("tab_settings")
        }

        binding.finish.setOnClickListener(this)
        binding.login.setOnClickListener(this)
        binding.language.setOnClickListener(this)
        binding.datetime.setOnClickListener(this)
        binding.username.setOnClickListener(this)
        binding.outreport.setOnClickListener(this)
        binding.precautions.setOnClickListener(this)
        binding.privacyPolicy.setOnClickListener(this)
        binding.feedback.setOnClickListener(this)
        binding.sync.setOnClickListener(this)
        binding.loginout.setOnClickListener(this)
        // Draws the header from the stored user right away, so a user who is already signed in
        // sees their account without signing in again.
        updateLoginView()
    }

    @SuppressLint("SetTextI18n")
    fun updateLoginView() {
        val user = HealthRecordRepository.getInstance().getCurrentUser()
        val hasLogin = user.hasLogin()
        if (hasLogin) {
            binding.noUser.visibility = (View.GONE)
            binding.hasUser.visibility = (View.VISIBLE)
            binding.account.text = (getString(R.string.hello) + " " + user.nickName)
            // The 2px padding and the 30dp rounded crop apply only to a loaded profile picture.
            // The signed-out branch resets the padding to zero for the default icon.
            binding.userIcon.setPadding(2, 2, 2, 2)
            Glide.with(this)
                .load(user.icon)
                .apply(
                    RequestOptions().transform(
                        CenterCrop(),
                        RoundedCorners(HealthUtils.dpToPx(30))
                    )
                )
                .into(binding.userIcon)
        } else {
            binding.userIcon.setPadding(0, 0, 0, 0)
            binding.userIcon.setImageResource(R.mipmap.user_default)
            binding.noUser.visibility = (View.VISIBLE)
            binding.hasUser.visibility = (View.GONE)
        }
    }


    /**
     * Requests a Google ID credential. With filter true, only accounts already authorized for this
     * app are offered, and auto-select lets a single match sign in without a chooser. The callback
     * runs on a new single-thread executor rather than the main thread, so it posts messages
     * instead of touching views.
     */
    fun startGoogleSignIn(filter: Boolean) {
        val signInWithGoogleOption: GetGoogleIdOption = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(filter)
            .setAutoSelectEnabled(true)
            .setServerClientId(getString(R.string.server_client_id))
            .build()


        val request: GetCredentialRequest = GetCredentialRequest.Builder()
            .addCredentialOption(signInWithGoogleOption)
            .build()

        val cancellationSignal = CancellationSignal()
        // Cancelling the request sends code 11, which only hides the loading overlay.
        cancellationSignal.setOnCancelListener { onSignInCancelled(this) }

        val credentialManager: CredentialManager = CredentialManager.create(this)
        credentialManager.getCredentialAsync(
            this, request, cancellationSignal, Executors.newSingleThreadExecutor(),
            object : CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
                override fun onResult(result: GetCredentialResponse) {
                    val credential: Credential = result.credential
                    if (credential is CustomCredential) {
                        if ("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL" == credential.getType()) {
                            try {
                                val idTokenCredential =
                                    GoogleIdTokenCredential.createFrom(credential.getData())
                                val bundle = Bundle()
                                bundle.putString("email", idTokenCredential.id)
                                bundle.putString("nickName", idTokenCredential.displayName)
                                bundle.putString(
                                    "icon",
                                    if (idTokenCredential.profilePictureUri == null) "" else idTokenCredential.profilePictureUri.toString()
                                )

                                // The account id is the "sub" claim of the ID token's payload
                                val token: String = idTokenCredential.idToken
                                // An ID token has three dot-separated parts: for "aaa.bbb.ccc",
                                // index 1 is "bbb", the payload. The payload is base64url without
                                // padding, which is why both flags are passed to decode.
                                val tokenParts = token.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                                val payload: String = String(
                                    Base64.decode(
                                        tokenParts[1],
                                        Base64.URL_SAFE or Base64.NO_PADDING
                                    ), StandardCharsets.UTF_8
                                )
                                // If the payload is not valid JSON, or it has no "sub" value, a
                                // JSONException is thrown and the catch below treats it as a
                                // sign-in failure.
                                val subject = JSONObject(payload).get("sub") as String
                                bundle.putString("id", subject)

                                val msgh = Message()
                                msgh.what = 10
                                msgh.obj = bundle
                                // Code 10 carries the bundle to handleMessage, which reads the
                                // same four keys and passes them to onGoogleLoginSuccess. The key
                                // names must match on both sides.
                                sendMessage(msgh, null)
                            } catch (e: JSONException) {
                                onSignInFailed()
                            }
                        }
                    } else {
                        // A credential that is not a CustomCredential counts as a failure and
                        // sends code 11.
                        onSignInFailed()
                    }
                }

                override fun onError(e: GetCredentialException) {
                    // When the filtered request finds no authorized account, it retries once
                    // without the filter so any device account can be picked. The retry passes
                    // false, so a second NoCredentialException ends as a failure instead of
                    // looping.
                    if (e is NoCredentialException && filter) {
                        startGoogleSignIn(false)
                    } else {
                        onSignInFailed()
                    }
                }
            })
    }

    /**
     * Clears the stored sign-in state in the credential provider. Both outcomes send code 12, so
     * the app drops its local login even when clearing fails.
     */
    private fun clearCredentialState(activity: SettingsActivity) {
        val manager: CredentialManager = CredentialManager.create(activity)
        val request: ClearCredentialStateRequest = ClearCredentialStateRequest()
        manager.clearCredentialStateAsync(
            request, null, Executors.newSingleThreadExecutor(),
            object : CredentialManagerCallback<Void?, ClearCredentialException> {
                override fun onResult(result: Void?) {
                    activity.sendMessageWhat(12, null)
                }

                override fun onError(e: ClearCredentialException) {
                    activity.sendMessageWhat(12, null)
                }
            }
        )
    }

    private fun onSignInCancelled(activity: SettingsActivity) {
        // User canceled the flow
        activity.sendMessageWhat(11, null)
    }

    /**
     * Cancel and failure both send code 11. The only effect is hiding the overlay; the stored user
     * is left unchanged.
     */
    private fun onSignInFailed() {
        sendMessageWhat(11, null)
    }

    /**
     * Copies the Google profile onto the current stored user and registers it with the server. The
     * user is not saved here: RegisterCallback saves it once the server replies, and on error only
     * hides the overlay.
     */
    fun onGoogleLoginSuccess(
        email: String?,
        nickName: String?,
        icon: String?,
        id: String?
    ) {
        // Normally a no-op, because the login tap already created loginAnimation and the null
        // check prevents a second drawable.
        showLoginAnimation()
        val user = HealthRecordRepository.getInstance().getCurrentUser()
        user.setAccount(email)
        user.setIcon(icon)
        user.setNickName(nickName)
        user.setId(id)
        HealthApi.getInstance().registerGoogleUser(user, RegisterCallback(user, this))
    }

    /**
     * Shows the overlay and starts a looping APNG only when none is active, so repeated calls
     * during one flow share one drawable.
     */
    fun showLoginAnimation() {
        if (loginAnimation == null) {
            binding.loading.visibility = (View.VISIBLE)

            loginAnimation =
                APNGDrawable(AssetStreamLoader(this, "apng/xinlv.png"))
            // INFINITE keeps the animation looping until hideLoginAnimation stops it.
            loginAnimation!!.setLoopLimit(ValueAnimator.INFINITE)
            binding.gif.setImageDrawable(loginAnimation)
        }
    }

    /**
     * Stops and drops the drawable so the next showLoginAnimation builds a fresh one. The overlay
     * is hidden even when no animation was active.
     */
    fun hideLoginAnimation() {
        if (loginAnimation != null) {
            loginAnimation!!.stop()
            loginAnimation = null
        }

        binding.loading.visibility = (View.GONE)
    }

    /**
     * Handles the codes posted by the sign-in and sign-out callbacks: 10 completes sign-in, 11
     * only stops the overlay, and 12 clears the saved user id and redraws the header.
     */
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            10 -> {
                val data = msg.obj as Bundle
                onGoogleLoginSuccess(
                    data.getString("email"),
                    data.getString("nickName"),
                    data.getString("icon"),
                    data.getString("id")
                )
            }

            11 -> hideLoginAnimation()

            12 -> {
                val user = HealthRecordRepository.getInstance().getCurrentUser()
                // Only the user id is cleared. Account, nickname and icon stay in storage until
                // onGoogleLoginSuccess overwrites them on the next sign-in.
                user.userId = null
                HealthRecordRepository.getInstance().saveUser(user)
                updateLoginView()
            }
        }
    }

    /**
     * Opens the screen that matches each launch code built in onClick; an unknown code opens
     * nothing.
     */
    override fun handleLaunchMessage(msg: Message) {
        super.handleLaunchMessage(msg)
        when (msg.what) {
            78 -> startActivity(
                Intent(
                    this,
                    ChangeLanguageActivity::class.java
                )
            )

            79 -> startActivity(
                Intent(
                    this,
                    DateTypeActivity::class.java
                )
            )

            80 -> startActivity(
                Intent(
                    this,
                    OutReportActivity::class.java
                )
            )

            81 -> startActivity(
                Intent(
                    this,
                    ZhuYiActivity::class.java
                )
            )

            88 -> startActivity(
                Intent(
                    this,
                    FeedBackActivity::class.java
                )
            )
        }
    }

    /**
     * Runs only for a logged-in user. It shows the overlay, pushes the profile, binds the local
     * records to the user, and then resyncs the records. The callbacks in syncBloodPressure or
     * uploadBloodPresses hide the overlay.
     */
    fun syncAccount() {
        val user = HealthRecordRepository.getInstance().getCurrentUser()
        if (user.hasLogin()) {
            showLoginAnimation()
            HealthApi.getInstance().updateUserProfile(user)
            HealthRecordRepository.getInstance().bindBloodPressesToUser()
            syncBloodPressure()
        }
    }

    /**
     * With stored records, sends all their ids to deleteSystolicRecords and uploads only after
     * that succeeds. For example, three records with ids 4, 7 and 9 produce one delete call for
     * [4, 7, 9], then the upload. With no records it uploads directly. A delete error ends the
     * sync and hides the overlay.
     */
    fun syncBloodPressure() {
        val bloodPresses = HealthRecordRepository.getInstance().getBloodPressList()
        if (bloodPresses == null || bloodPresses.size == 0) {
            uploadBloodPresses()
        } else {
            val ids: MutableList<Long?> = java.util.ArrayList<Long?>()
            for (i in bloodPresses.indices) {
                ids.add(bloodPresses.get(i).getId())
            }
            HealthApi.getInstance()
                .deleteSystolicRecords(ids, object : HealthApi.ResultCallback<String> {
                    override fun onSuccess(result: String) {
                        uploadBloodPresses()
                    }

                    override fun onError() {
                        hideLoginAnimation()
                    }
                })
        }
    }

    /**
     * Uploads the stored readings and replaces local storage with the list the server returns. It
     * then posts RefreshBloodPressEvent so EventBus subscribers reload.
     */
    fun uploadBloodPresses() {
        var bloodPresses = HealthRecordRepository.getInstance().getBloodPresses(null, null)
        var config: MutableList<BloodPress?>? = null
        if (bloodPresses != null && bloodPresses.size != 0) {
            // copyFromRealm turns the Realm-managed results into plain detached objects for the
            // upload. With no readings, config stays null and null is uploaded.
            config = HealthRecordRepository.getInstance().getRealm().copyFromRealm(bloodPresses)
        }
        HealthApi.getInstance().uploadBloodPress(
            config,
            object : HealthApi.ResultCallback<MutableList<Config?>?> {
                override fun onSuccess(result: MutableList<Config?>?) {
                    HealthRecordRepository.getInstance()
                        .replaceBloodPresses(result)
                    hideLoginAnimation()
                    EventBus.getDefault().post(RefreshBloodPressEvent())
                }

                override fun onError() {
                    hideLoginAnimation()
                }
            }
        )
    }
}
