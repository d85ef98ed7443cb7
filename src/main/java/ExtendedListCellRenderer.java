/*
 * Renders each list row with the default look, then greys it out when the row's ExtendedListModel
 * flag says the element is disabled.
 */
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Draws the disabled elements of an ExtendedListModel greyed.
 */
public class ExtendedListCellRenderer extends DefaultListCellRenderer
{
    public Component getListCellRendererComponent(JList list, Object value, int index,
						  boolean isSelected, boolean cellHasFocus)
    {
	// The super call sets text, colours and selection on this shared label before the enabled
	// state is applied over them.
	super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
	// The cast throws ClassCastException if the list's model is not an ExtendedListModel.
	ExtendedListModel model = (ExtendedListModel)list.getModel();
	setEnabled(model.isElementEnabled(index));
	return this;
    }
}
