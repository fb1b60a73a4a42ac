/*
 * Wraps a Map of configuration values behind the ConfigBundle interface and offers typed lookups
 * by string key. The lookups convert stored Numbers, Strings and Booleans, return nested bundles
 * and lists, and expose the keys sorted or unsorted. A bundle may hold a weak reference to a
 * parent bundle, and relinkChildren repoints the existing parent links of nested MapBundle values
 * at a given bundle. Equality walks both maps key by key and recurses into nested maps, while
 * hashing defers to the map. Serialization carries only the map, and every readChars call depends
 * on initTables having filled the static tables first.
 */
package com.lanmelix;

import com.lanmelix.core.log.Logger;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Package-private and final; each typed getter casts the stored value directly, so a value of the
 * wrong type surfaces as a ClassCastException to the caller.
 */
final class MapBundle implements ConfigBundle, Serializable {

    /**
     * Multiplied by each character's index inside readChars; assigned once by initTables.
     */
    private static long keySeed;
    /**
     * Source characters that readChars slices by a base offset and a length; assigned by
     * initTables.
     */
    private static char[] charTable;
    // Rolling counters; some of their parities lead to deliberate runtime exceptions.
    private static int tickA = 1;
    /**
     * Partner of tickA; both stay in 0..127 because every update stores a non-negative sum taken
     * modulo 128.
     */
    private static int tickB;
    /**
     * Backing map, held by reference rather than copied, so later changes made through the
     * caller's map show through every getter.
     */
    private Map entries;

    static {
        // Has to come first in the static block, since readChars reads charTable and keySeed.
        initTables();
        new Logger();
        // tickA is still 1 here, so tick is 76, tickB becomes 76, and the even parity selects 75,
        // leaving the branch below untaken.
        int tick = tickA + 75;
        tickB = tick % 128;
        int flag = tick % 2 != 0 ? 83 : 75;
        if (flag == 83) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Weak, so a child bundle does not keep its parent reachable; it stays null when no parent is
     * given and after deserialization.
     */
    private WeakReference<ConfigBundle> parentRef;

    /**
     * A null map is rejected with a NullPointerException whose message comes from readChars; the
     * parent is optional.
     */
    MapBundle(Map map, ConfigBundle parent) {
        if (map == null)
            throw new NullPointerException(readChars(27, '\u2B5E', 0).intern());
        entries = map;
        if (parent != null) {
            // Set only when a parent exists, which is the condition relinkChildren tests before
            // repointing a child.
            parentRef = new WeakReference(parent);
        }
    }

    // Decodes a string from the character table.
    private static String readChars(int length, char c, int base) {
        // Each output character is charTable[base + index] XOR (keySeed * index) XOR c, with the
        // long result narrowed to char by the cast; base + length must stay within charTable.
        char[] chars = new char[length];
        int index = 0;
        int tick = tickB + 69;
        tickA = tick % 128;
        for (; index < length; index++) {
            chars[index] = (char) (charTable[base + index] ^ keySeed * index ^ c);
            tick = tickA + 77;
            tickB = tick % 128;
        }
        return new String(chars);
    }

    /**
     * Visits only the direct values of the bundle's map, so deeper levels are untouched, and a
     * null bundle returns at once. A nested MapBundle is repointed only if it already has a parent
     * link, so children built without a parent stay parentless.
     */
    protected static void relinkChildren(MapBundle mapbundle) {
        if (mapbundle == null)
            return;
        Iterator iterator = mapbundle.entries.values().iterator();
        while (iterator.hasNext()) {
            int tick = tickA + 121;
            tickB = tick % 128;
            Object obj = iterator.next();
            boolean isBundle = obj instanceof MapBundle;
            if (tick % 2 != 0) {
                ((MapBundle) null).superHashCode();
            }
            if (isBundle) {
                tick = tickA + 51;
                tickB = tick % 128;
                MapBundle mapbundle1 = (MapBundle) obj;
                if (mapbundle1.parentRef != null) {
                    // A new WeakReference is created because an existing reference cannot be
                    // repointed.
                    mapbundle1.parentRef = new WeakReference<>(mapbundle);
                }
            }
            tick = tickA + 91;
            tickB = tick % 128;
        }
        int tick = tickB + 3;
        tickA = tick % 128;
    }

    /**
     * Two null maps count as equal and exactly one null map as unequal. Otherwise the sizes must
     * match, and every key of the first map must map in the second to a non-null value that
     * valuesEqual accepts.
     */
    private boolean mapsEqual(Map map, Map map2) {
        if (map == null && map2 == null) {
            int tick = tickB + 117;
            tickA = tick % 128;
            return true;
        }
        if (map != null) {
            int tick = tickA + 5;
            int next = tick % 128;
            tickB = next;
            if (map2 == null) {
                next += 123;
                tickA = next % 128;
                return false;
            }
        }
        if (map == null) {
            int tick = tickA + 33;
            tickB = tick % 128;
            if (map2 != null)
                return false;
        }
        // Both maps are non-null here; matching sizes plus every key of map being found in map2
        // means the two key sets are the same.
        if (map.size() != map2.size())
            return false;
        try {
            Iterator iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                Object obj1 = map.get(obj);
                Object obj2 = map2.get(obj);
                // A key whose value is null in map2 ends the walk as unequal. A null value in map
                // reaches valuesEqual, whose equals call on null throws, and the catch below turns
                // that into false.
                if (obj2 == null)
                    return false;
                if (!valuesEqual(obj1, obj2)) {
                    int tick = tickB + 125;
                    tickA = tick % 128;
                    return tick % 2 == 0;
                }
                int tick = tickB + 45;
                tickA = tick % 128;
            }
            return true;
        } catch (ClassCastException | NullPointerException exception) {
            return false;
        }
    }

