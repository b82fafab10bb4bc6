// Stand-in for the support library's FragmentPagerAdapter (short name G): pages and titles for ViewPager.
package android.support.v4.a;

public abstract class G {

	private final z fm;

	public G(z fm) {
		this.fm = fm;
	}

	/** The fragment manager that ViewPager puts the pages in. */
	public final z c() {
		return fm;
	}

	public abstract q a(int position);

	public abstract CharSequence b(int position);

	public abstract int getCount();
}
