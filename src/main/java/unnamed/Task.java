/*
 * Single-method run contract plus a shared CACHE constant, implicitly static and final.
 */
package unnamed;

public interface Task {

	SpecFactory CACHE = new SpecFactory(0x1b);

	void run();

}
