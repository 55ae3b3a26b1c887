package app.di

/** The app's build as the settings list's Version row shows it: its version name and code (the manifest's). */
class AppDependency {
    val versionName: String = "1.0"
    val versionCode: Int = 1
}
