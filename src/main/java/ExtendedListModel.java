/*
 * Keeps a vector of Boolean flags beside the list's elements, index for index, so a renderer can
 * ask whether each row is enabled; the constructor starts every element enabled.
 */
import java.util.Vector;

import javax.swing.DefaultListModel;

/**
 * A list model whose elements can be enabled or disabled.
 */
public class ExtendedListModel extends DefaultListModel
{
    /**
     * Index i holds the flag for element i; it only grows in the constructor.
     */
    private Vector enabled = new Vector();

    public ExtendedListModel(Vector elements)
    {
	for( int i = 0; i < elements.size(); i++ )
	{
	    addElement(elements.elementAt(i));
	    enabled.addElement(Boolean.TRUE);
	}
    }

    public void setElementEnabled(int index, boolean value)
    {
	// An index outside the vector throws here; the change event makes the list repaint just that
	// row.
	enabled.setElementAt(Boolean.valueOf(value), index);
	fireContentsChanged(this, index, index);
    }

    public boolean isElementEnabled(int index)
    {
	// Out-of-range indexes, such as -1 for no row, read as disabled.
	if( index < 0 || index >= enabled.size() )
	    return false;
	return ((Boolean)enabled.elementAt(index)).booleanValue();
    }
}
