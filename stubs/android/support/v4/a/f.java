// Stand-in for a support-library class (short name f) that the app only names as a return type.
package android.support.v4.a;

public class f {
}
