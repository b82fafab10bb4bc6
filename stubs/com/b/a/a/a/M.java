// Stand-in for the analytics hit builder (obfuscated name M): collects the hit's fields in a map.
package com.b.a.a.a;

import java.util.LinkedHashMap;
import java.util.Map;

public final class M {

	private final Map<String, String> fields = new LinkedHashMap<>();

	private M(String hitType) {
		fields.put("&t", hitType);
	}

	// An event hit; label and value may be null.
	public static M a(String category, String action, String label, Long value) {
		M hit = new M("event").a("&ec", category).a("&ea", action);
		if (label != null) {
			hit.a("&el", label);
		}
		if (value != null) {
			hit.a("&ev", value.toString());
		}
		return hit;
	}

	// A screen view hit.
	public static M b() {
		return new M("screenview");
	}

	public M a(String key, String value) {
		fields.put(key, value);
		return this;
	}

	// The hit's fields.
	public Map<String, String> a() {
		return new LinkedHashMap<>(fields);
	}
}
