package com.lanmelix;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

final class EventLog implements MapConvertible<String, Map<String, Object>>, List<MapConvertible<String, Object>>, Serializable {
    private static int baseOffset = -969027612;
    private static int charOffset = -659794408;
    private static int stateA;
    private static int stateB = 1;
    private static int keyShift = 37;
    private static short[] shortTable;
    private static byte[] byteTable = {};
    private ArrayList<MapConvertible<String, Object>> items = new ArrayList<>();

    private static String decryptString(int base, short shift, byte mask, int start, int seed) {
        StringBuilder builder = new StringBuilder();
        int keyShift = EventLog.keyShift;
        int length = seed + keyShift;
        int extra = 0;
        int flag;
        if ((length == -1 ? 1 : 0) != 0) {
            int tick = stateA + 53;
            stateB = tick % 128;
            int parity = tick % 2;
            flag = 1;
        } else {
            flag = 0;
        }
        if (flag != 0) {
            int tick = stateA + 61;
            stateB = tick % 128;
            int parity = tick % 2;
            byte[] byteTable = EventLog.byteTable;
            if ((byteTable != null ? 1 : 0) != 1) {
                length = (short) (EventLog.shortTable[baseOffset + start] + keyShift);
            } else {
                length = (byte) (byteTable[baseOffset + start] + keyShift);
            }
        }
        if ((length > 0 ? 87 : 5) != 5) {
            int tick = start + length - 2 + baseOffset;
            if ((flag != 0 ? 36 : 6) == 36) {
                int tick2 = stateB + 15;
                stateA = tick2 % 128;
                int parity2 = tick2 % 2;
                extra = 1;
            }
            int index = tick + extra;
            char c = (char) (base + charOffset);
            builder.append(c);
            int k = 1;
            for (; (k < length ? 94 : 30) == 94; k++) {
                int loopTick = stateA + 35;
                stateB = loopTick % 128;
                int nextIndex;
                l1: {
                    byte[] bytes;
                    if (loopTick % 2 == 0) {
                        byte[] bytes1 = EventLog.byteTable;
                        try {
                            ((EventLog) null).hashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (bytes1 != null) {
                            bytes = EventLog.byteTable;
                            nextIndex = index - 1;
                            c += (byte) (bytes[index] + shift) ^ mask;
                            break l1;
                        }
                    } else if ((EventLog.byteTable != null ? 99 : 1) != 1) {
                        bytes = EventLog.byteTable;
                        nextIndex = index - 1;
                        c += (byte) (bytes[index] + shift) ^ mask;
                        break l1;
                    }
                    short[] shorts = EventLog.shortTable;
                    nextIndex = index - 1;
                    c += (short) (shorts[index] + shift) ^ mask;
                    int tick3 = stateA + 51;
                    stateB = tick3 % 128;
                    int parity3 = tick3 % 2;
                }
                index = nextIndex;
                builder.append(c);
            }
        }
        return builder.toString();
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        int tick = stateA + 99;
        stateB = tick % 128;
        int branch = tick % 2 == 0 ? 40 : 41;
        items = (ArrayList) stream.readObject();
        if (branch != 41) {
            try {
                ((EventLog) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        int tick = stateB + 85;
        stateA = tick % 128;
        int parity = tick % 2;
        stream.writeObject(items);
        int tick2 = stateB + 15;
        stateA = tick2 % 128;
        int branch = tick2 % 2 != 0 ? 39 : 78;
        if (branch != 39) {
            return;
        }
        try {
            int unused = 76 / 0;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void add(int index, MapConvertible<String, Object> o) {
        int tick = stateB + 117;
        stateA = tick % 128;
        int parity = tick % 2;
        if ((parity != 0 ? 1 : 0) != 1) {
            MapConvertible<String, Object> item = o;
            items.add(index, item);
        } else {
            MapConvertible<String, Object> item = o;
            items.add(index, item);
            try {
                int unused = 75 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int tick2 = stateA + 107;
        stateB = tick2 % 128;
        int branch = tick2 % 2 == 0 ? 40 : 73;
        if (branch != 73) {
            try {
                ((EventLog) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final boolean addAll(int index, Collection<? extends MapConvertible<String, Object>> collection) {
        int tick = stateB + 77;
        stateA = tick % 128;
        int parity = tick % 2;
        boolean addAll;
        if ((parity != 0 ? 71 : 65) != 65) {
            addAll = items.addAll(index, collection);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            addAll = items.addAll(index, collection);
        }
        int tick2 = stateB + 29;
        stateA = tick2 % 128;
        int parity2 = tick2 % 2;
        return addAll;
    }

    @Override
    public final void clear() {
        int tick = stateA + 31;
        stateB = tick % 128;
        int parity = tick % 2;
        if ((parity == 0 ? 52 : 97) != 52) {
            items.clear();
        } else {
            items.clear();
            try {
                ((EventLog) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int tick2 = stateA + 91;
        stateB = tick2 % 128;
        int branch = tick2 % 2 == 0 ? 0 : 1;
        if (branch != 1) {
            try {
                int unused = 25 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final boolean contains(Object o) {
        int tick = stateB + 89;
        stateA = tick % 128;
        int parity = tick % 2;
        boolean contains;
        if ((parity != 0 ? 18 : 84) != 84) {
            contains = items.contains(o);
            try {
                ((EventLog) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            contains = items.contains(o);
        }
        return contains;
    }

    @Override
    public final boolean containsAll(Collection<?> collection) {
        int tick = stateB + 91;
        stateA = tick % 128;
        int parity = tick % 2;
        boolean containsAll;
        if ((parity != 0 ? 72 : 85) != 72) {
            containsAll = items.containsAll(collection);
        } else {
            containsAll = items.containsAll(collection);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return containsAll;
    }

    @Override
    public final boolean equals(Object o) {
        int tick = stateB + 31;
        stateA = tick % 128;
        int parity = tick % 2;
        if ((o instanceof List ? 23 : 68) != 68) {
            boolean equals = items.equals(o);
            int tick2 = stateA + 35;
            stateB = tick2 % 128;
            int parity2 = tick2 % 2;
            return equals;
        }
        return super.equals(o);
    }

    @Override
    public final MapConvertible<String, Object> get(int index) {
        int tick = stateB + 111;
        stateA = tick % 128;
        int parity = tick % 2;
        MapConvertible<String, Object> item = items.get(index);
        int tick2 = stateA + 27;
        stateB = tick2 % 128;
        int branch = tick2 % 2 == 0 ? 1 : 0;
        if (branch != 1) {
            return item;
        } else {
            try {
                int unused = 67 / 0;
                return item;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final int hashCode() {
        int tick = stateA + 49;
        int tick2 = stateB = tick % 128;
        int parity = tick % 2;
        int tick3 = tick2 + 119;
        stateA = tick3 % 128;
        int branch = tick3 % 2 != 0 ? 61 : 46;
        if (branch != 46) {
            try {
                int length = ((Object[]) null).length;
                return 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return 0;
    }

    @Override
    public final int indexOf(Object o) {
        int tick = stateB + 99;
        stateA = tick % 128;
        int parity = tick % 2;
        int indexOf;
        if ((parity != 0 ? 63 : 38) != 63) {
            indexOf = items.indexOf(o);
        } else {
            indexOf = items.indexOf(o);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return indexOf;
    }

    @Override
    public final boolean isEmpty() {
        int tick = stateB + 73;
        stateA = tick % 128;
        int parity = tick % 2;
        boolean empty = items.isEmpty();
        int tick2 = stateA + 79;
        stateB = tick2 % 128;
        int parity2 = tick2 % 2;
        return empty;
    }

    @Override
    public final Iterator<MapConvertible<String, Object>> iterator() {
        int tick = stateB + 19;
        stateA = tick % 128;
        int parity = tick % 2;
        Iterator<MapConvertible<String, Object>> iterator = items.iterator();
        int tick2 = stateB + 121;
        stateA = tick2 % 128;
        int branch = tick2 % 2 != 0 ? 0 : 1;
        if (branch != 0) {
            return iterator;
        } else {
            try {
                ((EventLog) null).superHashCode();
                return iterator;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final boolean addItem(MapConvertible<String, Object> item) {
        int tick = stateB + 121;
        stateA = tick % 128;
        int parity = tick % 2;
        boolean add;
        if ((parity != 0 ? 0 : 1) != 0) {
            add = items.add(item);
        } else {
            add = items.add(item);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return add;
    }

    @Override
    public final int lastIndexOf(Object o) {
        int tick = stateB + 47;
        stateA = tick % 128;
        int parity = tick % 2;
        int lastIndexOf;
        if ((parity != 0 ? 5 : 58) != 5) {
            lastIndexOf = items.lastIndexOf(o);
        } else {
            lastIndexOf = items.lastIndexOf(o);
            try {
                int unused = 94 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return lastIndexOf;
    }

    @Override
    public final ListIterator<MapConvertible<String, Object>> listIterator() {
        int tick = stateA + 79;
        stateB = tick % 128;
        int parity = tick % 2;
        ListIterator<MapConvertible<String, Object>> iterator = items.listIterator();
        int tick2 = stateB + 111;
        stateA = tick2 % 128;
        int parity2 = tick2 % 2;
        return iterator;
    }

    @Override
    public final Map<String, Map<String, Object>> toMap() {
        AbstractCollection collection = new ArrayList<>(size());
        Iterator<MapConvertible<String, Object>> iterator = iterator();
        int tick = stateB + 101;
        stateA = tick % 128;
        int parity = tick % 2;
        while ((iterator.hasNext() ? 1 : 0) == 1) {
            int tick2 = stateB + 125;
            stateA = tick2 % 128;
            int parity2 = tick2 % 2;
            collection.add(iterator.next().toMap());
        }
        Map map = new HashMap<>();
        map.put(decryptString(659794505, (short) 79, (byte) 0, 969027612, -38).intern(), collection);
        return map;
    }

    @Override
    public final boolean remove(Object o) {
        int tick = stateA + 101;
        stateB = tick % 128;
        int parity = tick % 2;
        boolean remove = items.remove(o);
        int tick2 = stateB + 19;
        stateA = tick2 % 128;
        int branch = tick2 % 2 != 0 ? 94 : 81;
        if (branch != 81) {
            try {
                int unused = 22 / 0;
                return remove;
            } catch (Throwable e) {
                throw e;
            }
        }
        return remove;
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        int tick = stateA + 87;
        stateB = tick % 128;
        int parity = tick % 2;
        boolean removeAll;
        if ((parity == 0 ? 86 : 84) != 84) {
            removeAll = items.removeAll(collection);
            try {
                int unused = 76 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            removeAll = items.removeAll(collection);
        }
        int tick2 = stateB + 87;
        stateA = tick2 % 128;
        int parity2 = tick2 % 2;
        return removeAll;
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        int tick = stateB + 19;
        stateA = tick % 128;
        int parity = tick % 2;
        boolean retainAll = items.retainAll(collection);
        int tick2 = stateA + 115;
        stateB = tick2 % 128;
        int branch = tick2 % 2 == 0 ? 1 : 0;
        if (branch != 1) {
            return retainAll;
        } else {
            try {
                int length = ((Object[]) null).length;
                return retainAll;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final MapConvertible<String, Object> set(int index, MapConvertible<String, Object> o) {
        int tick = stateB + 39;
        stateA = tick % 128;
        int parity = tick % 2;
        MapConvertible<String, Object> item = o;
        MapConvertible<String, Object> previous = items.set(index, item);
        int tick2 = stateA + 111;
        stateB = tick2 % 128;
        int branch = tick2 % 2 == 0 ? 93 : 58;
        if (branch != 93) {
            return previous;
        } else {
            try {
                int length = ((Object[]) null).length;
                return previous;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final int size() {
        int tick = stateA + 85;
        stateB = tick % 128;
        int parity = tick % 2;
        int size = items.size();
        int tick2 = stateB + 13;
        stateA = tick2 % 128;
        int parity2 = tick2 % 2;
        return size;
    }

    @Override
    public final List<MapConvertible<String, Object>> subList(int fromIndex, int toIndex) {
        int tick = stateB + 113;
        stateA = tick % 128;
        int parity = tick % 2;
        List<MapConvertible<String, Object>> list = items.subList(fromIndex, toIndex);
        int tick2 = stateB + 73;
        stateA = tick2 % 128;
        int parity2 = tick2 % 2;
        return list;
    }

    @Override
    public final Object[] toArray() {
        int tick = stateA + 55;
        stateB = tick % 128;
        int parity = tick % 2;
        Object[] array = items.toArray();
        int tick2 = stateA + 59;
        stateB = tick2 % 128;
        int parity2 = tick2 % 2;
        return array;
    }

    @Override
    public final boolean addAll(Collection<? extends MapConvertible<String, Object>> collection) {
        int tick = stateB + 97;
        stateA = tick % 128;
        int parity = tick % 2;
        boolean addAll;
        if ((parity != 0 ? 49 : 58) != 49) {
            addAll = items.addAll(collection);
        } else {
            addAll = items.addAll(collection);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int tick2 = stateB + 51;
        stateA = tick2 % 128;
        int branch = tick2 % 2 != 0 ? 0 : 1;
        if (branch != 1) {
            try {
                int unused = 24 / 0;
                return addAll;
            } catch (Throwable e) {
                throw e;
            }
        }
        return addAll;
    }

    @Override
    public final ListIterator<MapConvertible<String, Object>> listIterator(int index) {
        int tick = stateB + 31;
        stateA = tick % 128;
        int parity = tick % 2;
        ListIterator<MapConvertible<String, Object>> iterator = items.listIterator(index);
        int tick2 = stateA + 101;
        stateB = tick2 % 128;
        int branch = tick2 % 2 == 0 ? 53 : 27;
        if (branch != 27) {
            try {
                ((EventLog) null).superHashCode();
                return iterator;
            } catch (Throwable e) {
                throw e;
            }
        }
        return iterator;
    }

    @Override
    public final MapConvertible<String, Object> remove(int index) {
        int tick = stateA + 85;
        stateB = tick % 128;
        int branch = tick % 2 == 0 ? 55 : 89;
        MapConvertible<String, Object> item;
        if (branch != 55) {
            item = items.remove(index);
        } else {
            item = items.remove(index);
            try {
                ((EventLog) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return item;
    }

    @Override
    public final <T> T[] toArray(T[] array) {
        int tick = stateB + 75;
        stateA = tick % 128;
        int parity = tick % 2;
        Object[] result = items.toArray(array);
        int tick2 = stateB + 87;
        stateA = tick2 % 128;
        int parity2 = tick2 % 2;
        return (T[]) result;
    }

    @Override
    public final boolean add(MapConvertible<String, Object> o) {
        int tick = stateA + 59;
        stateB = tick % 128;
        int parity = tick % 2;
        boolean add;
        if ((parity == 0 ? 0 : 1) != 1) {
            MapConvertible<String, Object> item = o;
            add = items.add(item);
            try {
                ((EventLog) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            MapConvertible<String, Object> item = o;
            add = items.add(item);
        }
        return add;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
