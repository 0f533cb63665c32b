/*
 * checkAccess answers at once when the policy's stored answer already allows access. Otherwise it
 * records the callback as pending and asks the licensing service, sending a fresh random nonce.
 * The service's answer counts as licensed only if its signed data carries that nonce and this
 * package and its signature verifies against publicKey. The result is posted to the main looper,
 * stored in the policy, and reported as allow or dontAllow according to the policy's new verdict.
 * onDestroy drops the pending callback, so answers that arrive later are discarded.
 */
package com.selvolor.theme.neonglow.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.android.vending.licensing.LicensingService;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks this app's licence: the policy's stored answer first, then the licence service, whose
 * licensed answers must be signed with the app's public key. Callbacks arrive on the main thread.
 */
public class LicenseChecker {

	private final LicensePolicy policy;
	private final String publicKey;
	private final String packageName;
	private final LicensingService service;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Only the callback of the latest check is delivered. A newer checkAccess replaces it and
	 * onDestroy clears it.
	 */
	private LicenseCallback pending;

	public LicenseChecker(Context context, LicensePolicy policy, String publicKey) {
		this.policy = policy;
		this.publicKey = publicKey;
		this.packageName = context.getPackageName();
		this.service = new LicensingService();
	}

	public synchronized void checkAccess(final LicenseCallback callback) {
		if (policy.allowAccess()) {
			// This shortcut calls back synchronously on the calling thread, without posting.
			callback.allow(LicensePolicy.LICENSED);
			return;
		}
		pending = callback;
		// A new nonce for each request ties the signed answer to this request, so an answer signed
		// for an earlier nonce fails the prefix test in verified.
		final long nonce = new SecureRandom().nextLong();
		try {
			service.checkLicense(nonce, packageName, new LicensingService.Listener() {
				@Override
				public void verifyLicense(int responseCode, String signedData, String signature) {
					deliver(callback, responseCode == LicensingService.LICENSED
							&& verified(nonce, signedData, signature)
							? LicensePolicy.LICENSED : LicensePolicy.NOT_LICENSED);
				}
			});
		} catch (IOException e) {
			// An unreachable service yields RETRY. That code is stored, allowAccess then refuses
			// it, and the callback gets dontAllow(RETRY).
			deliver(callback, LicensePolicy.RETRY);
		}
	}

	private boolean verified(long nonce, String signedData, String signature) {
		try {
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(KeyFactory.getInstance("RSA")
					.generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
			sig.update(signedData.getBytes(StandardCharsets.UTF_8));
			// With nonce 42, the data must begin with LicensingService.LICENSED, then "|42|", the
			// package name and "|". Bad Base64, a null string or an invalid key are caught and
			// count as unverified.
			return signedData.startsWith(LicensingService.LICENSED + "|" + nonce + "|" + packageName + "|")
					&& sig.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (IllegalArgumentException | NullPointerException | GeneralSecurityException e) {
			return false;
		}
	}

	private void deliver(final LicenseCallback callback, final int reason) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				synchronized (LicenseChecker.this) {
					// An answer whose callback is no longer pending is dropped without touching
					// the policy.
					if (pending != callback) {
						return;
					}
					pending = null;
				}
				policy.processServerResponse(reason);
				if (policy.allowAccess()) {
					callback.allow(reason);
				} else {
					callback.dontAllow(reason);
				}
			}
		});
	}

	/** Drops the pending check, so no callback reaches a destroyed activity. */
	public synchronized void onDestroy() {
		pending = null;
		handler.removeCallbacksAndMessages(null);
	}
}
