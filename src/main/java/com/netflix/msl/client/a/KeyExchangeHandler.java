package com.netflix.msl.client.a;

import com.netflix.msl.MslContext;
import com.netflix.msl.SessionKeys;
import com.netflix.msl.c.KeyRequestData;
import com.netflix.msl.client.error.DecryptFailedException;
import com.netflix.msl.client.error.EncryptFailedException;
import com.netflix.msl.client.error.ProvideKeyResponseFailedException;
import com.netflix.msl.client.error.RestoreKeyFailedException;
import com.netflix.msl.client.error.SignFailedException;
import com.netflix.msl.client.error.VerifyFailedException;

/**
 * MSL client key exchange handler interface.
 */
public interface KeyExchangeHandler {

  /**
   * Returns the ID of the key exchange factory this key exchange handler is
   * using.
   *
   * @return the factory ID.
   */
  public String getKeyExchangeId();

  /**
   * Clear any cached keys.
   *
   * @param keys the keys to clear.
   */
  public void clearKeys(SessionKeys keys);

  /**
   * Encrypt data.
   *
   * @param keys the key set
   * @param ctx the MslContext
   * @param plaintext the plaintext
   * @param iv the IV
   * @return ciphertext
   */
  public byte[] encrypt(SessionKeys keys, MslContext ctx, byte[] plaintext, byte[] iv) throws EncryptFailedException;

  /**
   * Decrypt data.
   *
   * @param keys the key set
   * @param ctx the MslContext
   * @param ciphertext the ciphertext
   * @param iv the IV
   * @return plaintext
   */
  public byte[] decrypt(SessionKeys keys, MslContext ctx, byte[] ciphertext, byte[] iv) throws DecryptFailedException;

  /**
   * Generate a signature.
   *
   * @param keys the key set
   * @param ctx the MslContext
   * @param inputData the data to sign
   * @return the generated signature
   */
  public byte[] sign(SessionKeys keys, MslContext ctx, byte[] inputData) throws SignFailedException;

  /**
   * Verify a signature.
   *
   * @param keys the key set
   * @param ctx the MslContext
   * @param inputData the data to verify
   * @param expectedSignature the signature
   * @return true if the signature verified
   */
  public boolean verify(SessionKeys keys, MslContext ctx, byte[] inputData, byte[] expectedSignature) throws VerifyFailedException;

  /**
   * Provide a key response.
   *
   * @param request the key request data
   * @param response the key response
   * @return the session keys
   */
  public SessionKeys provideKeyResponse(KeyRequestData request, byte[] response) throws ProvideKeyResponseFailedException;

  /**
   * Restore keys.
   *
   * @param ctx the MslContext
   * @return session keys.
   */
  public SessionKeys restoreKeys(MslContext ctx) throws RestoreKeyFailedException;
}
