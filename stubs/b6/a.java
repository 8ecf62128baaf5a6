// Stand-in for javax.inject's shrunk Provider.
package b6;

/** A provider. */
public interface a {

    Object get();
}
