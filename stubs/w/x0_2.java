// Stand-in for a shrunk CameraX closeable.
package w;

public interface x0_2 {

    void close() throws Exception;
}
