// Stand-in for the licence server's policy: only a constructor argument of LicenseChecker, which refuses anyway.
package com.synelio.cyrcleit.licensing;

import android.content.Context;

public class LicensePolicy {

	public LicensePolicy(Context context, ObfuscatorSalt obfuscator) {
	}
}
