/*
 * Callbacks for an export's start and its finished request text.
 */
package com.synelio.cyrcleit.fragment;

public interface ExportListener {
	void onExportStart();
	void onExportReady(StringBuilder extras);
}
