// Stand-in for a shrunk CameraX task.
package k0;

public interface f_2 {

    void run();
}
