package common

/**
 * Build facts of the app. The release build belongs to no distribution channel.
 */
object AppInfo {
    val channel: String = ""
}
