// Stand-in for the cards library's card long-click listener (obfuscated name b_2).
package it.gmariotti.cardslib.library.a;

public interface b_2 {

	// Returns true when the long click was handled.
	boolean a();
}
