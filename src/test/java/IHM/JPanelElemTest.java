/*
 * Checks that a JPanelElem shows a Land's unit and structure pictures, its action and life texts
 * and its owner border, that update rereads a changed Land, that resize scales pictures down, and
 * that every terrain, structure and unit type can become a tile. Small builders fill the public
 * game fields, and two lookups reach into the tile's sub-panes.
 */
package IHM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Game.Land;
import Game.Structure;
import Game.Unit;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

import org.junit.Test;

public class JPanelElemTest{

    /**
     * Leaves struct and unit null, so the tile gets neither until a test sets them.
     */
    private static Land land(Land.Type type,int player){
        Land land=new Land();
        land.type=type;
        land.player=player;
        return land;
    }

    private static Unit unit(Unit.Type type,int life,int action){
        Unit unit=new Unit();
        unit.type=type;
        unit.life=life;
        unit.action=action;
        return unit;
    }

    private static Structure struct(Structure.Type type){
        Structure struct=new Structure();
        struct.type=type;
        return struct;
    }

    // The tile's two sub-panes: the JLayeredPane holds unit then structure, the JPanel action and life
    private static <T> T part(JPanelElem tile,Class<T> kind){
        // Compares exact classes, so a subclass is not matched; the first match wins, and finding
        // none fails the test with a message.
        for(java.awt.Component c:tile.getComponents())
            if(c.getClass()==kind)
                return kind.cast(c);
        throw new AssertionError("no "+kind.getSimpleName()+" in the tile");
    }

    private static JLabel text(JPanelElem tile,String where){
        JPanel panel=part(tile,JPanel.class);
        // getLayoutComponent gives null when nothing sits at that BorderLayout position, and the
        // cast then yields null too.
        return (JLabel)((BorderLayout)panel.getLayout()).getLayoutComponent(where);
    }

    /**
     * Player 1 is expected to give a green line border, action 2 appears at the top and life 5 at
     * the bottom.
     */
    @Test
    public void showsLandAsTile(){
        Land land=land(Land.Type.PLAINE,1);
        land.struct=struct(Structure.Type.VILLE);
        land.unit=unit(Unit.Type.ARCHER,5,2);
        JPanelElem tile=new JPanelElem(land,70);

        JLayeredPane pane=part(tile,JLayeredPane.class);
        // Component 0 of the layered pane holds the unit picture, recognised by the file name in
        // its description.
        ImageIcon unitIcon=(ImageIcon)((JLabel)pane.getComponent(0)).getIcon();
        assertTrue(unitIcon.getDescription().endsWith("archer.png"));
        assertNotNull(((JLabel)pane.getComponent(1)).getIcon());
        assertEquals("2",text(tile,BorderLayout.NORTH).getText());
        assertEquals("5",text(tile,BorderLayout.SOUTH).getText());
        assertEquals(Color.green,((LineBorder)tile.getBorder()).getLineColor());
    }

    @Test
    public void updateRefreshesAfterLandChanges(){
        Land land=land(Land.Type.FORET,0);
        land.unit=unit(Unit.Type.SOLDAT,3,1);
        JPanelElem tile=new JPanelElem(land,70);

        // The Land is changed after construction, so the asserts below pass only if update rereads
        // it.
        land.unit=null;
        land.player=-1;
        tile.update();

        assertNull(((JLabel)part(tile,JLayeredPane.class).getComponent(0)).getIcon());
        assertNull(text(tile,BorderLayout.NORTH).getText());
        assertNull(text(tile,BorderLayout.SOUTH).getText());
        assertNull(tile.getBorder());
    }

    /**
     * Size 70 gives a factor of 70/7 = 10, so the 140 by 70 source is drawn 14 by 7 in the
     * top-left corner while the returned image keeps 140 by 70.
     */
    @Test
    public void resizeShrinksWidthAndHeightBySizeOverSeven(){
        BufferedImage src=new BufferedImage(140,70,BufferedImage.TYPE_INT_ARGB);
        Graphics g=src.getGraphics();
        g.setColor(Color.BLUE);
        g.fillRect(0,0,140,70);

        ImageIcon out=new JPanelElem(land(Land.Type.PLAINE,-1),70).resize(new ImageIcon(src),70);

        BufferedImage img=(BufferedImage)out.getImage();
        assertEquals(140,img.getWidth());
        assertEquals(70,img.getHeight());
        // The shift by 24 takes the alpha byte; (13,6) is the last opaque pixel, while (14,6) and
        // (13,7) lie just outside the 14 by 7 drawing and are fully transparent.
        assertEquals(255,img.getRGB(13,6)>>>24);
        assertEquals(0,img.getRGB(14,6)>>>24);
        assertEquals(0,img.getRGB(13,7)>>>24);
    }

    /**
     * Mostly passes by not throwing: each terrain is painted at 70 by 70 into an offscreen image,
     * and each structure and unit type is built into a tile.
     */
    @Test
    public void everyTypeFindsItsPicture(){
        for(Land.Type type:Land.Type.values()){
            JPanelElem tile=new JPanelElem(land(type,-1),70);
            tile.setSize(70,70);
            tile.paint(new BufferedImage(70,70,BufferedImage.TYPE_INT_ARGB).getGraphics());
        }
        for(Structure.Type type:Structure.Type.values()){
            Land land=land(Land.Type.PLAINE,-1);
            land.struct=struct(type);
            new JPanelElem(land,70);
        }
        // src/test/resources/foret.png is opaque: a fort must not show the forest picture
        Land fort=land(Land.Type.PLAINE,-1);
        fort.struct=struct(Structure.Type.FORT);
        JLabel fortLabel=(JLabel)part(new JPanelElem(fort,70),JLayeredPane.class).getComponent(1);
        // Alpha 0 at the top-left pixel shows that the fort got a picture of its own rather than
        // the opaque forest one.
        assertEquals(0,((BufferedImage)((ImageIcon)fortLabel.getIcon()).getImage()).getRGB(0,0)>>>24);
        for(Unit.Type type:Unit.Type.values()){
            Land land=land(Land.Type.PLAINE,-1);
            land.unit=unit(type,1,1);
            new JPanelElem(land,70);
        }
    }
}
