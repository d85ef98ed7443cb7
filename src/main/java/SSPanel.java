/*
 * Builds a settings panel for the screen saver and power management: a checkbox that disables the
 * screen saver, a minutes field for its delay, and a power-management checkbox with its own
 * minutes field. The starting values come from an XSetupSSReg, and apply writes the four widget
 * values back to it and saves them. Every user edit, whether a checkbox click or a change in
 * either minutes field, sets the shared updated flag and enables the apply button. apply clears
 * both. The button must be handed in through applyButton(JButton) before the listeners,
 * setApplyButton or apply run, because those paths use it directly.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class SSPanel extends JPanel implements XSetupPath
{
    JCheckBox disableCheck;
    JCheckBox pmCheck;
    WholeNumberField pmMinutes;
    WholeNumberField ssMinutes;
    XSetup xisetup;
    JCheckBox ssCheck;
    /**
     * Set by user edits and by setDefault, and cleared only by apply. While it is false, apply
     * writes nothing.
     */
    boolean updated = false;
    XSetupSSReg xsReg;
    /**
     * Stays null until applyButton(JButton) hands one in. The number fields mark edits only once
     * it is non-null.
     */
    JButton applyButton;

    public SSPanel(XSetup mainApp) throws NullPointerException
    {
        xisetup = mainApp;
        setBorder(new EmptyBorder(0, 0, 0, 0));
        // Kept null while the WholeNumberFields are built, so the text their constructors insert
        // is not counted as an edit.
        applyButton = null;
        xsReg = new XSetupSSReg();
        JPanel group = new JPanel();
        group.setBorder(new TitledBorder(LineBorder.createBlackLineBorder(), XSetup.I18nObj.getI18nStr("ssSettingsStr")));
        ssCheck = new JCheckBox(XSetup.I18nObj.getI18nStr("ssDisable"), xsReg.getDisableSS());
        SSCheckListener ssCheckListener = new SSCheckListener();
        ssCheck.addActionListener(ssCheckListener);
        ssMinutes = new WholeNumberField(this, xsReg.getSSMinutes(), 5);
        Container screenSaverSettingsPanel;
        screenSaverSettingsPanel = Box.createHorizontalBox();
        screenSaverSettingsPanel.add(new JLabel(XSetup.I18nObj.getI18nStr("ssMinutesWaitStr")));
        screenSaverSettingsPanel.add(Box.createRigidArea(new Dimension(5, 0)));
        screenSaverSettingsPanel.add(ssMinutes);
        GridBagLayout gridBagLayout;
        GridBagConstraints constraints;
        gridBagLayout = new GridBagLayout();
        constraints = new GridBagConstraints();
        group.setLayout(gridBagLayout);
        constraints.gridy = 0;
        constraints.weightx = 1.0D;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.fill = GridBagConstraints.NONE;
        gridBagLayout.setConstraints(ssCheck, constraints);
        group.add(ssCheck);
        constraints.gridy = 1;
        gridBagLayout.setConstraints(screenSaverSettingsPanel, constraints);
        group.add(screenSaverSettingsPanel);
        JPanel pmCheckPanel = new JPanel();
        // This Insets object is changed again further down. EmptyBorder copies its values now, and
        // setConstraints stores a clone of the constraints, insets included, so each change
        // affects only the constraints set after it.
        Insets insets = new Insets(0, 0, 0, 0);
        pmCheckPanel.setBorder(new TitledBorder(new EmptyBorder(insets), XSetup.I18nObj.getI18nStr("ssPowerManagementStr")));
        pmCheck = new JCheckBox(XSetup.I18nObj.getI18nStr("ssUsePowerManagementStr"), xsReg.getUsePM());
        PMCheckListener pmCheckListener = new PMCheckListener();
        pmCheck.addActionListener(pmCheckListener);
        pmMinutes = new WholeNumberField(this, xsReg.getPMMinutes(), 5);
        Container pmSuspendPanel;
        pmSuspendPanel = Box.createHorizontalBox();
        pmSuspendPanel.add(new JLabel(XSetup.I18nObj.getI18nStr("ssMinutesWaitStr")));
        pmSuspendPanel.add(Box.createRigidArea(new Dimension(5, 0)));
        pmSuspendPanel.add(pmMinutes);
        // One GridBagLayout serves both containers, because constraints are stored per component.
        // The constraints object still carries weightx and anchor from the rows above, and ipadx
        // 20 with a left inset of 20 indents both power-management rows.
        pmCheckPanel.setLayout(gridBagLayout);
        constraints.ipadx = 20;
        constraints.gridy = 0;
        insets.left = 20;
        constraints.insets = insets;
        constraints.weightx = 1.0D;
        constraints.weighty = 1.0D;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.fill = GridBagConstraints.NONE;
        gridBagLayout.setConstraints(pmCheck, constraints);
        pmCheckPanel.add(pmCheck);
        constraints.gridy = 1;
        gridBagLayout.setConstraints(pmSuspendPanel, constraints);
        pmCheckPanel.add(pmSuspendPanel);
        // Row 2 of the outer group resets the left inset to 0, adds a 20-pixel gap above, and
        // fills horizontally so the power-management section spans the group.
        constraints.gridy = 2;
        constraints.weightx = 1.0D;
        insets.left = 0;
        insets.top = 20;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagLayout.setConstraints(pmCheckPanel, constraints);
        group.add(pmCheckPanel);
        setLayout(new BorderLayout(15, 15));
        add("North", group);
        invalidate();
        repaint();
        // The checkbox states loaded from xsReg fire no action events, so the fields are enabled
        // or disabled explicitly here.
        enableCorrectFields();
    }

    /**
     * A selected ssCheck means the screen saver is disabled, so all three controls under it are
     * greyed out. Otherwise pmMinutes follows pmCheck: with ssCheck off and pmCheck off, pmCheck
     * and ssMinutes are enabled and pmMinutes is disabled.
     */
    private void enableCorrectFields()
    {
        if (!ssCheck.isSelected())
        {
            pmCheck.setEnabled(true);
            ssMinutes.setEnabled(true);
            if (pmCheck.isSelected())
                pmMinutes.setEnabled(true);
            else
                pmMinutes.setEnabled(false);
        } else
        {
            pmCheck.setEnabled(false);
            pmMinutes.setEnabled(false);
            ssMinutes.setEnabled(false);
        }
    }

    /**
     * Asks xsReg to reset to its defaults and then reloads every widget from it. setSelected fires
     * no action events, so enableCorrectFields runs explicitly. The defaults reach storage only
     * when apply runs.
     */
    public void setDefault()
    {
        xsReg.setSSDefault();
        ssMinutes.setValue(xsReg.getSSMinutes());
        pmMinutes.setValue(xsReg.getPMMinutes());
        pmCheck.setSelected(xsReg.getUsePM());
        ssCheck.setSelected(xsReg.getDisableSS());
        enableCorrectFields();
        updated = true;
        if (applyButton != null)
            applyButton.setEnabled(true);
    }

    public void applyButton(JButton applyButton)
    {
        this.applyButton = applyButton;
    }

    /**
     * Makes the button's enabled state match updated.
     */
    public void setApplyButton()
    {
        applyButton.setEnabled(updated);
    }

    /**
     * Copies the widget values into xsReg and saves them, but only when something changed since
     * the last apply. Afterwards the panel counts as unchanged. An empty minutes field is stored
     * as 0, because getValue returns 0 when parsing fails.
     */
    public void apply()
    {
        if (!updated)
        {
            return;
        } else
        {
            xsReg.setSSMinutes(ssMinutes.getValue());
            xsReg.setDisableSS(ssCheck.isSelected());
            xsReg.setPMMinutes(pmMinutes.getValue());
            xsReg.setUsePM(pmCheck.isSelected());
            xsReg.saveSSRegistry();
            updated = false;
            applyButton.setEnabled(false);
            return;
        }
    }

    public boolean getUpdated()
    {
        return updated;
    }

    /**
     * A text field that keeps only digits and refuses inserts that start at or past its column
     * count. It converts to and from int with a US-locale, integer-only NumberFormat. Its document
     * reports each insert and removal to the owning panel as an edit.
     */
    public static class WholeNumberField extends JTextField
    {
        private Toolkit toolkit;
        private NumberFormat integerFormatter;
        private int columns;
        private final SSPanel panel;

        public WholeNumberField(SSPanel p, int value, int columns)
        {
            super(columns);
            panel = p;
            this.columns = columns;
            toolkit = Toolkit.getDefaultToolkit();
            integerFormatter = NumberFormat.getNumberInstance(Locale.US);
            integerFormatter.setParseIntegerOnly(true);
            // This must come after panel and columns are assigned, because setText goes through
            // WholeNumberDocument.insertString, which reads both.
            setValue(value);
        }

        /**
         * Parses the leading integer, so "120" gives 120. On a ParseException, as with empty text,
         * it beeps and returns 0.
         */
        public int getValue()
        {
            int retVal = 0;
            try
            {
                retVal = integerFormatter.parse(getText()).intValue();
            }
            catch(ParseException e)
            {
                toolkit.beep();
            }
            return retVal;
        }

        public void setValue(int value)
        {
            // The US formatter inserts grouping commas, so 1500 becomes "1,500". The document
            // filter then drops the comma with a beep, leaving "1500".
            setText(integerFormatter.format(value));
        }

        protected Document createDefaultModel()
        {
            return new WholeNumberDocument(this);
        }

        protected static class WholeNumberDocument extends PlainDocument
        {
            private final WholeNumberField field;

            protected WholeNumberDocument(WholeNumberField field)
            {
                this.field = field;
            }

            /**
             * With 5 columns, an insert at offset 5 or beyond is refused whole with a beep.
             * Otherwise only the digits are kept and each rejected character beeps, so pasting
             * "1a2" inserts "12".
             */
            public void insertString(int offs, String str, AttributeSet a)
                throws BadLocationException
                {
                    char text[] = str.toCharArray();
                    char valid[] = new char[text.length];
                    int j = 0;
                    if (offs >= field.columns)
                    {
                        field.toolkit.beep();
                        return;
                    }
                    for (int i = 0; i < valid.length; i++)
                    {
                        if(Character.isDigit(text[i]))
                            valid[j++] = text[i];
                        else
                            field.toolkit.beep();
                    }
                    // During panel construction the apply button is still null, so the initial
                    // values are not marked as changes.
                    if(field.panel.applyButton != null)
                    {
                        field.panel.updated = true;
                        field.panel.applyButton.setEnabled(true);
                    }
                    super.insertString(offs, new String(valid, 0, j), a);
                }

            // deleting digits is a change too
            public void remove(int offs, int len)
                throws BadLocationException
                {
                    // Follows the same marking rule as insertString. setText removes the old text
                    // first, so setValue also passes through here.
                    if(field.panel.applyButton != null)
                    {
                        field.panel.updated = true;
                        field.panel.applyButton.setEnabled(true);
                    }
                    super.remove(offs, len);
                }
        }
    }

    /**
     * Reapplies the enabling rule of enableCorrectFields and then marks the panel as changed.
     */
    class SSCheckListener
        implements ActionListener
    {
        public SSCheckListener()
        {
        }

        public void actionPerformed(ActionEvent evnt)
        {
            if (!ssCheck.isSelected())
            {
                pmCheck.setEnabled(true);
                ssMinutes.setEnabled(true);
                if (pmCheck.isSelected())
                    pmMinutes.setEnabled(true);
                else
                    pmMinutes.setEnabled(false);
            } else
            {
                pmCheck.setEnabled(false);
                pmMinutes.setEnabled(false);
                ssMinutes.setEnabled(false);
            }
            updated = true;
            applyButton.setEnabled(true);
        }
    }

    class PMCheckListener
        implements ActionListener
    {
        public PMCheckListener()
        {
        }

        public void actionPerformed(ActionEvent evnt)
        {
            if (pmCheck.isSelected())
                pmMinutes.setEnabled(true);
            else
                pmMinutes.setEnabled(false);
            updated = true;
            applyButton.setEnabled(true);
        }
    }
}
