/*
 * Throwable-based failure hierarchy: ApiFailure is an abstract branch for API errors, and
 * NetworkConnection is a single shared object; both build through Failure's int constructor.
 */
package com.quanoria.android.apps.webcam.coremodel.base;

public abstract class Failure extends Throwable {

    public static abstract class ApiFailure extends Failure {
        public ApiFailure() {
            super(0);
        }
    }

    public static final class NetworkConnection extends Failure {
        /**
         * The private constructor makes this the only instance, so identity comparison works.
         */
        public static final NetworkConnection instance = new NetworkConnection();

        private NetworkConnection() {
            super(0);
        }
    }

    /**
     * The int argument is not stored; it only selects this public constructor, which delegates to
     * the private no-argument one.
     */
    public Failure(int marker) {
        this();
    }

    private Failure() {
    }
}
