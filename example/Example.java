/*
 * Opens a window with one JPanelElem tile of size 70 per terrain type, laid out in a 2 by 2 grid
 * that fits the four types, with a city on the plain and an archer on the mountain.
 */
import Game.Land;
import Game.Structure;
import Game.Unit;
import IHM.JPanelElem;

import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class Example{
    public static void main(String[] args){
        // Swing components are created and shown on the event dispatch thread.
        SwingUtilities.invokeLater(()->{
            JFrame frame=new JFrame("JPanelElem example");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setLayout(new GridLayout(2,2));
            for(Land.Type type:Land.Type.values()){
                Land land=new Land();
                land.type=type;
                // Ordinal minus one leaves the forest unowned at -1 and gives plain, mountain and
                // river players 0, 1 and 2.
                land.player=type.ordinal()-1;
                if(type==Land.Type.PLAINE){
                    land.struct=new Structure();
                    land.struct.type=Structure.Type.VILLE;
                }
                if(type==Land.Type.MONTAGNE){
                    land.unit=new Unit();
                    land.unit.type=Unit.Type.ARCHER;
                    land.unit.life=5;
                    land.unit.action=2;
                }
                frame.add(new JPanelElem(land,70));
            }
            frame.setSize(300,300);
            frame.setVisible(true);
        });
    }
}
