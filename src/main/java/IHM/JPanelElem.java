/*
 * Renders one map tile of a Land as a stack of Swing layers: paintComponent draws the terrain
 * image as the background, an inner layered pane stacks the unit icon over the structure icon, and
 * a transparent panel on the east edge shows the unit's action and life numbers. The border colour
 * marks the tile's owner. All visuals come from the Land passed to the constructor, read fresh on
 * each call. The constructor builds the components and then calls update; callers must call update
 * again after the Land changes, while the terrain follows on every repaint.
 */
package IHM;

import Game.Land;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

public class JPanelElem extends JLayeredPane{
    private Land data;
    /**
     * Scale input for resize, used only on the structure icon; the unit icon is shown at its file
     * size.
     */
    private int size;
    private JLayeredPane subpane;
    private JPanel subpane2;
    private JLabel struct;
    private JLabel action;
    private JLabel unit;
    private JLabel life;

    public JPanelElem(Land data,int size){
        this.data=data;
        this.size=size;
        setLayout(new BorderLayout());
        subpane=new JLayeredPane();

        unit=new JLabel();
        // JLayeredPane has no layout manager, so these labels show only once update gives them an
        // explicit size. Index 0 puts the unit label in front of the structure label added next.
        subpane.add(unit,0);

        struct=new JLabel();
        subpane.add(struct,1);

        add(subpane,BorderLayout.CENTER,1);

        subpane2=new JPanel();
        subpane2.setLayout(new BorderLayout());
        // Transparent so the terrain painted by paintComponent shows behind the action and life
        // labels.
        subpane2.setOpaque(false);
        
        action=new JLabel();
        action.setFont(new Font(action.getName(), Font.PLAIN, 18));
        // The 18-pixel height matches the font size, reserving one text row at the top for the
        // action count.
        action.setPreferredSize(new Dimension(10,18));

        subpane2.add(action, BorderLayout.NORTH);

        life=new JLabel();
        life.setForeground(Color.RED);
        life.setFont(new Font(life.getName(), Font.PLAIN, 18));

        subpane2.add(life,BorderLayout.SOUTH);

        add(subpane2,BorderLayout.EAST,1);

        // Fills icons, numbers and border immediately so a new tile is never shown blank.
        update();

    }

    /**
     * Rebuilds the structure icon, unit icon, unit numbers and owner border from the current state
     * of data; tmp is shared by both switches.
     */
    public void update(){
    	ImageIcon tmp=null;
    	
    	if(data.struct!=null) {
    		switch(data.struct.type) {
    		case PONT:
    			tmp = new ImageIcon(this.getClass().getClassLoader().getResource("pont.png"));
    			break;
    		case ROUTE:
    			tmp = new ImageIcon(this.getClass().getClassLoader().getResource("road.png"));
    			break;
    		case FORT:
    			tmp = new ImageIcon(this.getClass().getClassLoader().getResource("fort.png"));
    			break;
    		case VILLE:
    			tmp = new ImageIcon(this.getClass().getClassLoader().getResource("city.png"));
    			break;
    		default:
    			break;
    		}
    		struct.setIcon(resize(tmp,size));
    		// The label takes tmp's dimensions, which equal the resized icon's canvas because
    		// resize keeps the original width and height.
    		struct.setSize(tmp.getIconWidth(), tmp.getIconHeight());
    	}else
    		struct.setIcon(null);
    	
    	if(data.unit!=null) {
    		switch(data.unit.type) {
    		case PAYSAN:
    			tmp = new ImageIcon(this.getClass().getClassLoader().getResource("paysan.png"));
    			break;
    		case ARCHER:
    			tmp = new ImageIcon(this.getClass().getClassLoader().getResource("archer.png"));
    			break;
    		case ECLAIREUR:
    			tmp = new ImageIcon(this.getClass().getClassLoader().getResource("eclaireur.png"));
    			break;
    		case INGE:
    			tmp = new ImageIcon(this.getClass().getClassLoader().getResource("ingenieur.png"));
    			break;
    		case NAIN:
    			tmp = new ImageIcon(this.getClass().getClassLoader().getResource("nain.png"));
    			break;
    		case PALA:
    			tmp = new ImageIcon(this.getClass().getClassLoader().getResource("paladin.png"));
    			break;
    		case BALIST:
    			tmp = new ImageIcon(this.getClass().getClassLoader().getResource("baliste.png"));
    			break;
    		case SOLDAT:
    			tmp = new ImageIcon(this.getClass().getClassLoader().getResource("soldat.png"));
    			break;
    		default:
    			break;
    		}
    		unit.setIcon(tmp);
    		unit.setSize(tmp.getIconWidth(), tmp.getIconHeight());
    		// Life shows in red at the bottom of the east panel and action at the top, both as
    		// plain integers.
    		life.setText(Integer.toString(data.unit.life));
    		action.setText(Integer.toString(data.unit.action));
    	}else {
    		// Clearing the text when no unit is present stops stale numbers from a unit that has
    		// left the tile.
    		life.setText(null);
            action.setText(null);
    		unit.setIcon(null);
    		
    	}
    	// An owner of -1 clears the border. Owners above 3 get a null line colour.
    	if(data.player!=-1) {
            Color playerColor=null;
            switch(data.player) {
            case 0:
                playerColor=Color.red;
                break;
            case 1:
                playerColor=Color.green;
                break;
            case 2:
                playerColor=Color.blue;
                break;
            case 3:
                playerColor=Color.black;
                break;
            default:
                break;
            }
            // A 2-pixel line; with player 1, for example, the tile gets a green frame.
            setBorder(new LineBorder(playerColor,2));
    	}else
    		setBorder(null);
    }

    /**
     * Runs before the children are painted, so the terrain always sits beneath the structure and
     * unit labels.
     */
    @Override
    protected void paintComponent(Graphics g){
        super.paintComponent(g);
        ImageIcon bck = null;
        switch(data.type){
            case FORET:
                bck = new ImageIcon(this.getClass().getClassLoader().getResource("foret.png"));
                break;
            case PLAINE:
                bck = new ImageIcon(this.getClass().getClassLoader().getResource("plaine.png"));
                break;
            case MONTAGNE:
                bck = new ImageIcon(this.getClass().getClassLoader().getResource("montagne.png")); 
                break;
            case RIVIER:
                bck = new ImageIcon(this.getClass().getClassLoader().getResource("eau.png")); 
                break;
            default:
            break;
        }

        // The terrain image is reloaded on every repaint and drawn unscaled from the top-left
        // corner.
        g.drawImage(bck.getImage(), 0,0,null);
    }
    
    // Draws the icon shrunk by a factor of size/7 onto a canvas of the original image size
    public ImageIcon resize(ImageIcon icon,int size) {
        Image img=icon.getImage();
        BufferedImage bi=new BufferedImage(img.getWidth(null),img.getHeight(null),BufferedImage.TYPE_INT_ARGB);
        Graphics g=bi.createGraphics();
        // With size 70 the divisor is 10, so a 500x500 image
        // draws as 50x50. The divisor is an integer division: any size from 0 to 6 makes it zero
        // and throws ArithmeticException.
        g.drawImage(img,0,0,icon.getIconWidth()/(size/7),icon.getIconHeight()/(size/7),null);
        return new ImageIcon(bi);
    }

    
}
