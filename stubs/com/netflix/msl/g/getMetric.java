package com.netflix.msl.g;

import com.netflix.msl.io.MslEncoderException;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.BufferUnderflowException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;

/**
 * Stand-in for the MSL core library's master token type (the maker's library, not served). The core
 * gets its master token from the MSL server's key exchange, which is not spoken here: the store
 * (SessionStore) makes one itself for the entity's identity, with fresh session keys (AES-128
 * encryption, HMAC-SHA256) from javax.crypto. Its encoding is a CBOR map of the identity and the
 * session keys; the session data, which the MSL server would encrypt under its own key, is carried
 * as is, so the platform stand-ins read the keys from the token they are sent.
 */
public class getMetric {
    private static final String IDENTITY = "identity";
    private static final String ENCRYPTION_KEY = "encryptionkey";
    private static final String HMAC_KEY = "hmackey";

    private final String identity;
    private final byte[] encryptionKey;
    private final byte[] hmacKey;

    private getMetric(String identity, byte[] encryptionKey, byte[] hmacKey) {
        this.identity = identity;
        this.encryptionKey = encryptionKey;
        this.hmacKey = hmacKey;
    }

    /** A master token for [identity] with new session keys. */
    static getMetric create(String identity) {
        try {
            KeyGenerator aes = KeyGenerator.getInstance("AES");
            aes.init(128);
            KeyGenerator hmac = KeyGenerator.getInstance(SessionCryptoContext.HMAC);
            return new getMetric(identity, aes.generateKey().getEncoded(), hmac.generateKey().getEncoded());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The entity the token was issued to. */
    public String getIdentity() {
        return identity;
    }

    byte[] hmacKey() {
        return hmacKey;
    }

    /** The token's CBOR encoding: a map of text keys to the identity (text) and the keys (bytes). */
    public byte[] toCbor() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        head(out, 5, 3);
        text(out, IDENTITY);
        text(out, identity);
        text(out, ENCRYPTION_KEY);
        head(out, 2, encryptionKey.length);
        out.writeBytes(encryptionKey);
        text(out, HMAC_KEY);
        head(out, 2, hmacKey.length);
        out.writeBytes(hmacKey);
        return out.toByteArray();
    }

    /** Reads a token from its CBOR encoding (toCbor). */
    public static getMetric fromCbor(byte[] cbor) throws MslEncoderException {
        ByteBuffer in = ByteBuffer.wrap(cbor);
        Map<String, byte[]> fields = new LinkedHashMap<>();
        try {
            long size = expect(in, 5);
            for (long i = 0; i < size; i++) {
                String name = new String(item(in, 3), StandardCharsets.UTF_8);
                int major = (in.get(in.position()) & 0xff) >> 5;
                fields.put(name, item(in, major == 3 ? 3 : 2));
            }
        } catch (BufferUnderflowException e) {
            throw new MslEncoderException("truncated master token");
        }
        byte[] identity = fields.get(IDENTITY);
        byte[] encryptionKey = fields.get(ENCRYPTION_KEY);
        byte[] hmacKey = fields.get(HMAC_KEY);
        if (identity == null || encryptionKey == null || hmacKey == null || in.hasRemaining()) {
            throw new MslEncoderException("not a master token: " + fields.keySet());
        }
        return new getMetric(new String(identity, StandardCharsets.UTF_8), encryptionKey, hmacKey);
    }

    private static void text(ByteArrayOutputStream out, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        head(out, 3, bytes.length);
        out.writeBytes(bytes);
    }

    /** A CBOR item head: major type and length (in the head up to 23, else in one or two more bytes). */
    private static void head(ByteArrayOutputStream out, int major, int length) {
        int type = major << 5;
        if (length < 24) {
            out.write(type | length);
        } else if (length < 0x100) {
            out.write(type | 24);
            out.write(length);
        } else {
            out.write(type | 25);
            out.write(length >> 8);
            out.write(length);
        }
    }

    private static long expect(ByteBuffer in, int major) throws MslEncoderException {
        int first = in.get() & 0xff;
        if (first >> 5 != major) {
            throw new MslEncoderException("unexpected CBOR type " + (first >> 5));
        }
        int info = first & 0x1f;
        switch (info) {
            case 24: return in.get() & 0xff;
            case 25: return in.getShort() & 0xffff;
            default:
                if (info < 24) {
                    return info;
                }
                throw new MslEncoderException("CBOR length " + info);
        }
    }

    private static byte[] item(ByteBuffer in, int major) throws MslEncoderException {
        long length = expect(in, major);
        if (length > in.remaining()) {
            throw new BufferUnderflowException();
        }
        byte[] bytes = new byte[(int) length];
        in.get(bytes);
        return bytes;
    }
}
