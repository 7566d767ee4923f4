/*
 * Handles the server's reply to registering a signed-in user: an error shows a toast and stops the
 * loading overlay, while success stores the returned id and starts an account sync.
 */
package com.galnelor.numerical.activities

import android.widget.Toast
import com.galnelor.numerical.R
import com.galnelor.numerical.base.okhttps.HealthApi
import com.galnelor.numerical.bean.Register
import com.galnelor.numerical.bean.User
import com.galnelor.numerical.utils.HealthRecordRepository

class RegisterCallback(private val user: User,
    private val activity: SettingsActivity
) : HealthApi.ResultCallback<Register?> {
    override fun onError() {
        Toast.makeText(activity, activity.getString(R.string.loginfailed), Toast.LENGTH_SHORT)
            .show()
        activity.hideLoginAnimation()
    }

    override fun onSuccess(result: Register?) {
        // A null reply leaves the user with a null id, which is still saved.
        user.setUserId(if(result == null) null else result.tpoibrzbk)
        HealthRecordRepository.getInstance().saveUser(user)
        activity.updateLoginView()
        activity.syncAccount()
    }
}
