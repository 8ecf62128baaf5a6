// Stand-in for Dagger's shrunk provider interface, as the transport runtime uses it.
package t2;

/** A provider. */
public interface b_2 {

    Object get();
}
