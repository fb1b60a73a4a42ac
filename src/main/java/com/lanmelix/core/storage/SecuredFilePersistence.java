/*
 * Binds the base persistence to a SecuredFile built from a path and an authentication key, and
 * serializes objects with SerializeUtility.
 */
package com.lanmelix.core.storage;

import com.lanmelix.core.io.SecuredFile;
import com.lanmelix.core.util.SerializeUtility;

public class SecuredFilePersistence<T> extends BasePersistence<T>{
   
    public SecuredFilePersistence(
        String filePath,
        String authenticationKey
    ) {
        super(
            new SecuredFile(filePath, authenticationKey),
            new SerializeUtility<T>()
        );
    }

}
