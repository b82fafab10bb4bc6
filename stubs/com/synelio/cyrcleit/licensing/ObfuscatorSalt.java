// Stand-in for the licence server's obfuscator: only a constructor argument of LicensePolicy.
package com.synelio.cyrcleit.licensing;

public class ObfuscatorSalt {

	public ObfuscatorSalt(byte[] salt, String packageName, String deviceId) {
	}
}
