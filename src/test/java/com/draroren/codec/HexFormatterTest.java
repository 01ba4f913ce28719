/*
 * Checks that bytesToHex writes each byte unsigned, without zero padding, and joins the bytes with
 * commas.
 */
package com.draroren.codec;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HexFormatterTest {
    @Test
    public void bytesAreJoinedAsUnpaddedHexWithCommas() {
        assertEquals("5,ff", HexFormatter.bytesToHex(new byte[] {5, -1}));
    }
}
