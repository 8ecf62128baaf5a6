// Stand-in for CameraX's shrunk FutureCallback.
package f0;

/** A future's callback. */
public interface c_2 {

    void f(Object result);

    void v(Throwable thrown);
}
