/*
 * Signs a purchase text with SHA1withRSA using a freshly generated RSA key pair, then calls
 * Security.verifyPurchase with that pair's public key and with altered inputs. Each altered input
 * is expected to give false, except text that is no usable key, which is expected to throw.
 */
package com.apps.Subscription;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    /** Only a signature made with the key's pair over the same purchase verifies; an unreadable key throws. */
    @Test
    public void refusesAPurchaseWhoseSignatureDoesNotVerify() throws Exception {
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // The public key goes in as its standard encoded bytes written in standard Base64, the
        // same form used for otherKey.
        String key = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
        String purchase = "{\"productId\":\"remove.advertisement.monthly\",\"purchaseToken\":\"t\"}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(purchase.getBytes(StandardCharsets.UTF_8));
        String signature = Base64.getEncoder().encodeToString(signer.sign());

        assertTrue(Security.verifyPurchase(key, purchase, signature));
        assertFalse(Security.verifyPurchase(key, purchase.replace("monthly", "yearly"), signature));
        // Dropping four characters and appending four keeps the length a multiple of four, so the
        // text still decodes as Base64 but yields different signature bytes.
        assertFalse(Security.verifyPurchase(key, purchase, signature.substring(4) + "AAAA"));
        // The space and '!' are not Base64 characters, yet the expected result is false rather
        // than an exception.
        assertFalse(Security.verifyPurchase(key, purchase, "not a signature!"));
        String otherKey = Base64.getEncoder().encodeToString(
                KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic().getEncoded());
        assertFalse(Security.verifyPurchase(otherKey, purchase, signature));

        // BillingManager's key as committed is no key, so it counts every purchase invalid.
        assertThrows(IOException.class,
                () -> Security.verifyPurchase("YOUR_BASE64_ENCODED_PUBLIC_KEY", purchase, signature));
        // A short run of Base64 letters is expected to throw IllegalArgumentException, not
        // IOException, so the two bad-key cases fail in different ways.
        assertThrows(IllegalArgumentException.class, () -> Security.verifyPurchase("AAAAA", purchase, signature));
    }
}
