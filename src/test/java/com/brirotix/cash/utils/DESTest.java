package com.brirotix.cash.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DESTest {

    @Test
    public void encryptedTextDecryptsWithTheSameKeyOnly() {
        String cipher = DES.encryptDES("Passw0rd!", "11111111");
        assertNotEquals("Passw0rd!", cipher);
        assertEquals("Passw0rd!", DES.decryptMode("11111111", cipher));
        assertEquals("", DES.decryptMode("22222222", cipher));
        // The upload-parameter variant takes the text first.
        assertEquals("Passw0rd!", DES.aliphotoDecryptMode(cipher, "11111111"));
    }

    @Test
    public void onlyTheFirstEightKeyBytesCount() {
        String json = "{\"endpoint\":\"http://127.0.0.1\"}";
        String cipher = DES.encryptDES(json, "DES_KEY_");
        assertEquals(json, DES.aliphotoDecryptMode(cipher, "DES_KEY_PLACEHOLDER"));
        assertEquals("", DES.decryptMode("11111111", "not base64 cipher"));
    }
}
