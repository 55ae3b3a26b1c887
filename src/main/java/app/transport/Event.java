/*
 * Pairs a payload with a Priority. Equality and hash use both fields, and toString always reports
 * code, productData and eventContext as null.
 */
package app.transport;

public final class Event {
    public final Object payload;
    public final Priority priority;

    public Event(Object payload, Priority priority) {
        this.payload = payload;
        this.priority = priority;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Event) {
            Event event = (Event) obj;
            event.getClass();
            // A null payload or priority here throws NullPointerException rather than returning
            // false.
            return this.payload.equals(event.payload) && this.priority.equals(event.priority);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The constant factors wrap around the int range; only the two fields' hashes vary the
        // result, so equal events hash alike.
        return (this.priority.hashCode() ^ (((1000003 * 1000003) ^ this.payload.hashCode()) * 1000003)) * -721379959;
    }

    @Override
    public final String toString() {
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + ", productData=null, eventContext=null}";
    }
}
