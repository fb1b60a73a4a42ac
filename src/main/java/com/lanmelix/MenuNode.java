/*
 * Models a node of a menu tree. Setters fill in type, label, depth, uid and level, and addChild
 * appends child entries of any MapConvertible kind to an internal list. toMap turns the node into
 * a HashMap and calls toMap on each child, so a whole tree becomes nested maps and lists. equals
 * and hashCode are value-based over every field, the children list included, and toString prints
 * every field. Default serialization writes the children list too, so each child object must
 * itself be serializable.
 */
package com.lanmelix;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class MenuNode implements MapConvertible<String, Object>, Serializable {
    private static int guardCounter;
    /**
     * Character table read by decodeChars at an offset and length; toMap reads the slices starting
     * at 0, 4, 6, 10 and 15, and toString reads consecutive slices from 23 through 90.
     */
    private static char[] encodedChars = {};
    private static long decodeKey = -2440907317654979496L;
    private static int guardSeed = 1;
    private int level;
    private int depth;
    private String type;
    /**
     * Part of equals, hashCode and toString, but toMap does not write it.
     */
    private int uid;
    private String label;
    /**
     * Final list owned by the node; getChildren returns this same list, so callers that modify it
     * change the node directly.
     */
    private final List<MapConvertible<String, Object>> children = new ArrayList<MapConvertible<String, Object>>();

    // Decodes n characters of encodedChars starting at offset i, using c as key.
    private static String decodeChars(char c, int i, int n) {
        int i2 = guardCounter + 75;
        guardSeed = i2 % 128;
        int i3 = i2 % 2;
        char[] buf = new char[n];
        int i4 = 0;
        while ((i4 < n ? 0 : 1) != 1) {
            int i5 = guardCounter + 83;
            guardSeed = i5 % 128;
            if ((i5 % 2 == 0 ? 60 : 3) != 3) {
                buf[i4] = (char) (int) ((encodedChars[i / i4] - i4 / decodeKey) % c);
                i4 += 35;
                continue;
            }
            // Each output char is the table char at offset i plus the position, XORed with the
            // position times decodeKey and with c, then truncated to 16 bits; a c of zero leaves
            // only the first two terms.
            buf[i4] = (char) (int) (encodedChars[i + i4] ^ i4 * decodeKey ^ c);
            i4++;
        }
        String str = new String(buf);
        int i5 = guardSeed + 97;
        guardCounter = i5 % 128;
        int i6 = i5 % 2;
        return str;
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        int i = guardSeed + 97;
        guardCounter = i % 128;
        int i2 = i % 2 != 0 ? 5 : 93;
        // Default deserialization restores type, label, the int fields and the children list.
        objectInputStream.defaultReadObject();
        if (i2 != 93) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        int i = guardCounter + 91;
        guardSeed = i % 128;
        int i1 = i % 2;
        // Default serialization writes every instance field, including each child in the list.
        objectOutputStream.defaultWriteObject();
        int i2 = guardCounter + 23;
        guardSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    final void addChild(MapConvertible<String, Object> cacheEntry) {
        int i = guardSeed + 75;
        guardCounter = i % 128;
        int i1 = i % 2;
        // Children are appended in call order and duplicates are kept; order matters because
        // equals compares the lists element by element and toMap preserves it. A null child is
        // stored as well and fails once toMap calls toMap on it.
        this.children.add(cacheEntry);
        int i2 = guardCounter + 59;
        guardSeed = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    final void setLevel(int i) {
        int i2 = guardSeed + 109;
        int i3 = guardCounter = i2 % 128;
        int i4 = i2 % 2;
        this.level = i;
        int i5 = i3 + 103;
        guardSeed = i5 % 128;
        int i6 = i5 % 2;
    }

    final int getLevel() {
        int seed = guardSeed;
        int i = seed + 113;
        guardCounter = i % 128;
        int i1 = i % 2;
        int level = this.level;
        int i2 = seed + 69;
        guardCounter = i2 % 128;
        int i3 = i2 % 2;
        return level;
    }

    /**
     * Two nodes are equal when they have the exact same class and matching depth, uid, level,
     * type, label and children; type and label are compared null-safely, so two null labels match.
     */
    @Override // java.lang.Object
    public final boolean equals(Object other) {
        int i = 1;
        if (this == other) {
            int i1 = guardCounter + 83;
            guardSeed = i1 % 128;
            int i2 = i1 % 2;
            return true;
        }
        if (other != null) {
            Class<?> c = other.getClass();
            if (MenuNode.class == c) {
                MenuNode menuNode = (MenuNode) other;
                if (this.depth != menuNode.depth) {
                    int i1 = guardCounter + 57;
                    guardSeed = i1 % 128;
                    return false;
                }
                if ((this.uid != menuNode.uid ? 0 : i) != 0) {
                    if (this.level != menuNode.level) {
                        return false;
                    }
                    if (this.type != null) {
                        if (!this.type.equals(menuNode.type)) {
                            return false;
                        }
                    } else if (menuNode.type != null) {
                        return false;
                    }
                    if (this.label != null) {
                        int i1 = guardCounter + 93;
                        guardSeed = i1 % 128;
                        int i2 = i1 % 2;
                        if (!this.label.equals(menuNode.label)) {
                            return false;
                        }
                    } else if (menuNode.label != null) {
                        return false;
                    }
                    // List.equals calls each child's equals in order, so the comparison descends
                    // through the whole subtree.
                    return this.children.equals(menuNode.children);
                }
                int i1 = guardSeed + 67;
                guardCounter = i1 % 128;
                int i2 = i1 % 2;
                return false;
            }
        }
        int i1 = guardCounter + 107;
        guardSeed = i1 % 128;
        if (i1 % 2 == 0) {
            try {
                int i2 = 91 / 0;
                return false;
            } catch (Throwable th) {
                throw th;
            }
        }
        return false;
    }

    final int getUid() {
        int i = guardSeed + 97;
        guardCounter = i % 128;
        int uid;
        if ((i % 2 != 0 ? 59 : 24) != 59) {
            uid = this.uid;
        } else {
            uid = this.uid;
            try {
                ((MenuNode) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return uid;
    }

    /**
     * Mirrors equals: a null type or label contributes 0, and the fields are folded in with the 31
     * multiplier in the order type, label, depth, uid, level, children.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        String type = this.type;
        int i = 0;
        int hashCode;
        if ((type != null ? 97 : 10) != 10) {
            int i1 = guardCounter + 93;
            guardSeed = i1 % 128;
            int i2 = i1 % 2;
            hashCode = type.hashCode();
        } else {
            hashCode = 0;
        }
        int i1 = hashCode * 31;
        String label = this.label;
        int i2 = ((((i1 + ((label != null ? 0 : 1) != 1 ? label.hashCode() : i)) * 31 + this.depth) * 31 + this.uid) * 31
                + this.level) * 31 + this.children.hashCode();
        int i3 = guardCounter + 101;
        guardSeed = i3 % 128;
        int i4 = i3 % 2;
        return i2;
    }

    @Override // com.lanmelix.MapConvertible
    public final Map<String, Object> toMap() {
        AbstractMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(decodeChars('\u892f', 0, 4).intern(), this.type);
        hashMap.put(decodeChars('\0', 4, 2).intern(), this.label);
        hashMap.put(decodeChars('\0', 6, 4).intern(), Integer.valueOf(this.depth));
        hashMap.put(decodeChars('\0', 10, 5).intern(), Integer.valueOf(this.level));
        // The children entry appears only when the node has at least one child; a leaf node's map
        // holds just the type, label, depth and level entries, even when type or label is null.
        if (this.children.size() > 0) {
            List<Object> arrayList = new ArrayList<>();
            Iterator<MapConvertible<String, Object>> it = this.children.iterator();
            while (true) {
                // Once the iterator is exhausted, the collected child maps are stored as a list
                // under their key and the map is returned; each element is the child's own toMap
                // result, so the nesting follows the tree's shape.
                if ((it.hasNext() ? 83 : 30) != 83) {
                    hashMap.put(decodeChars('\u9d24', 15, 8).intern(), arrayList);
                    return hashMap;
                }
                int i = guardCounter + 35;
                guardSeed = i % 128;
                if ((i % 2 == 0 ? 23 : 9) != 9) {
                    arrayList.add(it.next().toMap());
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    arrayList.add(it.next().toMap());
                }
                int i1 = guardSeed + 57;
                guardCounter = i1 % 128;
                int i2 = i1 % 2;
            }
        }
        return hashMap;
    }

    final List<MapConvertible<String, Object>> getChildren() {
        int i = guardSeed + 41;
        int i1 = i % 128;
        guardCounter = i1;
        List<MapConvertible<String, Object>> children;
        if ((i % 2 != 0 ? 89 : 43) != 89) {
            children = this.children;
        } else {
            children = this.children;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        i1 += 29;
        guardSeed = i1 % 128;
        if ((i1 % 2 == 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return children;
            } catch (Throwable th) {
                throw th;
            }
        }
        return children;
    }

    final void setDepth(int i) {
        int i2 = guardCounter + 61;
        guardSeed = i2 % 128;
        int i3 = i2 % 2 == 0 ? 92 : 89;
        this.depth = i;
        if (i3 == 92) {
            try {
                ((MenuNode) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        int i4 = guardSeed + 21;
        guardCounter = i4 % 128;
        if ((i4 % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    final void setType(String str) {
        int i = guardCounter + 57;
        guardSeed = i % 128;
        int i2 = i % 2 == 0 ? 1 : 0;
        this.type = str;
        if (i2 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        // Builds a brace-closed description with type and label wrapped in single quotes; children
        // are rendered through List.toString, which calls each child's toString in turn.
        String s = new StringBuilder().append(decodeChars('\u62a2', 23, 18).intern()).append(this.type).append('\'')
                .append(decodeChars('\0', 41, 12).intern()).append(this.label).append('\'')
                .append(decodeChars('\u25e3', 53, 13).intern()).append(this.depth)
                .append(decodeChars('\0', 66, 6).intern()).append(this.uid)
                .append(decodeChars('\u6d5d', 72, 8).intern()).append(this.level)
                .append(decodeChars('\0', 80, 11).intern()).append(this.children.toString()).append('}').toString();
        int i = guardCounter + 95;
        guardSeed = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            try {
                int i1 = 13 / 0;
                return s;
            } catch (Throwable th) {
                throw th;
            }
        }
        return s;
    }

    final void setUid(int i) {
        int seed = guardSeed;
        int i2 = seed + 57;
        guardCounter = i2 % 128;
        int i3 = i2 % 2;
        int i4 = 1;
        int i5 = i3 != 0 ? 1 : 0;
        this.uid = i;
        if (i5 == 1) {
            try {
                int i6 = 39 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        seed += 67;
        guardCounter = seed % 128;
        if ((seed % 2 == 0 ? 0 : i4) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    final void setLabel(String str) {
        int i = guardSeed + 105;
        guardCounter = i % 128;
        int i2 = i % 2 != 0 ? 1 : 0;
        this.label = str;
        if (i2 != 0) {
            try {
                int i3 = 21 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Returns the identity-based Object hash, not the value-based override defined above.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
