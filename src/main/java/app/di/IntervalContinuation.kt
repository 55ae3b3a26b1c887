package app.di

/**
 * The dependency-free object injected into App (App only checks that injection happened).
 */
class IntervalContinuation