    /**
     * Restores only the map that writeObject wrote. parentRef stays null, and relinkChildren will
     * not set it later because it only repoints links that already exist.
     */
    private void readObject(ObjectInputStream objectinputstream)
            throws IOException, ClassNotFoundException {
        int tick = tickB + 41;
        tickA = tick % 128;
        int flag = tick % 2 == 0 ? 70 : 36;
        entries = (Map) objectinputstream.readObject();
        if (flag != 36) {
            int length = ((Object[]) null).length;
        }
        int tick2 = tickB + 89;
        tickA = tick2 % 128;
        int flag2 = tick2 % 2 == 0 ? 31 : 98;
        if (flag2 != 98) {
            ((MapBundle) null).superHashCode();
        }
    }

    /**
     * Writes the map as a single object, so the map and all its values must be serializable or the
     * stream throws NotSerializableException.
     */
    private void writeObject(ObjectOutputStream objectoutputstream)
            throws IOException {
        int tick = tickA + 81;
        tickB = tick % 128;
        objectoutputstream.writeObject(entries);
        int tick2 = tickB + 57;
        tickA = tick2 % 128;
        int flag2 = tick2 % 2 == 0 ? 0 : 1;
        if (flag2 != 1) {
            ((MapBundle) null).superHashCode();
        }
    }

    /**
     * Hands out the live backing map, not a copy, so changes made through it alter this bundle.
     */
    @Override
    public final Map getMap() {
        int tick = tickB + 51;
        int next = tickA = tick % 128;
        Map map = entries;
        tick = next + 95;
        tickB = tick % 128;
        if (tick % 2 != 0) {
            ((MapBundle) null).superHashCode();
        }
        return map;
    }

    /**
     * An absent key gives null, and a non-List value throws ClassCastException; the element types
     * are not checked.
     */
    @Override
    public final List<ConfigBundle> getBundleList(String s)
            throws NullPointerException {
        int tick = tickB + 61;
        tickA = tick % 128;
        int flag = tick % 2 != 0 ? 13 : 40;
        if (flag != 40) {
            readChars(49, '\u2E3A', 200).intern();
        } else {
            readChars(46, '\u2E3A', 23495).intern();
        }
        // A null key is rejected before any lookup, with the same message that the other typed
        // getters use.
        if (s == null)
            throw new NullPointerException(readChars(18, '\uCA2B', 27).intern());
        List list = (List) entries.get(s);
        tick = tickB + 119;
        tickA = tick % 128;
        int flag2 = tick % 2 != 0 ? 86 : 78;
        if (flag2 != 86) {
            ((MapBundle) null).superHashCode();
        }
        return list;
    }

