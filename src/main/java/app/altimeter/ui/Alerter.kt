package app.altimeter.ui

/**
 * What the view models are handed to show messages and raise requests on the screen; the program's
 * one implementation is [DialogMessenger].
 */
interface Alerter
