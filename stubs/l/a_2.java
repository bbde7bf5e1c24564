// Stand-in for the custom-tab intent builder: holds the toolbar colour the callers set.
package l;

public class a_2 {
    /** The toolbar colour. */
    public Integer a;
}
