package com.lanmelix.core.Exceptions;

import com.lanmelix.core.util.SerializeException;
import com.lanmelix.core.util.TelemetryModel;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Contains information that relates to a thrown Exception.
 * Data contained inside objects of this class may be converted into bytes and vice versa.
 */
public final class TelemetryExceptionInfo implements TelemetryModel {

    private final byte dayOfMonth;
    private final byte month;
    private final byte hourOfDay;

    private final String threadName;

    private final ExceptionHeader header;

    /**
     * Creates a semi-deep copy of this class.
     *
     * @param info The data to be copied.
     */
    public TelemetryExceptionInfo(final TelemetryExceptionInfo info) {
        this.dayOfMonth = info.dayOfMonth;
        this.month = info.month;
        this.hourOfDay = info.hourOfDay;
        this.threadName = sanitizeThreadName(info.threadName);
        this.header = new ExceptionHeader(info.getExceptionHeader());
    }

    private static final char[] decodeTable = {};

    private static String decodeString(final int[] data, final String decode, final boolean reverse) {
        try {
            byte[] dup;

            int offset, length, rotation, flags;

            flowState = (lastFlowState + 69) % 128;

            if ((decode != null ? (char) 8 : (char) 79) == 8) {
                flowState = (lastFlowState + 123) % 128;

                dup = decode.getBytes("");
            } else {
                dup = null;
            }

            offset = data[0];

            length = data[1];
            rotation = data[2];
            flags = data[3];

            char[] readBuffer = new char[length];

            System.arraycopy(decodeTable,
                    offset,
                    readBuffer,
                    0,
                    length);

            if ((dup != null ? (char) 55 : 11) == 55) {
                final int next = lastFlowState + 7;
                flowState = next % 128;

                final char[] values = new char[length];

                // The starting index depends on the current flow state
                int i = next % 2 == 0 ? 1 : 0;

                int prev = i;

                for (; (i < length ? 'A' : 51) != 51; i++) {
                    if (dup[i] == 1) {
                        values[i] = (char) (((readBuffer[i]) << 1) + 1 - prev);
                    } else {
                        values[i] = (char) (((readBuffer[i]) << 1) - prev);

                        lastFlowState = (flowState + 65) % 128;
                    }

                    prev = values[i];
                }

                readBuffer = values;
            }

            if (((flags > 0) ? (char) 45 : (char) 125) == 45) {
                final char[] values = new char[length];

                System.arraycopy(readBuffer, 0, values, 0, length);

                System.arraycopy(values, 0, readBuffer, length - flags, flags);
                System.arraycopy(values, flags, readBuffer, 0, length - flags);
            }

            if (((reverse) ? (char) 106 : (char) 33) == 106) {
                char[] values = new char[length];

                for (int i = 0; (i < length ? (char) 55 : (char) 45) != 45; i++) {
                    lastFlowState = (flowState + 101) % 128;

                    values[i] = readBuffer[length - i - 1];
                }

                readBuffer = values;
            }

            if ((rotation > 0 ? (char) 81 : (char) 59) == 81) {
                int i = 0;

                for (; (i < length ? 75 : 59) != 59; i++) {
                    readBuffer[i] -= data[2];
                }
            }

            return new String(readBuffer);
        } catch (UnsupportedEncodingException thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Rethrows the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static int lastFlowState;

    private static String sanitizeThreadName(final String name) {
        lastFlowState = (flowState + 59) % 128;

        if (((name != null ? (char) 16 : (char) 89) == 89)) {
            final int next = flowState + 13;
            lastFlowState = next % 128;

            if (next % 2 != 0) {
                // Fails deliberately in this state
                int length = ((Object[]) null).length;
            }

            return "";
        } else {
            return name.replace(decodeString(new int[]{}, "", true).intern(), decodeString(new int[]{}, "", true).intern());
        }
    }

    private static int flowState = 1;

    /**
     * Creates an instance of this class from a byte array.
     *
     * @param data The data to instantiate the class with.
     * @return The instantiated object of this model.
     */
    @Override
    public final Object fromBytes(byte[] data) throws NullPointerException, SerializeException {
        final int next = lastFlowState + 63;
        flowState = next % 128;

        final TelemetryModel<String> model = parseModel(data);

        if (next % 2 == 0) {
            // Fails deliberately in this state
            ((TelemetryExceptionInfo) null).hashCode();
        }

        return model;
    }

    /**
     * Gets the serialized text form of this model.
     *
     * @return The formatted string.
     */
    @Override
    public final Object getDataObject() {
        final int next = lastFlowState + 89;
        flowState = next % 128;

        final String ret = buildDataString();

        if (next % 2 == 0) {
            // Fails deliberately in this state
            int result = 54 / 0;
        }

        return ret;
    }

    /**
     * Gets the time at which this exception info was created.
     *
     * @return The formatted date.
     */
    public final String getDateFormatted() {
        flowState = (lastFlowState + 11) % 128;

        final String ret;

        ret = String.format(Locale.getDefault(), decodeString(new int[]{}, "", false).intern(), month, dayOfMonth, hourOfDay);

        final int next = lastFlowState + 111;
        flowState = next % 128;

        if (next % 2 == 0) {
            // Fails deliberately in this state
            int result = 92 / 0;
        }

        return ret;
    }

    /**
     * The main exception header information.
     *
     * @return The information object.
     */
    public final ExceptionHeader getExceptionHeader() {
        lastFlowState = (flowState + 111) % 128;
        lastFlowState = (flowState + 69) % 128;

        return this.header;
    }

    /**
     * Gets the signature of the exception header.
     *
     * @return The signature.
     */
    public final String getSignature() {
        lastFlowState = (flowState + 97) % 128;

        final String signature = this.header.getSignature();

        flowState = (lastFlowState + 17) % 128;

        return signature;
    }

    /**
     * Converts a model into a byte array using the model itself.
     *
     * @param dataObj The object to be serialized.
     * @return The byte array.
     * @throws NullPointerException This is thrown when the source object is not set.
     */
    @Override
    public final byte[] toBytes(Object dataObj) throws NullPointerException, SerializeException {
        flowState = (lastFlowState + 29) % 128;

        final byte[] ret = toBytes((TelemetryModel<?>) dataObj);

        flowState = (lastFlowState + 69) % 128;

        return ret;
    }

    /**
     * Creates a new instance of this class.
     *
     * @param data The text to deserialize.
     */
    public TelemetryExceptionInfo(final String data) throws NumberFormatException {
        String[] split = data.split(decodeString(new int[]{}, "", true).intern());

        int section = -1;
        int index = 0;

        String classDescription = "";
        String methodDescription = "";
        String exceptionType = "";
        String extra = "";

        if (split.length > index) {
            section = Integer.valueOf(split[index++]);
        }

        if (split.length > index) {
            classDescription = split[index++];
        }

        if (split.length > index) {
            methodDescription = split[index++];
        }

        if (split.length > index) {
            exceptionType = split[index++];
        }

        if (split.length > index) {
            this.threadName = sanitizeThreadName(split[index++]);
        } else {
            this.threadName = sanitizeThreadName("");
        }

        byte month = -1;
        byte dayOfMonth = -1;
        byte hourOfDay = -1;

        if (split.length > index) {
            month = Byte.valueOf(split[index++]);
        }

        if (split.length > index) {
            dayOfMonth = Byte.valueOf(split[index++]);
        }

        if (split.length > index) {
            hourOfDay = Byte.valueOf(split[index++]);
        }

        if (split.length > index) {
            extra = split[index++];
        }

        this.month = month;
        this.dayOfMonth = dayOfMonth;
        this.hourOfDay = hourOfDay;

        this.header = new ExceptionHeader(section,
                classDescription,
                methodDescription,
                exceptionType,
                this.threadName);

        if (extra != null) {
            this.header.setExtra(extra);
        }
    }

    /**
     * Creates a new instance of this class.
     *
     * @param data The bytes to deserialize.
     */
    public TelemetryExceptionInfo(final byte[] data) throws NumberFormatException {
        this(new String(data));
    }

    /**
     * Creates a new instance of this class.
     *
     * @param section The relevant section that this exception would be grouped by.
     * @param classDescription The {@link String} description of the class.
     * @param methodDescription The {@link String} description of the method.
     * @param exceptionType The simple name of the exception.
     * @param extra Some extra {@link String} data that could be used.
     */
    public TelemetryExceptionInfo(final int section,
                                  final String classDescription,
                                  final String methodDescription,
                                  final String exceptionType,
                                  final String extra) {
        this(section, classDescription, methodDescription, exceptionType);

        this.header.setExtra(extra);
    }

    /**
     * Creates a new instance of this class from an exception header.
     *
     * @param header The header whose information is used.
     */
    public TelemetryExceptionInfo(final ExceptionHeader header) {
        this(header.getSection(),
                header.getClassDescription(),
                header.getMethodDescription(),
                header.getExceptionType(),
                header.getExtra());
    }

    /**
     * Creates a new instance of this class.
     *
     * @param section The relevant section that this exception would be grouped by.
     * @param classDescription The {@link String} description of the class.
     * @param methodDescription The {@link String} description of the method.
     * @param exceptionType The simple name of the exception.
     */
    public TelemetryExceptionInfo(final int section,
                                  final String classDescription,
                                  final String methodDescription,
                                  final String exceptionType) {
        Calendar calendar = Calendar.getInstance();

        this.dayOfMonth = (byte) calendar.get(Calendar.DAY_OF_MONTH);
        this.month = (byte) (calendar.get(Calendar.MONTH) + 1);
        this.hourOfDay = (byte) calendar.get(Calendar.HOUR_OF_DAY);

        this.threadName = sanitizeThreadName(Thread.currentThread().getName());

        this.header = new ExceptionHeader(section,
                classDescription,
                methodDescription,
                exceptionType,
                this.threadName);
    }

    public final TelemetryModel<String> parseModel(byte[] data) throws NullPointerException, SerializeException {
        TelemetryModel ret = new TelemetryExceptionInfo(new String(data));

        final int next = flowState + 113;
        lastFlowState = next % 128;

        if (next % 2 != 0) {
            // Fails deliberately in this state
            int result = 38 / 0;
        }

        return ret;
    }

    public final String buildDataString() {
        List<Object> args = new ArrayList<>(Arrays.asList(String.valueOf(this.header.getSection()),
                this.header.getClassDescription(),
                this.header.getMethodDescription(),
                this.header.getExceptionType(),
                this.header.getThreadName(),
                String.valueOf(month),
                String.valueOf(dayOfMonth),
                String.valueOf(hourOfDay)));

        if (this.header.hasExtra()) {
            final int next = flowState + 51;
            lastFlowState = next % 128;

            args.add(this.header.getExtra());

            if (next % 2 != 0) {
                // Fails deliberately in this state
                int length = ((Object[]) null).length;
            }
        }

        String formatType;

        if (this.header.hasExtra()) {
            formatType = decodeString(new int[]{}, "", true).intern();
        } else {
            formatType = decodeString(new int[]{}, "", false).intern();

            lastFlowState = (flowState + 85) % 128;
        }

        return String.format(formatType, args.toArray());
    }

    /**
     * Converts a model into a byte array using the model itself.
     *
     * @param model The model instance that is managing this conversion.
     * @return The byte array.
     * @throws NullPointerException This is thrown when the source object is not set.
     */
    public final byte[] toBytes(TelemetryModel model) throws NullPointerException, SerializeException {
        lastFlowState = (flowState + 97) % 128;

        byte[] ret = ((String) model.getDataObject()).getBytes();

        final int next = flowState + 83;
        lastFlowState = next % 128;

        if (next % 2 != 0) {
            // Fails deliberately in this state
            ((TelemetryExceptionInfo) null).hashCode();
        }

        return ret;
    }
}
