package com.lanmelix;

import com.codec.text.StringCodec;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

final class Cookie
    implements MapConvertible<String, Object>,
        Serializable,
        Comparable {
  private long expiry;
  private String url;
  private String name;
  private boolean secure;
  private String value;

  Cookie(final String name, final String url, final long expiry, final boolean secure, final String value) throws NullPointerException {
    if (name == null || url == null || value == null) {
      throw new NullPointerException(decryptString((byte)99, 56, "").intern());
    }
    this.name = name;
    this.url = url;
    this.expiry = expiry;
    this.secure = secure;
    this.value = value;
  }

  // State stepped by the obfuscated control flow.
  private static int lastIndex;
  private static int counter = 1;
  private static char[] alphabet = {};
  private static char shift = '\u0006';

  // Decodes the text pair by pair through a square substitution table.
  private static String decryptString(byte key, int length, String encoded) {
    Object source = encoded;
    if (encoded != null) {
      lastIndex = (counter + 27) % 128;
      source = encoded.toCharArray();
    }
    final char[] cArr;

    cArr = (char[]) source;

    char[] table = Cookie.alphabet;
    char width = Cookie.shift;
    char[] result = new char[length];
    if (length % 2 != 0) {
        length--;
        result[length] = (char) (cArr[length] - key);
    }

    if (length > 1) {
        for (int index = 0; index < length; index += 2) {
            char first = cArr[index];
            char second = cArr[index + 1];

            if (first != second) {
                int firstRow = StringCodec.rowOf(first, width);
                int firstColumn = StringCodec.columnOf(first, width);
                int secondRow = StringCodec.rowOf(second, width);
                int secondColumn = StringCodec.columnOf(second, width);

                if (firstColumn == secondColumn) {
                    lastIndex = (counter + 19) % 128;
                    int shiftedFirstRow = StringCodec.shiftBack(firstRow, width);
                    int shiftedSecondRow = StringCodec.shiftBack(secondRow, width);
                    int firstCell = StringCodec.cellAt(shiftedFirstRow, firstColumn, width);
                    int secondCell = StringCodec.cellAt(shiftedSecondRow, secondColumn, width);
                    result[index] = table[firstCell];
                    result[index + 1] = table[secondCell];
                } else if (firstRow == secondRow) {
                    int shiftedFirstColumn = StringCodec.shiftBack(firstColumn, width);
                    int shiftedSecondColumn = StringCodec.shiftBack(secondColumn, width);
                    int firstCell = StringCodec.cellAt(firstRow, shiftedFirstColumn, width);
                    int secondCell = StringCodec.cellAt(secondRow, shiftedSecondColumn, width);
                    result[index] = table[firstCell];
                    result[index + 1] = table[secondCell];
                } else {
                    int firstCell = StringCodec.cellAt(firstRow, secondColumn, width);
                    int secondCell = StringCodec.cellAt(secondRow, firstColumn, width);
                    result[index] = table[firstCell];
                    result[index + 1] = table[secondCell];
                }
            } else {
                lastIndex = (counter + 37) % 128;
                result[index] = (char) (first - key);
                result[index + 1] = (char) (second - key);
            }
        }
    }
    return new String(result);
  }

  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      counter = (lastIndex + 69) % 128;

      stream.defaultReadObject();
      this.name = stream.readUTF();
      this.url = stream.readUTF();
      this.expiry = stream.readLong();
      this.secure = stream.readBoolean();
      this.value = stream.readUTF();
      int step = counter + 27;
      lastIndex = step % 128;

      // Throws a NullPointerException on odd steps.
      if (step % 2 != 0) {
          int length = ((Object[]) null).length;
      }
  }

  private void writeObject(ObjectOutputStream stream) throws IOException {
      int step = lastIndex + 115;
      counter = step % 128;
      stream.defaultWriteObject();
      stream.writeUTF(name);
      stream.writeUTF(url);
      stream.writeLong(expiry);
      stream.writeBoolean(secure);
      stream.writeUTF(value);

      // Throws an ArithmeticException on even steps.
      if (step % 2 == 0) {
          int quotient = 1 / 0;
      }
  }

   final void normalizeUrl(UrlRewriter rewriter) {
      int step = lastIndex + 19;
      counter = step % 128;

      this.url = rewriter.rewrite(this.url);
      // Throws a NullPointerException on even steps.
      if (step % 2 == 0) {
         ((Cookie) null).superHashCode();
      }
   }

   // Orders cookies by descending expiry.
   @Override
   public final int compareTo(Object o) {
      Cookie other = (Cookie) o;
      if (this.expiry < other.expiry) {
         lastIndex = (counter + 31) % 128;
         return 1;
      }
      if (this.expiry <= other.expiry) {
         return 0;
      }
      int step = counter + 59;
      lastIndex = step % 128;
      // Throws an ArithmeticException on odd steps.
      if (step % 2 != 0) {
         int quotient = 64 / 0;
      }
      return -1;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         int step = counter + 41;
         lastIndex = step % 128;
         return step % 2 == 0;
      }
      if (other != null && Cookie.class == other.getClass()) {
         Cookie cookie = (Cookie) other;
         if (this.expiry != cookie.expiry) {
            lastIndex = (counter + 23) % 128;
            return false;
         }

         if (this.secure != cookie.secure) {
            return false;
         }

         if (this.url != null) {
            return this.url.equals(cookie.url);
         }

         if (cookie.url == null) {
            int step = counter + 123;
            lastIndex = step % 128;
            // Throws a NullPointerException on odd steps.
            if (step % 2 != 0) {
               int length = ((Object[]) null).length;
            }
            return true;
         }

         return false;
      }
      return false;
   }

   @Override
   public final int hashCode() {
      int hash = 31 * this.url.hashCode() + (int)(this.expiry ^ this.expiry >>> 32);
      hash = 31 * hash;
      int secureBit;
      if (this.secure) {
         secureBit = 1;
         lastIndex = (counter + 7) % 128;
      } else {
         secureBit = 0;
         int step = lastIndex + 107;
         counter = step % 128;
      }

      return hash + secureBit;
   }

   @Override
   public final Map<String, Object> toMap() {
      Map<String, Object> map = new HashMap<>();
      map.put(decryptString((byte) 118, 1, "").intern(), url);
      map.put(decryptString((byte) 31, 3, "").intern(), value);
      map.put(decryptString((byte) 39, 7, "").intern(), name);
      map.put(decryptString((byte) 51, 2, "").intern(), Long.valueOf(expiry));
      map.put(decryptString((byte) 75, 2, "").intern(), Boolean.valueOf(secure));
      counter = (lastIndex + 49) % 128;

      return map;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