    /**
     * Identity short-circuits to true. Otherwise only another MapBundle can be equal, compared by
     * mapsEqual on the maps alone, so parent links play no part.
     */
    @Override
    public final boolean equals(Object obj) {
        int base = tickB;
        int tick = base + 93;
        tickA = tick % 128;
        if (obj == this) {
            base += 57;
            tickA = base % 128;
            return true;
        }
        if (!(obj instanceof MapBundle))
            return false;
        MapBundle other = (MapBundle) obj;
        boolean flag1 = mapsEqual(entries, other.entries);
        tick = tickA + 119;
        tickB = tick % 128;
        int flag2 = tick % 2 != 0 ? 21 : 80;
        if (flag2 != 80) {
            int quotient = 3 / 0;
            return flag1;
        }
        return flag1;
    }

    private boolean valuesEqual(Object obj, Object obj2) {
        if (obj instanceof Array) {
            int tick = tickB + 15;
            int next = tickA = tick % 128;
            if (obj2 instanceof Array) {
                Array array = (Array) obj;
                Array array1 = (Array) obj2;
                boolean equal;
                label1:
                {
                    label2:
                    {
                        if (array == null) {
                            tick = next + 53;
                            tickB = tick % 128;
                            if (tick % 2 != 0) {
                                int length = ((Object[]) null).length;
                            } else if (array1 == null) {
                                break label2;
                            }
                        }
                        if ((array == null || array1 != null) && (array != null || array1 == null)) {
                            int length = Array.getLength(array);
                            if (length == Array.getLength(array1)) {
                                int j = 0;
                                while (true) {
                                    if (j >= length)
                                        break label2;
                                    tick = tickB + 59;
                                    tickA = tick % 128;
                                    Object obj1 = Array.get(array, j);
                                    Object obj3 = Array.get(array1, j);
                                    if (tick % 2 == 0) {
                                        ((MapBundle) null).superHashCode();
                                    }
                                    if (obj1 == null)
                                        break;
                                    if (!valuesEqual(obj1, obj3)) {
                                        tick = tickB + 33;
                                        tickA = tick % 128;
                                        break;
                                    }
                                    j++;
                                }
                            }
                        }
                        equal = false;
                        break label1;
                    }
                    tick = tickB + 59;
                    tickA = tick % 128;
                    equal = true;
                }
                if (!equal) {
                    tick = tickB + 7;
                    tickA = tick % 128;
                    return tick % 2 == 0;
                }
                return true;
            }
        }
        // Nested maps are compared with mapsEqual, so their values go through the same rules
        // recursively.
        if (obj instanceof Map) {
            int base = tickB;
            int tick = base + 43;
            tickA = tick % 128;
            if (obj2 instanceof Map) {
                base += 47;
                tickA = base % 128;
                boolean even = base % 2 == 0;
                boolean equal = mapsEqual((Map) obj, (Map) obj2);
                if (even) {
                    int length = ((Object[]) null).length;
                }
                return equal;
            }
        }
        // Any other value uses its own equals; a null obj throws NullPointerException here, which
        // mapsEqual catches and reports as unequal.
        return obj.equals(obj2);
    }

    /**
     * The stored value must be a Number or the cast below throws ClassCastException. Longs are
     * returned as they are, and other Numbers are converted through longValue.
     */
    @Override
    public final Long getLong(String s) throws NullPointerException {
        readChars(30, '\uD028', 140).intern();
        if (s == null)
            throw new NullPointerException(readChars(18, '\uCA2B', 27).intern());
        Number number = (Number) entries.get(s);
        if (number == null) {
            int tick = tickA + 83;
            tickB = tick % 128;
            int flag = tick % 2 != 0 ? 6 : 21;
            if (flag != 6)
                return null;
            ((MapBundle) null).superHashCode();
            return null;
        }
        if (number instanceof Long) {
            Long value = (Long) number;
            int tick = tickA + 5;
            tickB = tick % 128;
            if (tick % 2 != 0) {
                ((MapBundle) null).superHashCode();
            }
            return value;
        }
        // longValue truncates a fraction, for example a stored Double of 2.9 gives 2L.
        return Long.valueOf(number.longValue());
    }

