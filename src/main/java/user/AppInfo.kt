package user

/** What an account deletion request names: the account's token. */
class AppInfo(val token: String)
