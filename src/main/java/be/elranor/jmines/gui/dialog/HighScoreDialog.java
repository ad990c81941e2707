/*
 * Shows the high-score table in a non-modal window over the application frame, with a logo painted
 * in the lower right of the table's viewport and a single Close button. The constructor builds the
 * close action and button panel, adds the table panel, and waits for the logo to load. Only then
 * does it size the dialog through the inherited bounds logic, which saves position and size under
 * the dialog.highscore keys.
 */
package be.elranor.jmines.gui.dialog;

import be.elranor.jmines.JMines;
import be.elranor.jmines.gui.components.DialogButtonPanel;
import be.elranor.jmines.gui.table.HighScoreTable;
import be.elranor.jmines.util.Util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

public final class HighScoreDialog extends GenericDialog {

    private static final String KEY_X = "dialog.highscore.x";
    private static final String KEY_Y = "dialog.highscore.y";
    private static final String KEY_WIDTH = "dialog.highscore.width";
    private static final String KEY_HEIGHT = "dialog.highscore.height";
    private static final String ICON_CLOSE = "close";
    private static final String BG_IMAGE = "res/images/64/logo.png";
    DialogButtonPanel pnlButtons = null;
    Image backgroundImage = null;

    /**
     * Ctor.
     */
    public HighScoreDialog() {
        super(JMines.getApplicationFrame(), KEY_X, KEY_Y, KEY_WIDTH, KEY_HEIGHT);
        backgroundImage = getToolkit().getImage(getClass().getClassLoader().getResource(BG_IMAGE));
        AbstractAction closeAction = new AbstractAction() {

            public void actionPerformed(ActionEvent event) {
                close();
            }
        };
        closeAction.putValue(Action.NAME, Util.getText("dialog.button.close"));
        closeAction.putValue(Action.SHORT_DESCRIPTION, Util.getText("dialog.button.close.tip"));
        closeAction.putValue(Action.SMALL_ICON, JMines.getIcons22().getObject(ICON_CLOSE));
        Action[] actions = new Action[]{closeAction};
        pnlButtons = new DialogButtonPanel(DialogButtonPanel.CLOSE, actions);
        setTitle(Util.getText("dialog.highscore.dialogtitle"));
        add(createContentPanel(), BorderLayout.CENTER);
        add(pnlButtons, BorderLayout.SOUTH);
        // Blocks until the logo has loaded, so its width and height are known when the dialog is
        // sized and first painted. An interruption is only reported.
        MediaTracker tracker = new MediaTracker(this);
        tracker.addImage(this.backgroundImage, 0);
        try {
            tracker.waitForAll();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Must come after the add calls: when no bounds are stored, pack measures the table panel
        // and the button panel.
        setDialogBounds();
        pnlButtons.getCloseButton().requestFocus();
    }

    @Override
    protected void close() {
        super.close();
    }

    private JPanel createContentPanel() {
        JPanel pnlBasement = new JPanel(new BorderLayout());
        // Empty margins in pixels: 12 top, 12 left, 5 bottom and 11 right.
        pnlBasement.setBorder(BorderFactory.createEmptyBorder(12, 12, 5, 11));
        JScrollPane scrollPane = new JScrollPane();
        // The viewport paints its background first and then the logo 5 pixels in from the
        // bottom-right corner. In a 300 by 200 viewport, a 64 by 64 image is drawn at (300 - 69,
        // 200 - 69) = (231, 131).
        scrollPane.setViewport(new JViewport() {
            @Override
            public void paintComponent(Graphics g) {
                super.paintComponent(g);
                g.drawImage(HighScoreDialog.this.backgroundImage, getWidth() - (HighScoreDialog.this.backgroundImage.getWidth(this) + 5), getHeight() - (HighScoreDialog.this.backgroundImage.getHeight(this) + 5), this);
            }
        });
        scrollPane.setViewportView(new HighScoreTable());
        try {
            // The colour property holds a decimal RGB integer, for example 16777215 for white. A
            // missing or non-numeric value throws NumberFormatException, which leaves the default
            // viewport background in place.
            scrollPane.getViewport().setBackground(new Color(Integer.parseInt(
                    JMines.getColors().getProperty("color.background.highscore")
                    )));
        } catch (NumberFormatException ex) {
        // use default background
        }
        pnlBasement.add(scrollPane, BorderLayout.CENTER);
        return pnlBasement;
    }
}
