package com.mg.kode.kodebrowser;

/**
 * Ids of the layouts' binding variables, as the data-binding compiler generates them.
 */
public class BR {
  public static final int _all = 0;

  public static final int importHandlers = 1;

  public static final int isEditMode = 2;

  public static final int isGridMode = 3;

  public static final int isPremium = 4;

  public static final int showFileList = 5;
}
