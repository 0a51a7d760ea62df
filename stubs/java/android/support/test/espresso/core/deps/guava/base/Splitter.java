// Stands in for the Guava Splitter repackaged in espresso-core: on(separator).withKeyValueSeparator(kv).split(text)
// gives an insertion-ordered map; an entry that is not exactly key and value, or a repeated key, is rejected.
package android.support.test.espresso.core.deps.guava.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Only on and withKeyValueSeparator exist in this stub, while Guava's Splitter also offers
 * omitEmptyStrings, trimResults, limit and a plain split of its own, so every part here is kept
 * untrimmed, empty ones included.
 */
public final class Splitter {
    private final String mSeparator;

    private Splitter(String separator) {
        if (separator.isEmpty()) throw new IllegalArgumentException("The separator may not be the empty string.");
        mSeparator = separator;
    }

    public static Splitter on(String separator) {
        return new Splitter(separator);
    }

    public MapSplitter withKeyValueSeparator(String separator) {
        return new MapSplitter(this, on(separator));
    }

    private List<String> parts(CharSequence text) {
        List<String> parts = new ArrayList<>();
        String s = text.toString();
        int start = 0;
        for (int at; (at = s.indexOf(mSeparator, start)) != -1; start = at + mSeparator.length()) {
            parts.add(s.substring(start, at));
        }
        parts.add(s.substring(start));
        return parts;
    }

    public static final class MapSplitter {
        private final Splitter mEntrySplitter, mKeyValueSplitter;

        private MapSplitter(Splitter entrySplitter, Splitter keyValueSplitter) {
            mEntrySplitter = entrySplitter;
            mKeyValueSplitter = keyValueSplitter;
        }

        public Map<String, String> split(CharSequence sequence) {
            Map<String, String> map = new LinkedHashMap<>();
            for (String entry : mEntrySplitter.parts(sequence)) {
                List<String> kv = mKeyValueSplitter.parts(entry);
                if (kv.size() != 2) throw new IllegalArgumentException("Chunk [" + entry + "] is not a valid entry");
                if (map.containsKey(kv.get(0))) throw new IllegalArgumentException("Duplicate key [" + kv.get(0) + "] found.");
                map.put(kv.get(0), kv.get(1));
            }
            return Collections.unmodifiableMap(map);
        }
    }
}
