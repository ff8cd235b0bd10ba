/*
 * A unit's kind with integer life and action counts, both shown on its tile.
 */
package Game;

public class Unit{
    public enum Type{PAYSAN, ARCHER, ECLAIREUR, INGE, NAIN, PALA, BALIST, SOLDAT}

    public Type type;
    public int life;
    public int action;
}
