/*
 * Immutable named value whose equality, hash and text all come from the name alone.
 */
package app.transport;

import app.composer.ComposerUpdater;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        // Rejecting null here lets equals and hashCode dereference name without checks.
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Encoding)) return false;
        Encoding encoding = (Encoding) obj;
        return name.equals(encoding.name);
    }

    @Override
    public final int hashCode() {
        // Equal names give equal hashes, which keeps hashCode consistent with equals.
        return name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        // For the name abc this gives Encoding{name="abc"}.
        return ComposerUpdater.concat(new StringBuilder("Encoding{name=\""), name, "\"}");
    }
}
