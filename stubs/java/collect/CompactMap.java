// Replaces the collections library's immutable map type, bundled under a renamed package.
package collect;

import java.util.Map;

/** An immutable map, as MapBuilder builds it. */
public final class CompactMap {

    private final Map<Object, Object> entries;

    CompactMap(Map<Object, Object> entries) {
        this.entries = entries;
    }

    /** The value for {@code key}, or null. */
    public Object get(Object key) {
        return entries.get(key);
    }
}
