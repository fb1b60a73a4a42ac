/*
 * Holds three int constants, 1, 2 and 3, and hands out copies of them through values(). The static
 * initializer first calls initTables to set the bias, base, offset and byte table, then runs
 * decryptString once per constant and drops its result. decryptString builds text from a starting
 * character plus table deltas read backwards, steered by the shared counter and shortTable values
 * that most methods step modulo 128.
 */
package com.lanmelix;

final class Mode {
   private static int charBase;
   private static byte[] byteTable;
   private static int lengthBias;
   private static int tableOffset;
   private static short[] shortValues;
   private static int shortTable;
   public static final int FIRST;
   public static final int SECOND;
   public static final int THIRD;
   private static final int[] VALUES;
   /**
    * Shared with shortTable as step state; each update keeps it in 0 to 127, and its parity picks
    * branches.
    */
   private static int counter;

   static {
      counter = 1;
      // Must run before decryptString, which reads lengthBias, charBase, tableOffset and
      // byteTable.
      initTables();
      // The decoded names are discarded; only the constants are kept.
      decryptString(660499812, (short) -60, -736317149, (byte) 0, -25).intern();
      FIRST = 1;
      decryptString(660499820, (short) 15, -736317155, (byte) 0, -27).intern();
      SECOND = 2;
      decryptString(660499826, (short) -101, -736317155, (byte) 0, -26).intern();
      THIRD = 3;
      VALUES = new int[]{1, 2, 3};
      counter = (shortTable + 17) % 128;
   }

   private static String decryptString(int offset, short delta, int firstChar, byte mask, int lengthCode) {
      StringBuilder builder = new StringBuilder();
      int bias = Mode.lengthBias;
      // With the bias of 34, a code of -25 gives a length of 9.
      int length = lengthCode + bias;
      boolean fromTable = length == -1;

      // A length code of -1 means the length is read from the table.
      if (fromTable) {
         shortTable = (counter + 5) % 128;
         byte[] bytes = Mode.byteTable;
         if (bytes != null) {
            // For the first call, the offset 660499812 plus tableOffset gives index 0.
            length = (byte) (bytes[tableOffset + offset] + bias);
         } else {
            length = (short) (Mode.shortValues[tableOffset + offset] + bias);
         }
      }

      if (length > 0) {
         int step = counter + 95;
         shortTable = step % 128;
         int position = offset + length;
         int start;
         if (step % 2 != 0) {
            position -= 4;
            start = position << tableOffset;
         } else {
            position -= 2;
            start = position + tableOffset;
         }
         // Starts one entry later when the length came from the table.
         int index = start + (fromTable ? 1 : 0);
         char c = (char) (firstChar + charBase);
         builder.append(c);
         shortTable = (counter + 83) % 128;

         // Each further character is the previous one plus a masked table delta, read backwards.
         for (int i = 1; i < length; i++) {
            byte[] bytes = Mode.byteTable;
            short value;
            if (bytes != null) {
               value = (byte) (bytes[index] + delta);
            } else {
               value = (short) (Mode.shortValues[index] + delta);
            }
            index--;
            c += value ^ mask;
            builder.append(c);
         }
      }
      return builder.toString();
   }

   public static int[] values() {
      int step = counter + 47;
      shortTable = step % 128;
      // Cloning keeps callers from changing VALUES.
      int[] result = VALUES.clone();
      // Throws a NullPointerException on odd steps.
      if (step % 2 != 0) {
         ((Mode) null).superHashCode();
      }
      step = shortTable + 49;
      counter = step % 128;
      // Throws a NullPointerException on even steps.
      if (step % 2 == 0) {
         ((Mode) null).superHashCode();
      }
      return result;
   }

   static void initTables() {
      // These pair with the numbers passed in the static block: tableOffset cancels the offsets,
      // and charBase is added to each firstChar.
      tableOffset = -660499812;
      lengthBias = 34;
      charBase = 736317234;
      byteTable = new byte[]{};
   }

   protected Mode() {
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
