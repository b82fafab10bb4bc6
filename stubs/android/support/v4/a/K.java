// Stand-in for the support library's ListFragment (short name K): a q whose layout holds a ListView @android:id/list.
package android.support.v4.a;

import android.widget.ListAdapter;
import android.widget.ListView;

public class K extends q {

	public void a(ListAdapter adapter) {
		b().setAdapter(adapter);
	}

	public ListView b() {
		return (ListView) getView().findViewById(android.R.id.list);
	}
}
