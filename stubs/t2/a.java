// Stand-in for Dagger's shrunk DoubleCheck.
package t2;

/** A provider that is asked once and keeps the answer. */
public final class a {

    /** The provider asked. */
    public final Object P;

    private a(Object provider) {
        this.P = provider;
    }

    /** Wraps {@code provider}; a provider already wrapped is kept as it is. */
    public static Object a(Object provider) {
        return provider instanceof a ? provider : new a(provider);
    }
}