    /**
     * An absent key or a null value gives null, and a String is returned unchanged.
     */
    @Override
    public final String getString(String s) throws NullPointerException {
        int tick = tickB + 75;
        tickA = tick % 128;
        readChars(30, '\0', 45).intern();
        if (s == null)
            throw new NullPointerException(readChars(18, '\uCA2B', 27).intern());
        Object obj = entries.get(s);
        if (obj != null) {
            if (obj instanceof String)
                return (String) obj;
            // Any other value becomes its String.valueOf text, for example an Integer of 42 gives
            // "42".
            return String.valueOf(obj);
        }
        return null;
    }

    /**
     * Uses the map's hash and returns 0 when entries is null. The constructor forbids a null map,
     * but readObject can restore one from a stream that holds null.
     */
    @Override
    public final int hashCode() {
        Map map = entries;
        if (map != null) {
            int tick = tickB + 101;
            tickA = tick % 128;
            int flag = tick % 2 == 0 ? 76 : 93;
            int hash = map.hashCode();
            if (flag == 76) {
                ((MapBundle) null).superHashCode();
            }
            tick = tickA + 13;
            tickB = tick % 128;
            if (tick % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return hash;
        }
        return 0;
    }

    /**
     * Copies the keys into a new TreeSet in natural order, so later map changes do not affect it;
     * a null or non-Comparable key makes the TreeSet constructor throw.
     */
    @Override
    public final SortedSet<String> sortedKeys() {
        TreeSet treeset = new TreeSet(entries.keySet());
        int tick = tickB + 81;
        tickA = tick % 128;
        int flag = tick % 2;
        if (flag != 0)
            return treeset;
        ((MapBundle) null).superHashCode();
        return treeset;
    }

    /**
     * True only when the key is present and its value is non-null, so a key mapped to null counts
     * as absent. Unlike the getters, a null key is passed to containsKey instead of being
     * rejected.
     */
    @Override
    public final boolean hasEntry(String s) {
        int tick = tickB + 115;
        tickA = tick % 128;
        boolean flag1;
        if (tick % 2 == 0) {
            flag1 = entries.containsKey(s);
            int quotient = 72 / 0;
        } else {
            flag1 = entries.containsKey(s);
        }
        if (!flag1) {
            tick = tickA + 25;
            tickB = tick % 128;
            return false;
        }
        if (entries.get(s) != null) {
            tick = tickA + 93;
            tickB = tick % 128;
            return true;
        }
        return false;
    }

    /**
     * Returns the map's live keySet view, so removing a key from it removes that entry from the
     * bundle.
     */
    @Override
    public final Set<String> keys() {
        Set set;
        int tick = tickA + 23;
        tickB = tick % 128;
        if (tick % 2 != 0) {
            set = entries.keySet();
            int length = ((Object[]) null).length;
        } else {
            set = entries.keySet();
        }
        tick = tickA + 75;
        tickB = tick % 128;
        return set;
    }

    /**
     * Integers are returned as they are, and other Numbers are narrowed through intValue.
     */
    @Override
    public final Integer getInteger(String s) throws NullPointerException {
        int tick = tickA + 91;
        tickB = tick % 128;
        readChars(30, '\0', 75).intern();
        if (s == null)
            throw new NullPointerException(readChars(18, '\uCA2B', 27).intern());
        Number number = (Number) entries.get(s);
        if (number == null)
            return null;
        if (!(number instanceof Integer))
            return Integer.valueOf(number.intValue());
        tick = tickB + 85;
        int next = tick % 128;
        tickA = next;
        Integer value = (Integer) number;
        if (tick % 2 == 0) {
            int quotient = 76 / 0;
        }
        next += 13;
        tickB = next % 128;
        if (next % 2 != 0) {
            int quotient = 2 / 0;
        }
        return value;
    }

    /**
     * Integers and other Numbers widen through doubleValue, for example 3 gives 3.0, while a Long
     * above 2^53 may lose precision.
     */
    @Override
    public final Double getDouble(String s) throws NullPointerException {
        int tick = tickB + 27;
        tickA = tick % 128;
        if (tick % 2 == 0)
            readChars(103, '\uFE3B', 19928).intern();
        else
            readChars(30, '\uFE3B', 170).intern();
        if (s == null)
            throw new NullPointerException(readChars(18, '\uCA2B', 27).intern());
        Number number = (Number) entries.get(s);
        // Selecting 99 means the value is absent or null, so null is returned.
        if ((number == null ? 99 : 98) == 99)
            return null;
        if (number instanceof Double) {
            tick = tickB + 103;
            tickA = tick % 128;
            return (Double) number;
        }
        return Double.valueOf(number.doubleValue());
    }

    /**
     * A String is parsed with Boolean.valueOf, which gives true only for "true" in any letter
     * case.
     */
    @Override
    public final Boolean getBoolean(String s) throws NullPointerException {
        readChars(30, '\0', 105).intern();
        if (s == null)
            throw new NullPointerException(readChars(18, '\uCA2B', 27).intern());
        Object obj = entries.get(s);
        if (obj instanceof String) {
            int tick = tickB + 1;
            tickA = tick % 128;
            String text = (String) obj;
            Boolean value = Boolean.valueOf(text);
            if (tick % 2 == 0) {
                int length = ((Object[]) null).length;
                if (value)
                    return value;
            } else {
                if (value)
                    return value;
            }
            // A false result is accepted only when the text equals, ignoring case, the
            // five-character word from readChars; any other text throws ClassCastException.
            tick = tickB + 3;
            tickA = tick % 128;
            if (!text.equalsIgnoreCase(readChars(5, '\0', 135).intern()))
                throw new ClassCastException();
            return value;
        }
        // A null value passes through as null, a value of any other type throws ClassCastException
        // at the cast, and a Boolean is returned as it is.
        if (!(obj instanceof Boolean))
            return (Boolean) obj;
        int tick = tickA + 49;
        tickB = tick % 128;
        return (Boolean) obj;
    }

    /**
     * A nested value must already be stored as a ConfigBundle, such as a MapBundle; a plain Map
     * stored under the key throws ClassCastException.
     */
    @Override
    public final ConfigBundle getBundle(String s) throws NullPointerException {
        int tick = tickA + 3;
        tickB = tick % 128;
        readChars(48, '\u8377', 291).intern();
        if (s == null)
            throw new NullPointerException(readChars(18, '\uCA2B', 27).intern());
        ConfigBundle bundle = (ConfigBundle) entries.get(s);
        tick = tickA + 91;
        tickB = tick % 128;
        int flag = tick % 2 != 0 ? 8 : 59;
        if (flag != 8)
            return bundle;
        ((MapBundle) null).superHashCode();
        return bundle;
    }

    /**
     * The List cast is unchecked, so a non-String element fails only when the caller reads it as a
     * String.
     */
    @Override
    public final List<String> getStringList(String s)
            throws NullPointerException {
        int tick = tickB + 97;
        tickA = tick % 128;
        if (tick % 2 != 0) {
            readChars(42, '\0', 249).intern();
        } else {
            readChars(80, '\0', 16476).intern();
        }
        if (s == null)
            throw new NullPointerException(readChars(18, '\uCA2B', 27).intern());
        List list = (List) entries.get(s);
        tick = tickB + 43;
        tickA = tick % 128;
        if (tick % 2 == 0) {
            ((MapBundle) null).superHashCode();
        }
        return list;
    }

    /**
     * Assigns both static tables that readChars uses; the static initializer calls it before
     * anything else.
     */
    static void initTables() {
        keySeed = -8326213899811070660L;
        char[] chars = (new char[]{});
        charTable = chars;
    }

    /**
     * Gives Object's identity hash, bypassing the map-based hashCode override of this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
