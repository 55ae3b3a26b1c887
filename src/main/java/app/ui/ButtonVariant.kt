package app.ui

import com.quanoria.android.apps.webcam.coredesignsystem.component.ButtonStyle

/** How a button reads: the design system's styles (normal, destructive, white). */
typealias ButtonVariant = ButtonStyle
