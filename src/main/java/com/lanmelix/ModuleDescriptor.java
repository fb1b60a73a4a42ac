package com.lanmelix;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data class that represents the installed package.
 */
final class ModuleDescriptor implements MapConvertible<String, Object>, Serializable {
    // Opaque state counters; their parity selects the branches taken below.
    private static int stateB;
    private static int stateA;
    private static long seed;
    private static char[] decodeTable;

    private static final NameRule<String> nameRule;

    static {
        stateB = 1;
        initKeys();
        tags = new ArrayList(0);
        nameRule = new PackageNameRule();
        int step = stateA + 81;
        stateB = step % 128;
    }

    private String version;
    private String label;
    private long modifiedAt;
    private long size;
    private boolean compressed;
    private boolean deprecated;
    private boolean enabled;
    private boolean flagged;
    private boolean locked;
    private String packageName;
    private static final List tags;

    private static String decode(int offset, int length, char key) {
        int step = stateB + 65;
        stateA = step % 128;
        char[] chars;
        int index;
        if (step % 2 == 0) {
            chars = new char[length];
            index = 0;
        } else {
            chars = new char[length];
            index = 1;
        }
        while (index < length) {
            int inner = stateB + 49;
            stateA = inner % 128;
            if (inner % 2 == 0) {
                chars[index] = (char) (int) (decodeTable[offset + index] ^ index * seed ^ key);
                index++;
                continue;
            }
            chars[index] = (char) (int) ((decodeTable[offset >>> index] ^ (index | seed)) * key);
            index += 96;
        }
        return new String(chars);
    }

    ModuleDescriptor(String packageName, String version, String label, long modifiedAt, long size, boolean compressed, boolean flagged, boolean locked) throws NullPointerException, IllegalArgumentException {
        if (packageName == null) {
            throw new NullPointerException(decode(0, 26, '\uafaa').intern());
        }
        if (!nameRule.isValid(packageName)) {
            throw new IllegalArgumentException(new StringBuilder().append(decode(26, 26, '\u0000').intern()).append(packageName).toString());
        }
        this.packageName = packageName;
        this.version = version == null ? "" : version;
        this.label = label == null ? "" : label;
        this.modifiedAt = modifiedAt;
        this.size = size;
        this.compressed = compressed;
        this.deprecated = false;
        this.enabled = true;
        this.flagged = flagged;
        this.locked = locked;
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        int step = stateB + 125;
        stateA = step % 128;
        this.packageName = (String) objectInputStream.readObject();
        this.version = (String) objectInputStream.readObject();
        this.label = (String) objectInputStream.readObject();
        this.modifiedAt = objectInputStream.readLong();
        this.size = objectInputStream.readLong();
        this.compressed = objectInputStream.readBoolean();
        this.deprecated = objectInputStream.readBoolean();
        this.enabled = objectInputStream.readBoolean();
        this.flagged = objectInputStream.readBoolean();
        this.locked = objectInputStream.readBoolean();
        step = stateA + 43;
        stateB = step % 128;
        if (step % 2 == 0) {
            int crash = 42 / 0;
        }
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        int step = stateA + 61;
        stateB = step % 128;
        objectOutputStream.writeObject(this.packageName);
        objectOutputStream.writeObject(this.version);
        objectOutputStream.writeObject(this.label);
        objectOutputStream.writeLong(this.modifiedAt);
        objectOutputStream.writeLong(this.size);
        objectOutputStream.writeBoolean(this.compressed);
        objectOutputStream.writeBoolean(this.deprecated);
        objectOutputStream.writeBoolean(this.enabled);
        objectOutputStream.writeBoolean(this.flagged);
        objectOutputStream.writeBoolean(this.locked);
        step = stateB + 53;
        stateA = step % 128;
    }

    public final long getModifiedAt() {
        int state = stateA;
        int step = state + 1;
        stateB = step % 128;
        long value = this.modifiedAt;
        step = state + 59;
        stateB = step % 128;
        return value;
    }

    public final String getLabel() {
        int state = stateB;
        int step = state + 77;
        stateA = step % 128;
        String value = this.label;
        step = state + 57;
        stateA = step % 128;
        return value;
    }

    static void initKeys() {
        seed = -2524429528664322788L;
        decodeTable = new char[]{};
    }

