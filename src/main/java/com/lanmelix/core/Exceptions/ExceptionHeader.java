package com.lanmelix.core.Exceptions;

public class ExceptionHeader {
  // Two counters stepped by every call; their parity selects the paths taken below.
  private static int rollingCounter;
  private static long decodeKey = 8432907768348121396L;
  private static int mirrorCounter = 1;
  private static char[] encodedChars = {};
  private String extra;
  private final int section;
  private final String classDescription;
  private final String methodDescription;
  private final String exceptionType;
  private final String threadName;
  private String signature;
  /**
   * Creates new Exception Header.<br>
   * Exception Header is extremely lightweight Error information class<br>
   * It contains whole information required to identify the error and some extra details specific to the
        individual platform.
  *
   * @param section      Section from which error originated.
   * @param classDesc    Class name which originated the error.
   * @param methodDesc   Method name that threw the error.
   * @param exceptionDesc        Exception information.
   * @param threadDesc  Thread info.
    */
  public ExceptionHeader(int section,String classDesc,String methodDesc,String exceptionDesc,String threadDesc) {
    this.section = section;
    this.classDescription = classDesc != null ? classDesc.replace(decodeString('\uc24c',0,1).intern(), decodeString('\u55d4',1,1).intern()) : "";
    this.methodDescription = methodDesc != null ? methodDesc.replace(decodeString('\uc24c',0,1).intern(), decodeString('\u55d4',1,1).intern()) : "";
    this.exceptionType = exceptionDesc != null ? exceptionDesc.replace(decodeString('\uc24c',0,1).intern(), decodeString('\u55d4',1,1).intern()) : "";
    this.threadName = threadDesc != null ? threadDesc.replace(decodeString('\uc24c',0,1).intern(), decodeString('\u55d4',1,1).intern()) : "";
    this.signature = createSignature(this.section, this.classDescription, this.methodDescription, this.exceptionType, this.threadName, null);
  }

  /**
   * Creates new Exception Header.<br>
   * Exception Header is extremely lightweight Error information class<br>
   * It contains whole information required to identify the error and some extra details specific to the
      individual deployment.
   *
   * @param section         Section from which error originated.
   * @param classDesc       Class name which originated the error.
   * @param methodDesc      Method name which threw the error.
   * @param exceptionDesc           Exception descriptor
   * @param threadDesc      Thread info.
   * @param extraDesc          Extra information about this event.
  */
  public ExceptionHeader(int section,String classDesc,String methodDesc,String exceptionDesc,String threadDesc,String extraDesc) {
    this(section,classDesc,methodDesc,exceptionDesc,threadDesc);
    setExtra(extraDesc);
  }

  /**
   * Creates new Exception Header from an existing header.<br>
   * Exception Header is extremely lightweight Error information class<br>
   * It contains whole information required to identify the error and some extra details specific to the
      individual deployment.
   *
   * @param copy        Header to copy.
  */
  public ExceptionHeader(ExceptionHeader copy) {
    this(copy.getSection(),copy.getClassDescription(),copy.getMethodDescription(),
        copy.getExceptionType(),copy.getThreadName(),copy.getExtra());
  }

  public static String createSignature(int section,String classDescription,String methodDesc,String exceptionType
      ,String threadName,String extra) {
    int current = rollingCounter;
    int next = current + 39;
    mirrorCounter = next % 128;
    int parity = next % 2;
    if (extra != null) {
      current += 107;
      mirrorCounter = current % 128;
      if (current % 2 == 0) {
        int length = extra.length();
        int trap = 21 / 0;
        if (length > 0) {
          return String.format(decodeString('\ue09f',113,17).intern(), new Object[] { Integer.valueOf(section),
              classDescription,methodDesc,exceptionType,threadName,extra });
        }
      } else if (extra.length() > 0) {
        return String.format(decodeString('\ue09f',113,17).intern(), new Object[] { Integer.valueOf(section),
            classDescription,methodDesc,exceptionType,threadName,extra });
      }
    }
    return String.format(decodeString('\u8a2d',130,14).intern(), new Object[] { Integer.valueOf(section),
        classDescription,methodDesc,exceptionType,threadName });
  }

  private static String decodeString(char key,int offset,int length) {
    int next = mirrorCounter + 97;
    rollingCounter = next % 128;
    int parity = next % 2;
    char[] chars = new char[length];
    for (int j = 0; j < length; j++)
    {
      chars[j] = (char) (int) (encodedChars[offset + j] ^ j * decodeKey ^ key);
    }
    String str = new String(chars);
    next = mirrorCounter + 29;
    rollingCounter = next % 128;
    if (next % 2 != 0) {
      int trap = 9 / 0;
    }
    return str;
  }

