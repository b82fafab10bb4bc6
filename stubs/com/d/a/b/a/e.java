// Stand-in for the image loader's progress listener (obfuscated name e).
package com.d.a.b.a;

public interface e {

	// Bytes loaded so far, of total.
	void a(int current, int total);
}
