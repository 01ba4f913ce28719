/*
 * Turns a byte array into comma-separated lowercase hex with no zero padding, so {10, -1} gives
 * "a,ff"; an empty array gives an empty string.
 */
package com.draroren.codec;

public class HexFormatter {
	
	public static String bytesToHex(byte[] bytes)
	{
	    StringBuffer buffer = new StringBuffer();
	    for (int i = 0; i < bytes.length; i++) {
	      buffer.append(Integer.toHexString(0xFF & bytes[i]));
	      if(i!=bytes.length-1)
	    	  buffer.append(",");
	    }
	    return buffer.toString();
	} 

}
