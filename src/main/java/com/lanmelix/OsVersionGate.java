package com.lanmelix;

import android.content.Context;
import android.os.Build;

import com.strings.codec.StringCodec;

import java.util.Arrays;
import java.util.List;

final class OsVersionGate extends AbstractJobScheduler {
   private static int stepCounter;
   private static int stateToken = 1;
   private static char[] alphabet = new char[0];
   private static char keyChar = 4;

    // Decodes an obfuscated string constant by pairwise substitution over the alphabet table.
    private static String decodeString(String source, int length, byte shift) {
        char[] input = (char[])(source != null ? source.toCharArray() : null);
        char[] table = alphabet;
        char key = keyChar;
        char[] output = new char[length];
        if (length % 2 != 0) {
            length--;
            output[length] = (char)(input[length] - shift);
            int counter = stepCounter + 113;
            stateToken = counter % 128;
            int parity = counter % 2;
        }

        if (length > 1) {
            for(int index = 0; index < length; index += 2) {
                char first = input[index];
                int nextIndex = index + 1;
                char second = input[nextIndex];
                if (first != second) {
                    int firstRow = StringCodec.rowOf(first, key);
                    int firstColumn = StringCodec.columnOf(first, key);
                    int secondRow = StringCodec.rowOf(second, key);
                    int secondColumn = StringCodec.columnOf(second, key);
                    if (firstColumn == secondColumn) {
                        int firstShifted = StringCodec.shift(firstRow, key);
                        int secondShifted = StringCodec.shift(secondRow, key);
                        int firstIndex = StringCodec.toIndex(firstShifted, firstColumn, key);
                        int secondIndex = StringCodec.toIndex(secondShifted, secondColumn, key);
                        output[index] = table[firstIndex];
                        output[nextIndex] = table[secondIndex];
                    } else if (firstRow == secondRow) {
                        int counter = stateToken + 107;
                        stepCounter = counter % 128;
                        int parity = counter % 2;
                        int firstShifted = StringCodec.shift(firstColumn, key);
                        int secondShifted = StringCodec.shift(secondColumn, key);
                        int firstIndex = StringCodec.toIndex(firstRow, firstShifted, key);
                        int secondIndex = StringCodec.toIndex(secondRow, secondShifted, key);
                        output[index] = table[firstIndex];
                        output[nextIndex] = table[secondIndex];
                    } else {
                        int firstIndex = StringCodec.toIndex(firstRow, secondColumn, key);
                        int secondIndex = StringCodec.toIndex(secondRow, firstColumn, key);
                        output[index] = table[firstIndex];
                        output[nextIndex] = table[secondIndex];
                        int counter = stateToken + 91;
                        stepCounter = counter % 128;
                        int parity = counter % 2;
                    }
                } else {
                    int counter = stateToken + 121;
                    stepCounter = counter % 128;
                    if (counter % 2 != 0) {
                        output[index] = (char)(first >>> shift);
                        output[index + 0] = (char)(second >> shift);
                    } else {
                        output[index] = (char)(first - shift);
                        output[nextIndex] = (char)(second - shift);
                    }
                }
            }
        }

        return new String(output);
    }

    OsVersionGate(Context context) {
      super(decodeString("", 4, (byte)73).intern(), context);
    }

    @Override
    final List<AbstractJobScheduler.JobInfo> createJobs(ConfigBundle bundle) {
        long value = bundle.getLong(decodeString("", 13, (byte)45).intern()).longValue();
        JobInfo jobInfo = new JobInfo(value, AppIdentity.defaultJobSetting);
        List<AbstractJobScheduler.JobInfo> jobs = Arrays.asList(new JobInfo[]{jobInfo});
        int counter = stateToken + 17;
      stepCounter = counter % 128;
      if (counter % 2 != 0) {
         try {
            int unused = 68 / 0;
            return jobs;
         } catch (Throwable e) {
            throw e;
         }
      } else {
         return jobs;
      }
   }

   @Override
   public final boolean supportedByOs() {
      int counter = stepCounter + 5;
      stateToken = counter % 128;
      boolean supported = counter % 2 == 0
              ? Build.VERSION.SDK_INT <= 31
              : Build.VERSION.SDK_INT <= 28;

      if (supported) {
          counter = stepCounter + 75;
          stateToken = counter % 128;
          return counter % 2 != 0;
      } else {
          return false;
      }
   }
}
