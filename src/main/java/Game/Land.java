/*
 * A map square: terrain, optional structure and unit, and an owner index.
 */
package Game;

public class Land{
    public enum Type{FORET, PLAINE, MONTAGNE, RIVIER}

    public Type type;
    public Structure struct;
    public Unit unit;
    // -1 is no owner
    public int player=-1;
}
