package com.lannodor.ea.design.common.localechooser;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Modal dialog that picks one language (an ISO 639 code, e.g. "fr") for the message and update
 * locale lists: the LocaleSelector over the languages alone. The result is read after the dialog
 * has closed with the inherited getLocaleString and getLocaleNameString.
 */
public class LanguageSelector extends LocaleSelector {

    /** This method shows the dialog and blocks until it is closed.
        @return 0 after OK, -1 after Cancel or the close box
    */
    public static int showLanguageSelectorDialog() {
        // The project keeps codes and names as comma lists, so languages whose name holds a comma
        // are left out.
        ArrayList list = new ArrayList();
        // Two-letter ISO 639 codes. The display names below are in the default locale.
        String[] codes = Locale.getISOLanguages();
        for (int i = 0; i < codes.length; i++) {
            Locale language = new Locale(codes[i]);
            if (language.getDisplayName().indexOf(',') < 0) {
                list.add(language);
            }
        }
        // The shared static result is reset to -1 in the constructor, so this returns only this
        // dialog's outcome.
        return showSelectorDialog(new LanguageSelector(list));
    }//end of showLanguageSelectorDialog

    /**
     * Private, so a LanguageSelector is only built through showLanguageSelectorDialog.
     */
    private LanguageSelector(ArrayList languages) {
        super(languages, "Language Chooser");
    }//end of a constructor

}//end of LanguageSelector
