package app.di

/**
 * The options an [app.alerts.AlertManager] is created with (the defaults).
 */
class AlertManagerOptions
