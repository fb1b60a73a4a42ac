package com.lanmelix.core.io;

import com.lanmelix.core.log.Logger;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;

public class ObjRequestItem implements IRestrictedFolderItem {

	private String url;
	private String data;
	private int numberOfRetries;
	private long timestamp;
	private long expiryTime;
	private int maxRetries;
	private static int decodeKey;

	/**
	 * Decodes an encoded string through the lookup table, reading the
	 * source (bytes, chars or codes) in reverse order.
	 */
	private static String decodeString(int counter, String text, int[] codes, String encoded) throws UnsupportedEncodingException {
		byte[] encodedBytes = null;
		char[] encodedChars = null;
		if (encoded != null) {
		encodedBytes = encoded.getBytes("");
		}
		if (text != null) {
		encodedChars = text.toCharArray();
		}
		if (useIndexedDecode){
		int n = encodedBytes.length;
		char result[] = new char[n];
		for (int i = 0; i < n; ++i) {
			result[i] = (char) (decodeTable[encodedBytes[n-1-i] + counter] - decodeKey);
		}
		return new String(result);
		}
		if (!reverseDecode){
		int n = codes.length;
		char result[] = new char[n];
		for (int i = 0; i < n; ++i) {
			result[i] = (char) (decodeTable[codes[n-1-i] - counter] - decodeKey);
		}
		return new String(result);
		}else {
		int n = encodedChars.length;
		char result[] = new char[n];
		for (int i = 0; i < n; ++i) {
			result[i] = (char) (decodeTable[encodedChars[n-1-i] - counter] - decodeKey);
		}
		return new String(result);
		}
	}
	private static boolean useIndexedDecode;

	private static char[] decodeTable;

	private static boolean reverseDecode;

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		try {
			in.defaultReadObject();
		} catch (IOException e) {
		decodeString(127, null, null, "").intern();
		throw e;
		} catch (ClassNotFoundException e) {
		decodeString(127, null, null, "").intern();
		throw e;
		}
	}
	private void writeObject(ObjectOutputStream out) throws IOException {
		try {
			out.defaultWriteObject();
		} catch (IOException e) {
		decodeString(127, null, null, "").intern();
		throw e;
		}
	}


	/**
	 * 
	 * Constructs a new queue item, with a zero initial retry
	 * number of values, with default retry number set to 5. 
	 * 
	 * @param url target url of the request
	 * @param data the data of the request
	 * @param expiryTime expiry time for the item
	 * 
	 * @see #ObjRequestItem(String url, String data, long timestamp, long expiryTime, int maxRetries)
	 * 
	 */
	public ObjRequestItem (String url, String data, long expiryTime){
		this(url,data,System.currentTimeMillis(), expiryTime);
	}

	/**
	 * 
	 * Constructs a new queue item, with a zero initial retry
	 * number of values, with default retry number set to 5. 
	 * 
     * @param url target url of the request
     * @param data the data of the request
	 * @param timestamp the timestamp when the request is created
	 * @param expiryTime expiry time for the item
	 * 
	 * @see #ObjRequestItem(String url, String data, long timestamp, long expiryTime, int maxRetries)
	 * 
	 */
	public ObjRequestItem(String url, String data, long timestamp, long expiryTime) {
		this(url,data,timestamp,expiryTime, 5);
	}

	/**
	 * 
	 * Constructs a new queue item, with a zero initial retry
	 * number of values. 
	 * 
	 * @param url target url of the request
	 * @param data the data of the request
	 * @param timestamp the timestamp when the request is created
	 * @param expiryTime expiry time for the item
	 * @param maxRetries maximum number of retries allowed to process the item
	 * 
	 */
	public ObjRequestItem(String url, String data, long timestamp, long expiryTime, int maxRetries) {
		super();
		this.url = url;
		this.data = data;
		this.numberOfRetries = 0;
		this.timestamp = timestamp;
		this.expiryTime = expiryTime;
		this.maxRetries = maxRetries;
	}

	/**
	 * @return the data
	 */
	public String getData() {
		return this.data;
	}

	/* (non-Javadoc)
	 * @see com.lanmelix.core.io.IRestrictedFolderItem#getItemTimestamp()
	 */
	@Override
	public long getItemTimestamp() {
		return this.timestamp;
	}

	/**
	 * @return the numberOfRetries
	 */
	public int getNumberOfRetries() {
		return this.numberOfRetries;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return this.url;
	}

	/**
	 * 
	 * Increase number of retries by one. 
	 * 
	 * @return the current number of retries 
	 */
	public int increaseNumberOfRetries(){
		int current = this.numberOfRetries;
		return this.numberOfRetries = current + 1;
	}

	/* (non-Javadoc)
	 * @see com.lanmelix.core.io.IRestrictedFolderItem#isValid()
	 */
	@Override
	public boolean isValid(){
		boolean firstCheck = this.expiryTime > System.currentTimeMillis();
		boolean secondCheck = (this.maxRetries > 0) ? (this.maxRetries > this.numberOfRetries) : true;
		return firstCheck && secondCheck;
	}
	static void initDecodeTables() {
		reverseDecode = true; 
		useIndexedDecode = true;
		decodeTable = new char[]{};
		decodeKey = 117;
	}
	static {
		initDecodeTables();
		new Logger();
	}
	
}
