package com.lanmelix;

import com.lanmelix.core.util.Utility;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

final class ShellEntry implements Serializable, Comparable {
    private static int stateA;
    private static long mixKey = -323351658229174298L;
    private static int stateB = 1;
    private static char[] encodedChars = {};
    private Coefficients coefficients;
    private double cachedScore = 0.0;
    private boolean scoreComputed = false;
    private String packageName;
    int uid;
    private int pid;
    private String label;
    String name;
    private int value;
    private int exponent;
    private boolean usePower;
    private int offsetTerm;

    ShellEntry() {
    }

    private static String decryptChars(char key, int start, int length) {
        int step = stateA + 1;
        stateB = step % 128;
        if (step % 2 == 0) {
        }
        char[] chars = new char[length];
        int i = 0;
        while ((i < length ? 1 : 0) != 0) {
            chars[i] = (char) (encodedChars[start + i] ^ i * mixKey ^ key);
            i++;
            int nextStep = stateB + 43;
            stateA = nextStep % 128;
            int parity = nextStep % 2;
        }
        return new String(chars);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        int tick = stateB + 35;
        stateA = tick % 128;
        int parity = tick % 2;
        uid = stream.readInt();
        pid = stream.readInt();
        packageName = (String) stream.readObject();
        label = (String) stream.readObject();
        name = (String) stream.readObject();
        value = stream.readInt();
        int tick2 = stateB + 19;
        stateA = tick2 % 128;
        int branch = tick2 % 2 != 0 ? 0 : 1;
        if (branch != 0) {
            return;
        } else {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        int tick = stateB + 111;
        stateA = tick % 128;
        int branch = tick % 2 != 0 ? 98 : 87;
        if (branch != 98) {
            stream.writeInt(uid);
            stream.writeInt(pid);
            stream.writeObject(packageName);
            stream.writeObject(label);
            stream.writeObject(name);
            stream.writeInt(value);
        } else {
            stream.writeInt(uid);
            stream.writeInt(pid);
            stream.writeObject(packageName);
            stream.writeObject(label);
            stream.writeObject(name);
            stream.writeInt(value);
            try {
                int unused = 34 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int tick2 = stateB + 11;
        stateA = tick2 % 128;
        int branch2 = tick2 % 2 != 0 ? 0 : 1;
        if (branch2 != 0) {
            return;
        } else {
            try {
                ((ShellEntry) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    final double getScore() throws IllegalArgumentException {
        int stateA = ShellEntry.stateA;
        int tick = stateA + 101;
        stateB = tick % 128;
        int parity = tick % 2;
        if ((scoreComputed ? 21 : 9) != 21) {
            if (coefficients == null) {
                coefficients = new Coefficients(0.0, 1.0, 0.0, 2.0);
            }
            if (usePower) {
                double d = Math.pow(value, coefficients.powerExponent) * Math.pow(coefficients.powerBase, exponent);
                if (d == 0.0) {
                    throw new IllegalArgumentException(decryptChars('\ub9c7', 4, 15).intern());
                } else {
                    int tick2 = stateB + 87;
                    ShellEntry.stateA = tick2 % 128;
                    int branch = tick2 % 2 != 0 ? 1 : 0;
                    if (branch != 0) {
                        cachedScore = Math.abs(Math.log(d));
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        cachedScore = Math.abs(Math.log(d));
                    }
                    int tick3 = stateB + 5;
                    ShellEntry.stateA = tick3 % 128;
                    int parity3 = tick3 % 2;
                }
            } else {
                double d = value;
                Coefficients coefficients = this.coefficients;
                cachedScore = Math.abs(d * coefficients.linearWeight + offsetTerm * coefficients.offsetWeight);
            }
            scoreComputed = true;
            double cachedScore = this.cachedScore;
            int tick2 = ShellEntry.stateA + 21;
            stateB = tick2 % 128;
            int parity2 = tick2 % 2;
            return cachedScore;
        } else {
            double cachedScore = this.cachedScore;
            stateA += 99;
            stateB = stateA % 128;
            if (stateA % 2 == 0) {
                try {
                    ((ShellEntry) null).superHashCode();
                    return cachedScore;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return cachedScore;
        }
    }

    @Override
    public final int compareTo(Object o) {
        int tick = stateB + 5;
        stateA = tick % 128;
        ShellEntry other;
        int tick2;
        if ((tick % 2 != 0 ? 1 : 0) != 1) {
            other = (ShellEntry) o;
            if (getScore() > other.getScore()) {
                tick2 = stateA + 5;
                stateB = tick2 % 128;
                int parity = tick2 % 2;
                return 1;
            }
        } else {
            other = (ShellEntry) o;
            double score = getScore();
            double otherScore = other.getScore();
            int flag;
            try {
                ((ShellEntry) null).superHashCode();
                flag = score > otherScore ? 1 : 0;
            } catch (Throwable e) {
                throw e;
            }
            if (flag == 1) {
                tick2 = stateA + 5;
                stateB = tick2 % 128;
                int parity = tick2 % 2;
                return 1;
            }
        }
        if (getScore() < other.getScore()) {
            return -1;
        } else {
            return 0;
        }
    }

    final void setCoefficients(Coefficients coefficients) {
        int tick = stateA + 55;
        stateB = tick % 128;
        int branch = tick % 2 == 0 ? 0 : 1;
        this.coefficients = coefficients;
        if (branch != 1) {
            try {
                int unused = 35 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    final String getProcessName() {
        int tick = stateA + 47;
        stateB = tick % 128;
        int branch = tick % 2 == 0 ? 40 : 17;
        if (branch != 40 ? (name.contains(decryptChars((char) 0, 3, 1).intern()) ? 1 : 0) == 1 : (name.contains(decryptChars((char) 0, 4, 1).intern()) ? 0 : 1) != 1) {
            String processName = Utility.fastSplit(name, ':')[0];
            int tick2 = stateB + 117;
            stateA = tick2 % 128;
            int parity = tick2 % 2;
            return processName;
        } else {
            return name;
        }
    }

    ShellEntry(String record) throws Exception {
        String[] parts = record.split(decryptChars((char) 0, 0, 3).intern());
        uid = android.os.Process.getUidForName(packageName = parts[0]);
        pid = Integer.parseInt(parts[1]);
        if (parts.length == 16) {
            label = parts[9];
            name = parts[13];
            value = Integer.parseInt(parts[14]);
            exponent = Integer.parseInt(parts[15]);
            usePower = true;
        } else {
            label = parts[9];
            name = parts[13];
            value = Integer.parseInt(parts[14]);
            exponent = Integer.parseInt(parts[15]);
            offsetTerm = Integer.parseInt(parts[16]);
            usePower = false;
        }
    }

    static final class Coefficients {
        double linearWeight;
        double offsetWeight;
        double powerExponent;
        double powerBase;

        Coefficients(double linearWeight, double offsetWeight, double powerExponent, double powerBase) {
            this.linearWeight = linearWeight;
            this.offsetWeight = offsetWeight;
            this.powerExponent = powerExponent;
            this.powerBase = powerBase;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
