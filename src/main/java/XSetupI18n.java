import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Gives the translated strings of a resource bundle for the default locale.
 */
public class XSetupI18n
{
    public XSetupI18n(String bundle)
    {
	res = ResourceBundle.getBundle(bundle, Locale.getDefault());
    }

    public String getI18nStr(String key)
    {
	return res.getString(key);
    }

    private ResourceBundle res;
}
