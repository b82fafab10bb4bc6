// Stand-in for the image loader's memory-cache interface (obfuscated name a_2).
package com.d.a.a.b;

import java.util.Collection;

public interface a_2 {

	// Stores value under key.
	boolean a(Object key, Object value);

	// The value stored under key, or null.
	Object a(Object key);

	// Removes key.
	void b(Object key);

	// Removes everything.
	void f();

	// The stored keys.
	Collection g();
}
