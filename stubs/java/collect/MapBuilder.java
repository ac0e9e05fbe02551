// Replaces the collections library's immutable map builder; the work is done by Guava's ImmutableMap.
package collect;

import com.google.common.collect.ImmutableMap;

public final class MapBuilder {

    private final ImmutableMap.Builder<Object, Object> builder;

    public MapBuilder(int expectedSize) {
        builder = ImmutableMap.builderWithExpectedSize(expectedSize);
    }

    public MapBuilder put(Object key, Object value) {
        builder.put(key, value);
        return this;
    }

    /** The map; a key put twice throws when {@code throwIfDuplicateKeys}, else the last value wins. */
    public CompactMap build(boolean throwIfDuplicateKeys) {
        return new CompactMap(throwIfDuplicateKeys ? builder.buildOrThrow() : builder.buildKeepingLast());
    }
}
