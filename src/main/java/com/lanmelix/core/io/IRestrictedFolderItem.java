package com.lanmelix.core.io;

/** An item of a restricted folder, kept under its timestamp while it is valid. */
public interface IRestrictedFolderItem {

    long getItemTimestamp();

    boolean isValid();
}
