// Stand-in for androidx.activity's shrunk ActivityResultCallback.
package c;

/** An activity result callback. */
public interface b_2 {

    void o(Object result);
}
