/*
 * Builds Crashlytics ProcessDetails records describing the app's processes and keeps no state
 * between calls. getRunningProcessDetails asks ActivityManager for running processes, keeps only
 * those sharing the app's uid, and flags as default the one whose name equals the manifest process
 * name. findCurrentProcessDetails picks the entry whose pid matches this process. When no entry
 * matches, it builds a fallback through createDetails, using the name from getProcessName.
 */
package app.process

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

object ProcessDetailsProvider {
  /** Name of the current process, or an empty string where it cannot be determined. */
  fun getProcessName(): String {
    val sdkInt = Build.VERSION.SDK_INT
    // Above TIRAMISU the platform call answers directly. From P up to and including TIRAMISU the
    // Application static is used, with null mapped to an empty string.
    return when {
      sdkInt > Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
      sdkInt >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ""
      else -> ""
    }
  }

  fun getRunningProcessDetails(context: Context): List<CrashlyticsReport.Session.Event.Application.ProcessDetails> {
    val appInfo = context.applicationInfo
    val currentUid = appInfo.uid
    // A safe cast, so a missing or unexpected service yields null and, below, an empty list rather
    // than an exception.
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    val currentProcessName = appInfo.processName
    return manager?.runningAppProcesses
      ?.filterNotNull()
      ?.filter { process -> process.uid == currentUid }
      ?.map { process ->
        CrashlyticsReport.Session.Event.Application.ProcessDetails.builder()
          .setProcessName(process.processName)
          .setPid(process.pid)
          .setImportance(process.importance)
          .setDefaultProcess(process.processName == currentProcessName)
          .build()
      }
      .orEmpty()
  }

  fun findCurrentProcessDetails(context: Context): CrashlyticsReport.Session.Event.Application.ProcessDetails {
    val currentPid = Process.myPid()
    // If no running entry has this pid, for example because the list came back empty, the fallback
    // has importance 0 and is never flagged default.
    return getRunningProcessDetails(context).find { it.pid == currentPid }
      ?: createDetails(
        processName = getProcessName(),
        processId = currentPid,
        isDefaultProcess = false
      )
  }

  @JvmOverloads
  fun createDetails(
    processName: String,
    processId: Int = 0,
    importance: Int = 0,
    isDefaultProcess: Boolean = false
  ): CrashlyticsReport.Session.Event.Application.ProcessDetails =
    CrashlyticsReport.Session.Event.Application.ProcessDetails.builder()
      .setProcessName(processName)
      .setPid(processId)
      .setImportance(importance)
      .setDefaultProcess(isDefaultProcess)
      .build()
}
