// Stand-in for datatransport's shrunk executor module.
package r2;

/** Provides the transport's executor. */
public final class m_2 {

    public static final m_2 a = new m_2();
}
