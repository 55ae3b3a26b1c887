/*
 * Abstract LevelNotification subclass whose constructor passes null and zero for all six
 * superclass arguments.
 */
package app.core.base;

import app.notification.LevelNotification;

public abstract class DefaultConfigBase extends LevelNotification {
    protected DefaultConfigBase() {
        super(null, null, 0, null, null, null);
    }
}
