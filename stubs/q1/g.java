// Stand-in for DataStore's shrunk store interface.
package q1;

/** A data store. */
public interface g {

    a7.b_2 getData();

    Object F(o6.p_2 transform, h6.g continuation);
}
