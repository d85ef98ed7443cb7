/*
 * Supplies English names of countries and keyboard layouts as a resource bundle, each keyed by the
 * name followed by I18nStr, so "German-austrianI18nStr" maps to "German-Austrian".
 */
import java.util.ListResourceBundle;

public class KeySetRes extends ListResourceBundle
{
	/**
	 * ListResourceBundle builds its lookup table from this array the first time a key is asked
	 * for; the shared static array itself is returned.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
	/**
	 * Each row is a key and its value; keys are matched exactly, case and spaces included, so
	 * "Swiss FrenchI18nStr" uses a space where "Swiss-GermanI18nStr" uses a hyphen.
	 */
	static final Object[][] contents = {
		{"BelgiumI18nStr",			"Belgium"},
		{"BrazilI18nStr",			"Brazil"},
		{"Canadian FrenchI18nStr",	"Canadian French"},
		{"ChineseI18nStr",			"Chinese"},
		{"CzechI18nStr",			"Czech"},
		{"DanishI18nStr",			"Danish"},
		{"DutchI18nStr",			"Dutch"},
		{"EnglishI18nStr",			"English"},
		{"FinnishI18nStr",			"Finnish"},
		{"FrenchI18nStr",			"French"},
		{"GermanI18nStr",			"German"},
		{"German-austrianI18nStr",	"German-Austrian"},
		{"GreekI18nStr",			"Greek"},
		{"HungarianI18nStr",		"Hungarian"},
		{"IcelandicI18nStr",		"Icelandic"},
		{"ItalianI18nStr",			"Italian"},
		{"JapaneseI18nStr",			"Japanese"},
		{"KoreanI18nStr",			"Korean"},
		{"Latin AmericaI18nStr",	"Latin America"},
		{"NetherlandsI18nStr",		"Netherlands"},
		{"NorwegianI18nStr",		"Norwegian"},
		{"PolishI18nStr",			"Polish"},
		{"PortugueseI18nStr",		"Portuguese"},
		{"RussianI18nStr",			"Russian"},
		{"SlovakI18nStr",			"Slovak"},
		{"SpanishI18nStr",			"Spanish"},
		{"SwedishI18nStr",			"Swedish"},
		{"Swiss FrenchI18nStr",		"Swiss French"},
		{"Swiss-GermanI18nStr",		"Swiss-German"},
		{"Swedish-swedenI18nStr",	"Swedish-Sweden"},
		{"TurkishI18nStr",			"Turkish"},
		{"United kingdomI18nStr",	"United Kingdom"},
		{"US EnglishI18nStr",		"US English"},
		{"US InternationalI18nStr",	"US International"}
	};
}
