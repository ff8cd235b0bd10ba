/*
 * The kind of building a Land can carry through its struct field.
 */
package Game;

public class Structure{
    public enum Type{PONT, ROUTE, FORT, VILLE}

    public Type type;
}
