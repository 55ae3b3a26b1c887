package app.model

/** What a scheduled notification is for. */
enum class NotificationType { TIME_BASED_NOTIFICATIONS }