    @Override
    public final boolean equals(Object object) {
        int state = stateB;
        int step = state + 25;
        stateA = step % 128;
        boolean same;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
            same = this == object;
        } else {
            same = this == object;
        }
        if (same) {
            state += 55;
            stateA = state % 128;
            return state % 2 == 0;
        }
        if (object == null || ModuleDescriptor.class != object.getClass()) {
            return false;
        }
        ModuleDescriptor moduleDescriptor = (ModuleDescriptor) object;
        if (this.modifiedAt != moduleDescriptor.modifiedAt) {
            return false;
        }
        if (this.size != moduleDescriptor.size) {
            step = stateB + 47;
            stateA = step % 128;
            return false;
        }
        if (this.compressed != moduleDescriptor.compressed) {
            return false;
        }
        if (this.deprecated != moduleDescriptor.deprecated) {
            step = stateB + 79;
            stateA = step % 128;
            return step % 2 != 0;
        }
        if (this.flagged != moduleDescriptor.flagged) {
            step = stateB + 9;
            stateA = step % 128;
            return false;
        }
        if (this.locked != moduleDescriptor.locked) return false;
        if (this.enabled != moduleDescriptor.enabled) return false;
        if (this.packageName == null) {
            if (moduleDescriptor.packageName != null) return false;
        } else {
            step = stateA + 93;
            stateB = step % 128;
            if (!this.packageName.equals(moduleDescriptor.packageName)) return false;
        }
        if (this.version != null) {
            if (!this.version.equals(moduleDescriptor.version)) return false;
        } else if (moduleDescriptor.version != null) return false;
        if (this.label != null) {
            step = stateB + 83;
            stateA = step % 128;
            if (!this.label.equals(moduleDescriptor.label)) return false;
        } else if (moduleDescriptor.label != null) {
            return false;
        }
        return true;
    }

    public final String getPackage() {
        int state = stateA;
        int step = state + 71;
        stateB = step % 128;
        String value = this.packageName;
        step = state + 7;
        stateB = step % 128;
        return value;
    }

    @Override
    public final int hashCode() {
        int step = stateA + 15;
        int next = step % 128;
        stateB = next;
        int result;
        if (this.packageName != null) {
            result = this.packageName.hashCode();
        } else {
            next += 61;
            stateA = next % 128;
            result = 0;
        }
        result = result * 31;
        result = (result + (this.version != null ? this.version.hashCode() : 0)) * 31;
        int labelHash;
        if (this.label == null) {
            labelHash = 0;
        } else {
            labelHash = this.label.hashCode();
            int inner = stateB + 91;
            stateA = inner % 128;
        }
        result = (result + labelHash) * 31;
        result = (((result + (int) (this.modifiedAt ^ this.modifiedAt >>> 32)) * 31 + (int) (this.size ^ this.size >>> 32)) * 31 + (this.compressed ? 1 : 0)) * 31;
        int deprecatedHash;
        if (this.deprecated) {
            int inner = stateA + 9;
            stateB = inner % 128;
            deprecatedHash = inner % 2 != 0 ? 1 : 0;
        } else {
            deprecatedHash = 0;
        }
        return (result + deprecatedHash) * 31 + (this.enabled ? 1 : 0);
    }

    @Override
    public final Map<String, Object> toMap() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put(decode(52, 9, '\u256c').intern(), this.version);
        hashMap.put(decode(61, 3, '\u0000').intern(), this.packageName);
        hashMap.put(decode(64, 1, '\u0000').intern(), this.label);
        hashMap.put(decode(65, 4, '\uc355').intern(), this.deprecated);
        hashMap.put(decode(69, 6, '\uf24a').intern(), this.modifiedAt);
        hashMap.put(decode(75, 6, '\u0000').intern(), this.size);
        hashMap.put(decode(81, 6, '\u0000').intern(), this.compressed);
        hashMap.put(decode(87, 11, '\u0000').intern(), tags);
        String enabledKey = decode(98, 2, '\u1d2f').intern();
        int enabledValue;
        if (this.enabled) {
            int step = stateB + 73;
            int next = stateA = step % 128;
            step = next + 25;
            stateB = step % 128;
            enabledValue = 1;
        } else {
            int step = stateA + 39;
            stateB = step % 128;
            enabledValue = 0;
        }
        hashMap.put(enabledKey, enabledValue);
        if (this.locked) {
            hashMap.put(decode(100, 2, '\u0000').intern(), 1);
        }
        if (this.flagged) {
            hashMap.put(decode(102, 2, '\u4288').intern(), 1);
        }
        return hashMap;
    }

    public final long getSize() {
        int step = stateB + 23;
        int next = step % 128;
        stateA = next;
        long value = this.size;
        if (step % 2 != 0) {
            int crash = 86 / 0;
        }
        next += 55;
        stateB = next % 128;
        if (next % 2 == 0) {
            int crash = 30 / 0;
        }
        return value;
    }

    public final void setEnabled(boolean enabled) {
        int step = stateA + 113;
        stateB = step % 128;
        boolean odd = step % 2 != 0;
        this.enabled = enabled;
        if (!odd) {
            ((ModuleDescriptor) null).baseHashCode();
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
