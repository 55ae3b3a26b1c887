// Replacement for the shrunken name C8.x_2: Guava's ImmutableMap.Builder (ctor = builderWithExpectedSize, l = put, c = build); hands on to dagger.internal.MapBuilder.
package C8;

import dagger.internal.MapBuilder;
import java.util.Map;

public final class x_2 {
    private final MapBuilder<Object, Object> builder;

    public x_2(int expectedSize) {
        builder = MapBuilder.newMapBuilder(expectedSize);
    }

    public x_2 l(Object key, Object value) {
        builder.put(key, value);
        return this;
    }

    public Map c() {
        return builder.build();
    }
}
