/*
 * Sets the default locale before the window is built and checks that tab titles and keyboard names
 * come from the matching bundle.
 */
import static org.junit.Assert.*;

import java.util.Locale;

import org.junit.Test;

/**
 * The window in the user's language.
 */
public class LanguageTest
{
    @Test
    public void theWindowSpeaksTheDefaultLocale() throws Exception
    {
	Locale.setDefault(Locale.TRADITIONAL_CHINESE);
	XSetup xsetup = XSetupTest.start();
	assertEquals(XSetupRes_zh_TW.contents[2][1], xsetup.tabs.getTitleAt(0));
	assertTrue(xsetup.inputPanel.listbox.getSelectedValue().equals("\u7f8e\u570b\u82f1\u8a9e"));

	// Each row holds a language, a country and, optionally, the expected Video Board tab title.
	String[][] locales = { { "de", "", "Videokarte" }, { "es", "" }, { "fr", "" }, { "it", "" },
			       { "ja", "" }, { "pt", "" }, { "zh", "CN" } };
	for( String[] l : locales )
	{
	    Locale.setDefault(new Locale(l[0], l[1]));
	    String tab = new XSetupI18n("XSetupRes").getI18nStr("VideoBoard TabStr");
	    assertNotEquals(l[0], "Video Board", tab);
	    XSetupI18n res = new XSetupI18n("XSetupRes");
	    // The two device button labels must differ in every listed locale.
	    assertNotEquals(l[0], res.getI18nStr("DeviceName2 RadioButtonStr"), res.getI18nStr("DeviceName3 RadioButtonStr"));
	    if( l.length > 2 )
		assertEquals(l[2], tab);
	    // Keyboard names stay English in every one of these locales.
	    assertEquals("US English", new XSetupI18n("KeySetRes").getI18nStr("US EnglishI18nStr"));
	}
    }
}