  @Override
  public boolean equals(Object o) {
    if ((o instanceof ExceptionHeader))
    {
      int next = rollingCounter + 91;
      mirrorCounter = next % 128;
      int parity = next % 2;
      ExceptionHeader header = (ExceptionHeader)o;
      boolean bool = getSignature().equals(header.getSignature());
      next = mirrorCounter + 11;
      rollingCounter = next % 128;
      if (next % 2 != 0) {
        ((ExceptionHeader) null).superHashCode();
      }
      return bool;
    }
    int next = rollingCounter + 93;
    mirrorCounter = next % 128;
    if (next % 2 != 0) {
      return false;
    }
    int length = ((Object[]) null).length;
    return false;
  }

  @Override
  public int hashCode()
  {
    return getSignature().hashCode();
  }

  public String getClassDescription()
  {
    int next = rollingCounter + 95;
    int step = mirrorCounter = next % 128;
    int parity = next % 2;
    String str = classDescription;
    next = step + 77;
    rollingCounter = next % 128;
    parity = next % 2;
    return str;
  }

  public String getExceptionType()
  {
    int step = mirrorCounter;
    int next = step + 47;
    rollingCounter = next % 128;
    String str = exceptionType;
    if (next % 2 != 0)
    {
      int length = ((Object[]) null).length;
    }
    step += 85;
    rollingCounter = step % 128;
    int parity = step % 2;
    return str;
  }

  public String getExtra()
  {
    int current = rollingCounter;
    int next = current + 87;
    mirrorCounter = next % 128;
    String str = extra;
    if (next % 2 == 0)
    {
      int length = ((Object[]) null).length;
    }
    current += 89;
    mirrorCounter = current % 128;
    if (current % 2 != 0)
    {
      return str;
    }
    int trap = 24 / 0;
    return str;
  }

  public String getMethodDescription()
  {
    int next = rollingCounter + 29;
    mirrorCounter = next % 128;
    String str = methodDescription;
    if (next % 2 == 0)
    {
      int length = ((Object[]) null).length;
    }
    return str;
  }

  public int getSection()
  {
    int current = rollingCounter;
    int next = current + 69;
    mirrorCounter = next % 128;
    int parity = next % 2;
    int value = section;
    next = current + 31;
    mirrorCounter = next % 128;
    if (next % 2 == 0)
    {
      int length = ((Object[]) null).length;
    }
    return value;
  }

  public String getSignature()
  {
    int next = mirrorCounter + 99;
    rollingCounter = next % 128;
    String str = signature;
    if (next % 2 != 0)
    {
      int trap = 15 / 0;
    }
    return str;
  }

  public String getThreadName()
  {
    int next = rollingCounter + 115;
    mirrorCounter = next % 128;
    String str = threadName;
    if (next % 2 == 0)
    {
      int trap = 72 / 0;
    }
    return str;
  }

  public boolean hasExtra()
  {
    int next = rollingCounter + 3;
    int step = next % 128;
    mirrorCounter = step;
    int parity = next % 2;
    String value = extra;
    if (value != null)
    {
      step += 109;
      rollingCounter = step % 128;
      parity = step % 2;
      if (!value.isEmpty())
      {
        next = mirrorCounter + 1;
        int current = rollingCounter = next % 128;
        parity = next % 2;
        next = current + 107;
        mirrorCounter = next % 128;
        if (next % 2 == 0) {
          int length = ((Object[]) null).length;
        }
        return true;
      }
    }
    return false;
  }

  public void setExtra(String extraDesc)
  {
    int next = mirrorCounter + 81;
    rollingCounter = next % 128;
    int parity = next % 2;
    String value;
    if (extraDesc == null) {
      value = "";
    }
    else
    {
      value = extraDesc.replace(decodeString('\uc24c',0,1).intern(), decodeString('\u55d4',1,1).intern());
      next = mirrorCounter + 9;
      rollingCounter = next % 128;
      parity = next % 2;
    }
    extra = value;
    signature = createSignature(section,classDescription,methodDescription,exceptionType,threadName,value);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder().append(decodeString('\0',2,25).intern()).append(section)
        .append(decodeString('\0',27,21).intern()).append(classDescription).append('\'')
        .append(decodeString('\ua1a9',48,22).intern()).append(methodDescription).append('\'')
        .append(decodeString('\0',70,18).intern()).append(exceptionType).append('\'')
        .append(decodeString('\0',88,15).intern()).append(threadName).append('\'')
        .append(decodeString('\0',103,10).intern());
    String value = extra;
    if (value != null) {
      int next = rollingCounter + 87;
      mirrorCounter = next % 128;
      if (next % 2 == 0) {
        int trap = 87 / 0;
      }
    } else {
      int next = rollingCounter + 3;
      mirrorCounter = next % 128;
      int parity = next % 2;
      value = "";
    }
    return builder.append(value).append('\'').append('}').toString();
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
