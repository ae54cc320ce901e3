package crypto.keys;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;

import privateinfo.PrivateKeyInfo;

import publicinfo.PublicKeyInfo;

/**
 * Turns encoded key info structures into JCA key objects. Implementations report input they cannot
 * convert as IOException.
 */
public interface KeyConverter
{
    /**
     * Create a key from a PrivateKeyInfo structure.
     *
     * @param keyInfo the keyInfo
     * @return key the private key
     * @throws IOException on error
     */
    PrivateKey toPrivateKey(PrivateKeyInfo keyInfo) throws IOException;

    /**
     * Create a key from a PublicKeyInfo structure.
     *
     * @param keyInfo the keyInfo
     * @return key the public key
     * @throws IOException on error
     */
    PublicKey toPublicKey(PublicKeyInfo keyInfo) throws IOException;

}
