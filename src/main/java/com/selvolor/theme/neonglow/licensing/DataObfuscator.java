package com.selvolor.theme.neonglow.licensing;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reversibly obfuscates stored licence values with AES, keyed on the salt, the package name and
 * the device id, so a value copied from another app or device does not read back.
 */
public class DataObfuscator {

	/**
	 * Checked on every read, so text that decrypts without error but lacks this prefix is
	 * rejected.
	 */
	private static final String HEADER = "com.selvolor.theme.neonglow.licensing.DataObfuscator-1|";
	private static final byte[] IV = {16, 74, 71, -80, 32, 101, -47, 72, 117, -14, 0, -29, 70, 65, -12, 74};

	private final SecretKey key;

	public DataObfuscator(byte[] salt, String packageName, String deviceId) {
		try {
			SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
			// 1024 iterations producing 256 bits, which makes the key AES-256. Construction throws
			// IllegalStateException when the platform lacks the algorithm.
			PBEKeySpec spec = new PBEKeySpec((packageName + deviceId).toCharArray(), salt, 1024, 256);
			key = new SecretKeySpec(factory.generateSecret(spec).getEncoded(), "AES");
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("Invalid environment", e);
		}
	}

	private Cipher cipher(int mode) throws GeneralSecurityException {
		// A new Cipher on every call, because a Cipher keeps state between init and doFinal and
		// must not be shared between concurrent calls.
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(mode, key, new IvParameterSpec(IV));
		return cipher;
	}

	/** The value stored under the name {@code key}, obfuscated. */
	public String obfuscate(String original, String key) {
		try {
			byte[] plain = (HEADER + key + original).getBytes(StandardCharsets.UTF_8);
			return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain), Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("Invalid environment", e);
		}
	}

	/** The original value, or null where {@code obfuscated} was not made here for that name. */
	public String unobfuscate(String obfuscated, String key) {
		if (obfuscated == null) {
			return null;
		}
		try {
			byte[] plain = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(obfuscated, Base64.DEFAULT));
			String value = new String(plain, StandardCharsets.UTF_8);
			// Text made with another key or altered in storage either fails padding, which the
			// catch below handles, or fails this prefix test. Both cases give null.
			return value.startsWith(HEADER + key) ? value.substring((HEADER + key).length()) : null;
		} catch (IllegalArgumentException | GeneralSecurityException e) {
			return null;
		}
	}
}
