/*
 * Supplies a nullable flag and sample rate, a config, and a suspending fetch.
 */
package app.session.config;

public interface SessionConfigSource {
    Boolean getFlag();

    Zb.a_2 getConfig();

    Object fetch(kotlin.coroutines.Continuation continuation);

    Double getSampleRate();
}
