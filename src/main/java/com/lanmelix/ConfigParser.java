/*
 * Turns a ConfigBundle into an AppInfo. parse reads a name, an optional label and an optional
 * integer version from the top-level bundle into an AppInfo.Builder, then passes each nested
 * bundle to parseSection and adds every section that comes back. Every key it looks up is produced
 * at run time by decode, using the four static key chars. The static counter and counterShadow are
 * shared by all methods and rewritten on each call, so their values depend on call order.
 * Exceptions in parse or parseSection go to CaughtExceptionManager and the method returns null.
 */
package com.lanmelix;

import com.cipher.runtime.PairCipher;
import com.lanmelix.core.Exceptions.CaughtExceptionManager;
import com.lanmelix.core.log.ILogger;
import com.lanmelix.core.log.Logger;

import java.util.Iterator;

/**
 * ConfigSource that builds an AppInfo from a ConfigBundle,
 * parsing each nested bundle into a ConfigSection.
 */
final class ConfigParser implements ConfigSource {
    
    // Key characters for the string decoder, passed in the order first, second, third, fourth
 
    private static char thirdKeyChar = '\ue1b3';

    // Counters driving the opaque branch checks
    private static int counterShadow;

    private static char firstKeyChar = '\u3c05';

    private static int counter = 1;

    private static char fourthKeyChar = '\u8670';

    private static char secondKeyChar = '\u89c7';

    private final ILogger logger = new Logger();

    /**
     * Reads the section name, then walks each nested bundle and hands every key with its value
     * list to putValues. A key that appears in two nested bundles is passed to putValues once per
     * bundle, not skipped. Any exception returns null, and parse then leaves that section out
     * instead of failing as a whole.
     */
    private static ConfigSection parseSection(ConfigBundle sectionBundle) {
		ConfigSection configSection;
		try {
            // Create section with the name
			String name = sectionBundle.getString(decode("")
					.intern());
			configSection = new ConfigSection(name);
			
			// Copy the values of every nested bundle into the section
			Iterator<ConfigBundle> objects = sectionBundle.getBundles(
					decode("")
					.intern()).iterator();
			while (objects.hasNext()) {
				ConfigBundle sectionObjectBundle = objects.next();
				Iterator<String> keys = sectionObjectBundle.keys().iterator();
				while (keys.hasNext()) {
					int i = counterShadow + 87;
					counter = i % 128;
					String key = keys.next();
					configSection.putValues(key, sectionObjectBundle.getValues(key).toArray());
				}
			}
			decode("").intern();
			configSection.toString();
		} catch (Exception e) {
			CaughtExceptionManager.handleException(e);
			return null;
		}
		int i = counter + 3;
		counterShadow = i % 128;
		if (i % 2 != 0) {
			((ConfigParser) null).superHashCode();
		}
		return configSection;
    }

    /**
     * Decrypts the input two chars at a time with PairCipher.decrypt and the four key chars,
     * writing each decrypted pair back to the same positions. The first decrypted char is read as
     * a length, and the result is that many chars starting at index 1. For example, decrypted
     * chars {3,'a','b','c'} give "abc". Each pass reads data[i + 1], so the input is expected to
     * have an even length.
     */
    private static String decode(String s){

  	  int x = counterShadow;
  	  x += 59;
  	  counter = x % 128;
  	  if (x % 2 == 0) {
  		  x = 87 / 0;
  	  }
  	  char[] data = (s != null) ? s.toCharArray() : null;

  	  char[] resultData = new char[data.length];
  	  char[] keyChunk = new char[2];
  	  
  	  int i = 0;
  	  while (i < data.length) {

  			  x = counter;
  			  x += 97;
  		  	  counterShadow = x % 128;
  	  		  keyChunk[0] = data[i];
  	  	      keyChunk[1] = data[i + 1];
  	      	  PairCipher.decrypt(keyChunk, firstKeyChar, secondKeyChar, thirdKeyChar, fourthKeyChar);
  	          resultData[i] = keyChunk[0];
  	          resultData[i + 1] = keyChunk[1];
  	      	  
  	      	  i += 2;
  	      }
  	  
  	  // The first decoded char holds the length of the string
  	  String endResult = new String(resultData, 1,
  	                resultData[0]);

  	  x = counter;
  	  x += 99;
  	  counterShadow = x % 128;
  	  if (x % 2 != 0) {
  		  ((ConfigParser) null).superHashCode();
  	  }

  	 return endResult;
  	  }

    @Override
    public final AppInfo parse(ConfigBundle bundle) {
    	int i = counter + 3;
    	counterShadow = i % 128;
    	Iterator<ConfigBundle> objects;
    	String s1,s2;
    	ConfigSection section;
        try {
            // Use Builder to construct AppInfo
        	s1 = bundle.getString(decode("")
					.intern());
        s2 = bundle.containsKey(decode("")
					.intern())
				? bundle.getString(
            decode("")
					.intern()) : null;
        // The version falls back to -1 when its key is absent. A present but non-numeric value
        // makes parseInt throw, so parse goes to the catch and returns null.
        i = bundle.containsKey(decode("").intern())
                ? Integer.parseInt(bundle.getString(
                		 decode("")
     					.intern())) :
                -1;  
            AppInfo.Builder builder = new AppInfo.Builder()
                    .setName(s1)
                    .setLabel(s2)
                    .setVersion(i);
            
            objects = bundle.getBundles(
        			decode("")
     					.intern()).iterator();

                    while (objects.hasNext()) {
                     section = parseSection(objects.next());
                     if (section != null) {
                    i = counter + 91;
  	  				counterShadow = i % 128;
                        builder.addSection(section);
                    }
                    }

            AppInfo res = new AppInfo(builder);
 			 decode("").intern();
			 res.toString();
			 			 
			 return res;
        } catch (Exception e) {
        	CaughtExceptionManager.handleException(e);
            return null;
        }
    }

    @Override
    public final String getSourceName() {
    	int i = counterShadow + 55;
    	counter = i % 128;
    	String s;
    	if (i % 2 != 0) {
    		s = decode("")
				.intern();
    	} else {
    		s = decode("")
				.intern();
    		Object obj = null;
    		obj.hashCode();
    	}
        return s;
    }

    // Called on null in the opaque branches to throw
    private int superHashCode() {
        return super.hashCode();
    }
}
